/*
 * Walks the app's launch chain under Robolectric and prints each screen. start launches the splash
 * activity and settles 2.5 s. It then repeatedly builds whatever activity the last one started,
 * settles 3 s and prints it, until nothing more is started. print lays the decor view out at
 * 1080×1920 and dumps visible texts and clickable leaf views.
 */
package com.cyberia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.game.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): launches the launcher activity in Robolectric with the stand-in server
 * running, lets the 2 s splash pass, opens the screen it starts and prints what that screen shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(activity);
        settle(2500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent without a component cannot be mapped to a class here, so the walk ends there
        // as well as when no activity was started.
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            settle(3000);
            print(activity);
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Runs the main looper while background requests finish, for about the given time. */
    static void settle(long millis) throws InterruptedException {
        // Each round moves the looper clock 100 ms and also sleeps 100 ms of wall time, so delayed
        // messages and network threads both progress; 2500 ms gives about 25 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root, "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids of 0 or less, such as View.NO_ID, have no resource entry to look up, so no name is
        // printed for them.
        String id = view.getId() > 0 && view.getResources() != null ? idName(view) : "";
        // Text views with text print their text; otherwise only clickable views that are not
        // groups are listed, as controls. Groups print nothing themselves and pass the same indent
        // to their children, so the output stays flat.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        } else if (view.isClickable() && !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + id + " (control)");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private static String idName(View view) {
        try {
            // getResourceEntryName throws for ids it cannot find in the resources; the name is
            // then left out instead of ending the walk.
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
