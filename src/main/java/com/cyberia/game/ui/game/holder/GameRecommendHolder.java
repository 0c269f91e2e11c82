/*
 * Loads and shows a grid of recommended games for the current game. refreshView attaches the click
 * listener and calls whatlike, which requests GameLike with the game id; the callback builds a new
 * GridWhatLikeAdapter from the returned list and an item listener that opens the detail screen of
 * the tapped game. Tapping tv_huanyihuan repeats the request, so each response replaces the grid's
 * adapter.
 */
package com.cyberia.game.ui.game.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.GridWhatLikeAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.xutils.x;

public class GameRecommendHolder extends BaseHolder<GameDetailInfo> implements  View.OnClickListener{
  private View tvHuanyihuan;
private GridView gridview;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.holder_game_detail_recomment,null);
        tvHuanyihuan = view.findViewById(R.id.tv_huanyihuan);
        gridview = view.findViewById(R.id.gridview);
        return view;
    }
    @Override
    public void refreshView() {
        // this::onClick routes taps to the same handler as passing this; the listener is set again
        // on each refresh.
        tvHuanyihuan.setOnClickListener(this::onClick);
        whatlike();
    }

    private void whatlike() {
        DataRequestUtil.getInstance(mActivity).GameLike(mData.getGame_info().getGame_id(), new WhatLikeBack() {
            @Override
            public void getCallBack(WhatLikeBean whatLikeBean) {
                // A fresh adapter per response, so the listener below reads items from the adapter
                // of the latest response.
                GridWhatLikeAdapter gridFlViewAdapter = new GridWhatLikeAdapter(mActivity, whatLikeBean.getList());
                gridview.setAdapter(gridFlViewAdapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        // Looks up the tapped game in this adapter and opens its detail screen by
                        // id and name.
                        WhatLikeBean.ListBean listBean = (WhatLikeBean.ListBean) gridFlViewAdapter.getItem(position);
                        GameDetailActivityNew.startAction(mActivity, listBean.getGame_id(), listBean.getGame_name());

                    }
                });
            }

        });

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.tv_huanyihuan:
                whatlike();
                break;
        }
    }
}
