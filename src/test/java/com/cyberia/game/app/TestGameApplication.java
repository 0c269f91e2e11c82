/*
 * Robolectric application that runs GameApplication's startup, then sets ButterKnife's private
 * static enabled flag back to true by reflection, so clicks are accepted from the start of each
 * test. If the field cannot be reached, startup fails with IllegalStateException.
 */
package com.cyberia.game.app;

/**
 * The application Robolectric uses in tests ("Test" + the manifest's application name). ButterKnife drops a
 * click while its re-enable message waits on the main looper; Robolectric clears that queue between tests,
 * so each test starts with clicks enabled, as an app whose looper never drops a message does.
 */
public class TestGameApplication extends GameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
