/*
 * Reads one alt bean from the intent extra "alt" and fills the game icon, name, facts and
 * recyclable amount from it. The recycle button opens a confirm dialog, and only its positive
 * button calls recycleAlt with the alt's id. The callback toasts the server's message, posts the
 * event string and closes the screen.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.util.DataRequestUtil;

import de.greenrobot.event.EventBus;

/**
 * One recyclable alt account: its game, server, role, top-ups and what recycling gives; recycling it (after a
 * confirm) shows the answer and tells the list ("SelectRecycleActivity") to reload.
 */
public class SelectRecycleActivity extends BaseActivity {
    RecyclableAltGamesInfo.ListBean alt;

    /**
     * The bean travels as a Serializable extra under "alt", and initView reads it back under the
     * same key, so the two keys must stay in step.
     */
    public static void startAction(Context context, RecyclableAltGamesInfo.ListBean bean) {
        context.startActivity(new Intent(context, SelectRecycleActivity.class).putExtra("alt", bean));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_recycle;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.xh_recycle_title));
        // This is read before any view is filled. Without the extra it is null and the next line
        // throws, so the screen must be opened through startAction.
        alt = (RecyclableAltGamesInfo.ListBean) getIntent().getSerializableExtra("alt");
        ImageLoaderUtils.displayCorners(mContext, findViewById(R.id.recycle_game_icon), alt.getGame_image());
        ((TextView) findViewById(R.id.recycle_game_name)).setText(alt.getGame_name());
        ((TextView) findViewById(R.id.recycle_alt_text)).setText(getString(R.string.xh_facts, alt.getAlt_name(),
                alt.getServer_name(), alt.getRole_name(), alt.getRecharge()));
        ((TextView) findViewById(R.id.recycle_amount_text)).setText(getString(R.string.xh_recyclable, alt.getAmount()));
        findViewById(R.id.recycle_btn).setOnClickListener(v -> new AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.xh_recycle_confirm, alt.getAlt_name(), alt.getAmount()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.xh_recycle, (dialog, which) ->
                        DataRequestUtil.getInstance(mContext).recycleAlt(alt.getId(), message -> {
                            showShortToast(message);
                            // The event is posted before finish, so the list's subscriber hears of
                            // the change while this screen closes.
                            EventBus.getDefault().post("SelectRecycleActivity");
                            finish();
                        })).show());
    }
}
