/*
 * Builds the customer service screen row by row from the contact info the server returns. initView
 * asks DataRequestUtil for the contacts, and the callback adds six rows in a fixed order through
 * addRow. addRow inflates a text row into ll_rows and makes it clickable only when it has both a
 * connect type and content. A tap opens CustomActivity with those two values as extras.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.IntentUtils;

/**
 * Online customer service: the contacts from getContactInformation; a row opens the contact screen
 * (CustomActivity) with its text to copy (1), its picture (2) or its page (3).
 */
public class HomeKFActivity extends BaseActivity {
    /**
     * Container filled by addRow; it must be found in initView before the contact request's
     * callback runs.
     */
    LinearLayout rows;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HomeKFActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.service_title));
        rows = findViewById(R.id.ll_rows);
        // The rows appear only when this callback fires, so a failed request leaves the list empty
        // under the title.
        DataRequestUtil.getInstance(this).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo data) {
                addRow(getString(R.string.service_qq_row, data.getQq()), "1", data.getQq());
                addRow(getString(R.string.service_wechat, data.getWechat()), "1", data.getWechat());
                addRow(getString(R.string.service_tel, data.getTel()), "1", data.getTel());
                // Null type and content make the working-hours row text only, with no click
                // handler.
                addRow(getString(R.string.service_time, data.getWork_time()), null, null);
                // The QR row passes the image value as content with type "2"; if it is empty, the
                // row shows but does nothing when tapped.
                addRow(getString(R.string.service_qr), "2", data.getQr_code());
                addRow(getString(R.string.service_online), "3", data.getUrl());
            }
        });
    }

    /**
     * Adds one contact row; connectType and content are final so the click listener can capture
     * them.
     */
    private void addRow(String text, final String connectType, final String content) {
        // Inflates against rows with attach false, so the row gets rows' layout params but is
        // added only by the addView below.
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_home_text_row, rows, false);
        row.setText(text);
        // Both checks must pass. For example, an empty tel value still shows its label, but
        // tapping the row opens nothing.
        if (connectType != null && !TextUtils.isEmpty(content)) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends connect_type and content as key/value extras; CustomActivity reads
                    // them to pick copy, picture or page.
                    IntentUtils.startAty(mContext, CustomActivity.class, "connect_type", connectType, "content", content);
                }
            });
        }
        rows.addView(row);
    }
}
