/*
 * Extends the home screen with EventBus handlers. It registers in onCreate and unregisters in
 * onDestroy, so events are taken only while the activity exists. Integer events pick a screen to
 * open, a GuideBean shows the guide dialog, and one string event opens the ranking.
 */
package com.cyberia.game.ui.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GuideBean;
import com.cyberia.game.ui.home.HomeActivityNew;

import de.greenrobot.event.EventBus;

/**
 * The main screen opened by the splash: the home screen, which also answers the tab events other screens
 * post on EventBus by opening the matching screen, and the novice guide task by showing the home guide.
 */
public class MainActivity extends HomeActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so the home screen is set up before any event can arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a screen being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The event library calls methods of this name on the main thread, choosing the method by the
     * posted event's type. Values not listed below are ignored.
     */
    public void onEventMainThread(Integer tab) {
        switch (tab) {
            case 4: // menuCenter
                startActivity(MenuCenterActivity.class);
                break;
            case 5: // trade: the trade market
                startActivity(OfficialSelectionActivity.class);
                break;
            case 6: // game / discount: the game lists at the discount kind
                // Opens the new-game list (isRank false) at position 1, the discount tab.
                HomeRankActivity.startAction(this, false, 1);
                break;
            case 7: // h5 / ranking: the ranking at the H5 kind
                // Opens the ranking at position 2, the H5 tab.
                HomeRankActivity.startAction(this, true, 2);
                break;
            case 12: // new games
                startActivity(NewGameStartActivity1.class);
                break;
            case 16: // interest selection
                startActivity(InterestSelectionActivity.class);
                break;
        }
    }

    /** The home guide; once it is closed the novice guide task counts as done (sp_newbie_guide false). */
    public void onEventMainThread(GuideBean guide) {
        // The dismiss listener runs however the dialog closes, whether by the button, back or a
        // tap outside, so any close clears the flag.
        new AlertDialog.Builder(this).setTitle(R.string.home_guide_title).setMessage(R.string.home_guide_text)
                .setPositiveButton(R.string.notice_ok, null)
                .setOnDismissListener(dialog -> SPUtils.setSharedBooleanData(this, "sp_newbie_guide", false))
                .show();
    }

    public void onEventMainThread(String event) {
        // Only this exact string is handled; other String events do nothing. It opens the ranking
        // at the BT tab.
        if ("跳转排行".equals(event)) {
            HomeRankActivity.startAction(this, true, 0);
        }
    }
}
