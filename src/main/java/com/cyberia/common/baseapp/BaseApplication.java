/*
 * Keeps the running Application in a static field set in onCreate, so getAppContext returns null
 * until then and only works when this class or a subclass is the app's Application.
 */
package com.cyberia.common.baseapp;

import android.app.Application;
import android.content.Context;

/** Application base that makes the application context reachable from anywhere. */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
