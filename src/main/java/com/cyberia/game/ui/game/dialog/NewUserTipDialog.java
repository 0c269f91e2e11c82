/*
 * Holds one titled AlertDialog, built once, that offers the trial. The positive button calls the
 * screen's newUserStart; the negative button has no listener, so it only closes the dialog.
 */
package com.cyberia.game.ui.game.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cyberia.game.R;
import com.cyberia.game.ui.game.CloudDeviceActivity;

/** The new-user free trial; taking it calls the screen's newUserStart. */
public class NewUserTipDialog {
    private final AlertDialog dialog;

    public NewUserTipDialog(final CloudDeviceActivity activity) {
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.cloud_free_title).setMessage(R.string.cloud_free_tip)
                .setNegativeButton(R.string.cloud_cancel, null)
                .setPositiveButton(R.string.cloud_free_get, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.newUserStart();
                    }
                }).create();
    }

    /**
     * The flag both opens and closes the one dialog built in the constructor; no new dialog is
     * created on later calls.
     */
    public void showBottomView(boolean show) {
        if (show) dialog.show();
        else dialog.dismiss();
    }
}
