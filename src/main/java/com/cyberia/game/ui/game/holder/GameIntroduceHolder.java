/*
 * Shows the game's introduction text and lets an arrow image toggle it between a four-line limit
 * and a limit of 100 lines, swapping the arrow icon each time. initView wires the click listener
 * and refreshView only sets the text, so the expanded state is kept across refreshes.
 */
package com.cyberia.game.ui.game.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.xutils.x;

public class GameIntroduceHolder extends BaseHolder<GameDetailInfo> implements View.OnClickListener {

    private TextView fanliContent;
    private ImageView zhankai;
    /**
     * Starts false, so the first tap expands the text.
     */
    private boolean isZhanKai = false;

    @Override
    public View initView() {
        View inflate = View.inflate(x.app(), R.layout.holder_game_detail_introduce, null);
        fanliContent = inflate.findViewById(R.id.fanli_content);
        zhankai = inflate.findViewById(R.id.zhankai);
        zhankai.setOnClickListener(this);
        return inflate;

    }

    @Override
    public void refreshView() {
        fanliContent.setText(mData.getGame_info().getGame_introduce());
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.zhankai:
                if (isZhanKai) {
                    // Collapsing restores the four-line limit and the down arrow; expanding raises
                    // the limit to 100 lines, not to an unlimited count.
                    fanliContent.setMaxLines(4);
                    isZhanKai = false;
                    zhankai.setImageResource(R.mipmap.bottom);
                } else {
                    fanliContent.setMaxLines(100);
                    isZhanKai = true;
                    zhankai.setImageResource(R.mipmap.top);
                }
                break;
        }
    }
}
