/*
 * A comment form for one topic. startAction passes the topic id and game name, and the game name
 * becomes the heading. Submit sends the trimmed text through addComment, and the screen closes
 * with RESULT_OK once its callback runs.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.ToastUtil;

/**
 * 写游戏评论: 提交到评论主题 topic_id, 成功后返回 RESULT_OK.
 */
public class GameCommentActivity extends BaseActivity {

    public static void startAction(Context context, String topicId, String gameName, int requestCode) {
        Intent intent = new Intent(context, GameCommentActivity.class)
                .putExtra("topic_id", topicId).putExtra("game_name", gameName);
        // Started from an activity, the caller gets onActivityResult with requestCode. From any
        // other context there is no result, and the screen starts in a new task, which Android
        // requires when starting from outside an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_comment;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.comment_title)).setText(getIntent().getStringExtra("game_name"));
        EditText content = findViewById(R.id.comment_content);
        findViewById(R.id.comment_submit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            // Text that is empty after trimming shows a prompt and sends nothing.
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast(getString(R.string.yyqsrpl));
                return;
            }
            // Closing waits for addComment's callback, so the typed text stays on screen until it
            // fires.
            DataRequestUtil.getInstance(this).addComment(text, getIntent().getStringExtra("topic_id"), null, () -> {
                setResult(RESULT_OK);
                finish();
            });
        });
    }
}
