/*
 * Two-tab screen that puts GameFeedbackFragment on page 0 and GameFeedbacksFragment on page 1 of a
 * pager, with two header labels acting as tabs. Tapping a label moves the pager and restyles both
 * headers through showSelectView. Swiping reaches the same styling through onPageSelected, so the
 * highlight follows the page either way. The back label closes the screen. Until the first tap or
 * page change, the headers keep whatever look the layout gives them.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.GameFeedbackFragment;
import com.cyberia.game.ui.fragment.GameFeedbacksFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComplaintFeedbackActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.back_img)
    TextView backImg;

    @BindView(R.id.game_type_view)
    ImageFilterView gameTypeView;
    @BindView(R.id.game_rank_view)
    ImageFilterView gameRankView;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;


    /**
     * Both fragments are kept in fields as well as handed to the adapter; the order they are added
     * in initView fixes their page indexes, 0 and 1, which onViewClicked and onPageSelected both
     * rely on.
     */
    GameFeedbackFragment gameFeedbackFragment;
    GameFeedbacksFragment gameFeedbacksFragment;


    /**
     * Can be called from any context: FLAG_ACTIVITY_NEW_TASK lets a non-activity context launch
     * it, and FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task by finishing the
     * activities above it instead of stacking another copy.
     */
    public static void startAction(Context mContext) {
        Intent intent = new Intent(mContext, ComplaintFeedbackActivity.class);
        // Intent的标志
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_comfeedback;
    }

    @Override
    public void initView() {
        // List order is page order: index 0 is the type tab, index 1 the rank tab.
        List<Fragment> fragments = new ArrayList<>();

        gameFeedbackFragment = new GameFeedbackFragment();
        gameFeedbacksFragment = new GameFeedbacksFragment();
        fragments.add(gameFeedbackFragment);
        fragments.add(gameFeedbacksFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(fragmentAdapter);
        // Registering this activity is what keeps the header styling in step with swipes; without
        // it only taps would restyle the headers.
        viewPage.setOnPageChangeListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.back_img, R.id.game_rank_text, R.id.game_type_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.game_rank_text:
                // The page is set first, and showSelectView is also called directly, so the
                // headers are restyled even when no page change is reported, such as a tap on the
                // tab already showing.
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false);
                break;
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false);
                break;
        }
    }

    /**
     * Each call sets both headers. Selected means color_18 text at 15sp bold with an orange4
     * indicator; unselected means gray2 at 13sp normal with a transparent indicator. For example,
     * (true, false, false) selects the type tab and clears the rank tab.
     */
    private void showSelectView(boolean isBtGame, boolean isDisGame, boolean isH5Game) {
        if (isBtGame) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            gameTypeText.setTextSize(15f);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));

        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(13f);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (isDisGame) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(15f);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));

        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(13f);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }


    /**
     * Empty because the listener interface requires it; only the selected page matters here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 styles the rank tab, which with two pages means page 1.
        if (position == 0) {
            showSelectView(true, false, false);
        } else {
            showSelectView(false, true, false);

        }
    }

    /**
     * Also required by the interface and deliberately empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
