package com.cyberia.game.ui.fragment;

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
 * 投诉反馈: writes a feedback text to the "feedback" comment topic (DataRequestUtil.addComment).
 */
public class GameFeedbackFragment extends BaseFragment {
    public static final String FEEDBACK_TOPIC = "feedback";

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
                ToastUtil.showToast(getString(R.string.feedback_empty));
            } else if (!DataUtil.isLogin(mContext)) {
                IntentUtils.startAty(mContext, LoginActivity.class);
            } else {
                DataRequestUtil.getInstance(mContext).addComment(text, FEEDBACK_TOPIC, null, () -> {
                    content.setText("");
                    ToastUtil.showToast(getString(R.string.feedback_sent));
                });
            }
        });
    }
}
