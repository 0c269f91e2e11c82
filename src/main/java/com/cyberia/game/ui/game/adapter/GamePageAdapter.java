/*
 * Serves the detail screen's pages to a ViewPager2 from a fixed array. The page count is the array
 * length and each position returns the fragment stored there, so the array order is the page
 * order.
 */
package com.cyberia.game.ui.game.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyberia.game.ui.game.bean.GameDetailInfo;

/**
 * 游戏详情的分页: 按顺序给出传入的页面.
 */
public class GamePageAdapter extends FragmentStateAdapter {
    private final Fragment[] fragments;

    public GamePageAdapter(FragmentActivity activity, GameDetailInfo gameDetailInfo, Fragment[] fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
