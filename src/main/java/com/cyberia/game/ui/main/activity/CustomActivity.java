/*
 * Shows one piece of content passed in the "content" extra, in a form chosen by the "connect_type"
 * extra. "1" shows it as text that copies to the clipboard when tapped. "2" loads it as an image
 * into a rounded image view through ImageLoaderUtils. "3" treats it as a link and hands it to
 * whichever app can view it. The back view finishes the screen.
 */
package com.cyberia.game.ui.main.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.main.presenter.CustomPresenter;
import com.cyberia.game.util.ToastUtil;

public class CustomActivity extends BaseActivity<CustomPresenter> {


    /**
     * Both are read once in initView from the launching intent; what content holds depends on
     * connectType.
     */
    private String connectType;
    private String content;
    private TextView textView;
    private RelativeLayout rl_2;
    private ImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom;
    }

    @Override
    public void initView() {
        connectType = getIntent().getStringExtra("connect_type");
        content = getIntent().getStringExtra("content");
        textView = findViewById(R.id.type_1_content);
        rl_2 = findViewById(R.id.rl_2);
        imageView = findViewById(R.id.type_2_content);
        findViewById(R.id.back_img).setOnClickListener(v -> {
            // The VdsAgent calls next to each click and visibility change pass that event to the
            // GrowingIO SDK.
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        // Any other value, for example "4", leaves every view as the layout declares it.
        switch (connectType) {
            case "1":
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                rl_2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_2, View.GONE);
                imageView.setVisibility(View.GONE);
                textView.setText(content);
                break;
            case "2":
                textView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textView, View.GONE);
                rl_2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_2, View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), imageView, content, R.color.black);
                break;
            case "3":
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(content);
                intent.setData(content_url);
                // This screen stays open underneath the launched viewer, so back returns here. With
                // no app for the address (empty, or a scheme nothing installed handles) it says so.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast("没有可以打开该链接的应用");
                }
                break;
        }
        // The listener is attached for every type, but only type "1" makes the text view visible.
        // It copies the text view's current text rather than reading content again.
        textView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // 获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
            ClipData clip = ClipData.newPlainText("simple text", textView.getText());
            // 把剪贴数据集设置（复制）到剪贴板
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast("复制成功");
        });
    }

}
