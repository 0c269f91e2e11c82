/*
 * Keeps a static handle to the running Application, so code without a Context can reach one. At
 * startup it also installs the default header and footer factories of SmartRefreshLayout, once for
 * the whole process.
 */
package com.cyberia.game.app;

import android.content.Context;

import com.cyberia.common.baseapp.BaseApplication;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The app's Application. */
public class GameApplication extends BaseApplication {
    /**
     * Set only in onCreate, so reads made before the Application is created return null.
     */
    private static GameApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every SmartRefreshLayout gets a header and a footer, which end its refresh and load-more states.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static GameApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, typed as a Context.
     */
    public static Context getAppContext() {
        return instance;
    }
}
