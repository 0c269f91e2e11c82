/*
 * Holds one confirm/cancel AlertDialog, built once in the constructor. Only the confirm button
 * acts, calling the screen's exitGame; cancel has a null listener, so it only closes the dialog.
 */
package com.cyberia.game.ui.game.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cyberia.game.R;
import com.cyberia.game.ui.game.CloudDeviceActivity;

/** Asks before stopping the hang-up; confirming calls the screen's exitGame. */
public class ExitTipDialog {
    private final AlertDialog dialog;

    public ExitTipDialog(final CloudDeviceActivity activity) {
        dialog = new AlertDialog.Builder(activity).setMessage(R.string.cloud_exit_tip)
                .setNegativeButton(R.string.cloud_cancel, null)
                .setPositiveButton(R.string.cloud_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.exitGame();
                    }
                }).create();
    }

    /**
     * true shows and false dismisses the same dialog instance, so repeated calls never build a new
     * dialog.
     */
    public void showBottomView(boolean show) {
        if (show) dialog.show();
        else dialog.dismiss();
    }
}
