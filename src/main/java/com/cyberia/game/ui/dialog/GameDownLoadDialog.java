/*
 * Builds the dialog once in the constructor and shows it on show(). The positive button opens
 * GameDetailActivityNew with the game's maiyou_gameid, "11" and true, and the negative button only
 * closes the dialog.
 */
package com.cyberia.game.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.cyberia.game.R;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.game.bean.GameDetailInfo;

/**
 * 领福利后提示下载游戏: 确认后打开该游戏详情并立即开始下载.
 */
public class GameDownLoadDialog {
    /**
     * Built once, so repeated show() calls reuse the same dialog and title.
     */
    private final AlertDialog dialog;

    public GameDownLoadDialog(Activity activity, GameDetailInfo.GameInfoBean gameInfo) {
        // The game name and id are read from gameInfo here, when the dialog is built, not when the
        // button is pressed.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(gameInfo.getGame_name())
                .setMessage(R.string.yyxzyxlfl)
                .setPositiveButton(R.string.yyxiazai, (d, which) ->
                        GameDetailActivityNew.startAction(activity, gameInfo.getMaiyou_gameid(), "11", true))
                .setNegativeButton(R.string.yyquxiao, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
