/*
 * The submit button reads the trimmed text, checks first that it is not empty and then that the
 * member is logged in, and only then posts it under the topic from topic(). The field is cleared
 * and a toast shown only inside the callback that addComment invokes.
 */
package com.cyberia.game.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ToastUtil;

/**
 * 投诉反馈: writes a feedback text to the member's own feedback comment topic (DataRequestUtil.addComment).
 */
public class GameFeedbackFragment extends BaseFragment {

    /** Each member's feedback has a comment topic of its own, so "my feedback" lists only the member's. */
    public static String topic(Context context) {
        // For example, user id 42 gives "feedback_42"; GameFeedbacksFragment reads with this same
        // method, so both screens always agree on the topic.
        return "feedback_" + DataUtil.getUserId(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_game_feedback;
    }

    @Override
    public void initView() {
        EditText content = getView().findViewById(R.id.feedback_content);
        getView().findViewById(R.id.feedback_submit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // The empty check comes before the login check, so a blank submit only shows a
                // toast and never opens the login screen.
                ToastUtil.showToast(getString(R.string.feedback_empty));
            } else if (!DataUtil.isLogin(mContext)) {
                // When not logged in, nothing is sent and the typed text stays in the field for a
                // later try.
                IntentUtils.startAty(mContext, LoginActivity.class);
            } else {
                // The null argument is passed to addComment as is; because the field is cleared
                // only in this callback, a send that never calls back keeps the text.
                DataRequestUtil.getInstance(mContext).addComment(text, topic(mContext), null, () -> {
                    content.setText("");
                    ToastUtil.showToast(getString(R.string.feedback_sent));
                });
            }
        });
    }
}
