/*
 * Turns the list of server openings into one text row per entry, a formatted start time followed
 * by the server name, and shows those rows as a plain item list; an empty list gives a dialog with
 * no rows.
 */
package com.cyberia.game.ui.game.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.cyberia.game.R;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.TimeUtils;

import java.util.List;

/**
 * 开服表: 每个区服的开服时间和名称.
 */
public class OpenServiceDialog {
    private final AlertDialog dialog;

    public OpenServiceDialog(Activity activity, List<GameDetailInfo.KaifuInfo> kaifuInfo) {
        String[] rows = new String[kaifuInfo.size()];
        for (int i = 0; i < rows.length; i++) {
            GameDetailInfo.KaifuInfo info = kaifuInfo.get(i);
            // starttime is a string read as seconds and multiplied by 1000 to get milliseconds,
            // e.g. "1600000000" becomes 1600000000000; Long.decode also accepts a "0x" prefix and
            // throws NumberFormatException on text that is not a number.
            rows[i] = TimeUtils.getToday(Long.decode(info.getStarttime()) * 1000) + "  " + info.getKaifuname();
        }
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.yykfb).setItems(rows, null).create();
    }

    public void showBottomView(boolean show) {
        if (show) dialog.show();
        else dialog.dismiss();
    }
}
