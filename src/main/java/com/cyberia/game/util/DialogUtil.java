/*
 * Shows the app's pop-ups: notice dialogs built on AlertDialog, a picture dialog built in code
 * from the stored activity image, and a list dialog for picking an alt account. The picture and
 * list dialogs report the user's choice through the callback they are given.
 */
package com.cyberia.game.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;

import java.util.List;

/** The app's pop-ups: notices and the activity picture. */
public class DialogUtil {

    /** The account-ban notice. */
    public static void showNoticeViews(Context context, NoticeInfo.RejectBean reject) {
        showNotice(context, R.string.notice_ban_title, reject.getContent());
    }

    /** The general notice. */
    public static void showNoticeView(Context context, NoticeInfo.NoticeBean notice) {
        showNotice(context, R.string.notice_title, notice.getContent());
    }

    private static void showNotice(Context context, int title, String content) {
        // A null listener still closes the dialog when OK is tapped, because AlertDialog buttons
        // dismiss by default.
        new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(R.string.notice_ok, null).show();
    }

    /** The activity picture as a pop-up; tapping it closes the pop-up and runs the callback. */
    public static void showWuYiActivityView2(Context context, CommonCallBack callBack) {
        showActivityPicture(context, callBack);
    }

    /** The new-user welfare pop-up: the activity picture, as above. */
    public static void showWuYiActivityView(Context context, CommonCallBack callBack) {
        showActivityPicture(context, callBack);
    }

    private static void showActivityPicture(Context context, final CommonCallBack callBack) {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(context);
        picture.setId(R.id.dialog_activity_image);
        // Shows the image named by the stored activity; when no activity is stored, DataUtil
        // supplies "".
        ImageLoaderUtils.display(context, picture, DataUtil.getActivity2Img(context), R.color.white);
        // The picture has a fixed size of 280 by 360 dp, converted to pixels for the current
        // density.
        root.addView(picture, new LinearLayout.LayoutParams(AppUtils.dp2px(context, 280), AppUtils.dp2px(context, 360)));
        TextView close = new TextView(context);
        close.setId(R.id.dialog_activity_close);
        close.setText(R.string.close);
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it is already closing when
                // the callback acts.
                dialog.dismiss();
                // callBack must not be null, because the tap calls it directly.
                callBack.getCallBack();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the text only dismisses the dialog; the callback does not run.
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    /** Picks one of the user's alt accounts. */
    public static void showSelectXHListDialogView(Context context, List<XHUserNameInfo.XhListBean> list, XHUserNameCallBack callBack) {
        String[] names = new String[list.size()];
        // names keeps the list's order, so the tapped index which maps straight back to
        // list.get(which).
        for (int i = 0; i < names.length; i++) names[i] = list.get(i).getXh_username();
        // An empty list gives a dialog that shows only the title.
        new AlertDialog.Builder(context)
                .setTitle(R.string.yyxzxh)
                .setItems(names, (dialog, which) -> callBack.getCallBack(list.get(which)))
                .show();
    }
}
