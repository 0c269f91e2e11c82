/*
 * Wraps a single-line text field in a confirm/cancel dialog. Confirming passes the trimmed text to
 * the screen's upDateDeviceName and then empties the field. The same field and dialog are reused
 * on every show.
 */
package com.cyberia.game.ui.game.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cyberia.game.R;
import com.cyberia.game.ui.game.CloudDeviceActivity;

/** 修改设备名称: the name typed goes to the screen's upDateDeviceName. */
public class UpdateDeviceNameDialog {
    private final AlertDialog dialog;

    public UpdateDeviceNameDialog(final CloudDeviceActivity activity) {
        final EditText name = new EditText(activity);
        name.setHint(R.string.cloud_rename_hint);
        name.setSingleLine(true);
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.cloud_rename_title).setView(name)
                .setNegativeButton(R.string.cloud_cancel, null)
                .setPositiveButton(R.string.cloud_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // No emptiness check is made, so a blank or all-space entry reaches
                        // upDateDeviceName as "".
                        activity.upDateDeviceName(name.getText().toString().trim());
                        // Cleared only after confirming, so a reopened dialog starts empty;
                        // cancelling leaves the typed text in place.
                        name.setText("");
                    }
                }).create();
    }

    public void showBottomView(boolean show) {
        if (show) dialog.show();
        else dialog.dismiss();
    }
}
