/*
 * Static access point: app() returns the GameApplication singleton, and http() lazily creates one
 * shared HttpManager, synchronized so that concurrent first calls still build only one instance.
 */
package com.cyberia.game.xutils;

import android.app.Application;

import com.cyberia.game.app.GameApplication;
import com.cyberia.game.xutils.http.HttpManager;

/** Entry of the app's small xUtils-style helpers: the application and the HTTP client. */
public final class x {
    private static HttpManager httpManager;

    private x() {
    }

    public static Application app() {
        return GameApplication.getInstance();
    }

    public static synchronized HttpManager http() {
        if (httpManager == null) {
            httpManager = new HttpManager();
        }
        return httpManager;
    }
}
