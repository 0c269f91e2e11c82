/*
 * Three static AlertDialog helpers. The first returns a dialog not yet shown whose positive button
 * runs a CommonCallBack. The second shows a code at once, with a copy button. The third shows a
 * text field whose trimmed text goes to SearchGameActivity.repley.
 */
package com.cyberia.game.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.search.SearchGameActivity;

/**
 * 游戏详情的提示框.
 */
public class DialogUtils {

    /** 专属福利说明, 按钮 (button_name) 继续领取. 由调用者 show(). */
    public static Dialog showFuLiGetTip(Activity activity, GameDetailInfo.Specialized specialized, CommonCallBack callBack) {
        // Content and button_name are read from the Specialized item when the dialog is built; the
        // callback runs on the positive button, and AlertDialog then dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.yyzsfl)
                .setMessage(specialized.getContent())
                .setPositiveButton(specialized.getButton_name(), (dialog, which) -> callBack.getCallBack())
                .create();
    }

    /** 显示代金券码, 可复制. */
    public static void showGetGiftTip(Activity activity, String code) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.yydjjm)
                .setMessage(code)
                .setPositiveButton(R.string.yyfz, (dialog, which) -> {
                    // Copying happens only when the button is pressed: the clip label is "code",
                    // the clip text is the code passed in, and a short toast then confirms it.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
                    Toast.makeText(activity, R.string.yyyfz, Toast.LENGTH_SHORT).show();
                })
                .show();
    }

    /** 求游戏: the name typed goes to the search screen's repley. */
    public static void showRepleyGameDialog(SearchGameActivity activity) {
        // The field is built in code with no layout, so it is given an id, which Android needs to
        // save and restore its text when the activity is re-created.
        EditText name = new EditText(activity);
        name.setId(R.id.repley_game_name);
        name.setHint(R.string.search_ask_hint);
        // The text is trimmed before repley, and an empty field still calls repley with an empty
        // string.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.search_ask_title)
                .setView(name)
                .setPositiveButton(R.string.search_ask_submit, (dialog, which) -> activity.repley(name.getText().toString().trim()))
                .show();
    }
}
