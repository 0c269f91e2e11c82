package com.cyberia.game.ui.game;

import static com.cyberia.game.StubServer.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens game detail screens against the stand-in server, logged in as member 1001 or logged out. */
public final class DetailScreens {

    /**
     * Starts the server on every call. in writes member 1001 as {"user_id":"1001"}; otherwise an
     * empty string means logged out.
     */
    public static void logIn(boolean in) {
        StubServer.start();
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_login_info", in ? "{\"user_id\":\"1001\"}" : "");
    }

    /** Opens the detail with the extras of GameDetailActivityNew.startAction(ctx, id, id, "", type), waits for the answer. */
    public static GameDetailActivityNew open(String id, String type, boolean loads) {
        // The same id is passed as both gameId and maiyou_gameid, and type chooses which of the
        // two the detail loads by.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivityNew.class)
                .putExtra("gameId", id).putExtra("maiyou_gameid", id).putExtra("type", type);
        GameDetailActivityNew screen = Robolectric.buildActivity(GameDetailActivityNew.class, intent).setup().get();
        // Pass loads as false when the screen is expected to stay on its loading view, such as for
        // a game the server does not have; waiting would never end.
        if (loads) await(() -> screen.loadingLayout.getVisibility() == View.GONE);
        return screen;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The download bar that the detail put into download_fl. */
    public static View bar(GameDetailActivityNew screen) {
        // The bar is the last child of download_fl. After a reload the frame holds two bars, and
        // the newest one is last.
        return screen.download_fl.getChildAt(screen.download_fl.getChildCount() - 1);
    }
}
