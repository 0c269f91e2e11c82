/*
 * initView finds the title bar parts, wires the menu and search taps, and adds HandPickFragmentNew
 * synchronously, so handPickFragment is attached before initView returns. onResume reloads the
 * search box's default text on every return to the screen. setTitleBarPosition and
 * refreshTopOptionData only touch views found in initView, so they depend on it having run.
 * Entrance taps arrive here through StartFavClick and are passed to the fragment unchanged.
 */
package com.cyberia.game.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.home.adapter.GameEntranceAdapter;
import com.cyberia.game.ui.home.bean.HomeEntranceBean;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.util.AppUtils;
import com.cyberia.game.util.DataUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The home screen: a title bar that follows the feed's scroll, with the feed's top option words, the menu
 * button and the search box, over the home feed page (HandPickFragmentNew). Entrance taps reach the page
 * through here.
 */
public class HomeActivityNew extends BaseActivity implements GameEntranceAdapter.StartFavClick {
    HandPickFragmentNew handPickFragment;
    View titleBar;
    LinearLayout topOptions;
    TextView searchBox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.home_title_bar);
        topOptions = findViewById(R.id.home_top_options);
        // The menu button posts the same menuCenter event (4) that the web pages post.
        findViewById(R.id.home_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(4);
            }
        });
        searchBox = findViewById(R.id.home_search);
        // Each tap starts SearchGameActivity with this activity and 1.
        searchBox.setOnClickListener(v -> SearchGameActivity.startAction(this, 1));
        handPickFragment = new HandPickFragmentNew();
        // commitNow runs the transaction immediately instead of queuing it, so the fragment exists
        // when initView returns; it throws if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.home_content, handPickFragment).commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a default title changed elsewhere appears when
        // the user returns.
        searchBox.setText(DataUtil.getApp_home_search_default_title(this));
    }

    /** Moves the title bar by offsetPx; state 0 while it moves with the scroll, 1 once it stays (opaque). */
    public void setTitleBarPosition(int offsetPx, int state) {
        titleBar.setTranslationY(offsetPx);
        // Any state other than 1, including 0, gets the moving colour.
        titleBar.setBackgroundColor(AppUtils.getColor(this, state == 1 ? R.color.home_bar_fixed : R.color.home_bar_moving));
    }

    /** Shows the feed's top option words in the title bar: the first is this feed, the next ones open the game lists at their kind (BT / 折扣 / H5), any further one does nothing. */
    public void refreshTopOptionData(List<String> tags) {
        topOptions.removeAllViews();
        // The null check is part of the loop condition, so null tags leave the bar empty after the
        // clear above.
        for (int i = 0; tags != null && i < tags.size(); i++) {
            TextView option = new TextView(this);
            option.setText(tags.get(i));
            option.setPadding(0, 0, AppUtils.dp2px(this, 12), 0);
            // Tag i maps to kind i - 1. For example, with three KIND_TABS, tags 1 to 3 open kinds
            // 0 to 2, and a fifth tag (kind 3) gets no listener; tag 0 is never clickable.
            final int kind = i - 1;
            if (i > 0 && kind < HomeRankActivity.KIND_TABS.length) option.setOnClickListener(v -> HomeRankActivity.startAction(this, false, kind));
            topOptions.addView(option);
        }
    }

    @Override
    public void onClickInfo(HomeEntranceBean info, int position) {
        // Relies on handPickFragment having been set in initView.
        handPickFragment.onClickInfo(info, position);
    }
}
