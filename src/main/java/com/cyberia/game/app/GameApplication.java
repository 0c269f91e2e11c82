package com.cyberia.game.app;

import android.content.Context;

import com.cyberia.common.baseapp.BaseApplication;

/** The app's Application. */
public class GameApplication extends BaseApplication {
    private static GameApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static GameApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
