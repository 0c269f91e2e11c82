/*
 * Static helpers that the trade tests call before and while driving screens. login must run first,
 * because it starts StubServer and writes the login and member JSON that the screens read from
 * SharedPreferences. click and pickFromDialog both drain the main looper after acting, so each
 * following tap or assertion sees the posted work done.
 */
package com.cyberia.game.ui.main.activity;

import static com.cyberia.game.StubServer.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.StubServer;

import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

/** Shared by the trade tests: the stand-in server, a logged-in member, picking dialog rows. */
public final class TradeTestSupport {
    private TradeTestSupport() {
    }

    /** Starts the stand-in server and stores member 1001 or 1002 as logged in. */
    public static void login(Context context, String memberId) {
        StubServer.start();
        // Only user_id, token, member_id and member_name are written; the member name is cy
        // followed by the id, for example cy1001.
        SPUtils.setSharedStringData(context, "sp_key_login_info", "{\"user_id\":\"" + memberId + "\",\"token\":\"t\"}");
        SPUtils.setSharedStringData(context, "sp_key_member_info", "{\"member_id\":\"" + memberId + "\",\"member_name\":\"cy" + memberId + "\"}");
    }

    /** Taps a view; ButterKnife takes the next tap only after the main looper ran. */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list dialog and taps its row. */
    public static void pickFromDialog(int row) {
        // Waits both for an AlertDialog and for it to be showing, so a dismissed dialog from an
        // earlier step is not taken for the new one.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Passing the row as both position and id fires the list's item listener the way a tap
        // would.
        dialog.getListView().performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
