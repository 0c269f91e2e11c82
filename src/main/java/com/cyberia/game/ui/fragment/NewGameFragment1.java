/*
 * Shows a banner carousel above two child lists, "starter" and "reserve", that share one container
 * and swap on tab clicks. initView asks the presenter for banner data, sets up the carousel,
 * builds the two child fragments and wires the two tab views. A tab click sets mCurType and then
 * shows the matching child, so mCurType is both the selected tab and the index into mFragments.
 * The presenter answers through getBannerSuccess or getBannerFail, which fill and show the
 * carousel or hide it. A banner tap needs a logged-in user and then opens a web page or a game
 * detail screen, depending on the item's url type.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.cyberia.game.ui.fragment.adapter.NewGameBannerAdapter;
import com.cyberia.game.ui.fragment.adapter.NewGameBannerHolder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.contract.NewGameContract1;
import com.cyberia.game.ui.main.presenter.NewGamePresenter1;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.AppUtils;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ParamUtils;
import com.cyberia.game.xutils.ShowHideExtKt;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewGameFragment1 extends BaseNewsFragment<NewGamePresenter1> implements NewGameContract1.NewGameView {

    /**
     * These values are indexes into mFragments: 0 is the first child added (starter) and 1 is the
     * second (reserve).
     */
    private static final int TYPE_NEW_GAME_STARTER = 0;
    private static final int TYPE_NEW_GAME_RESERVE = 1;
    @BindView(R.id.v_new_game_starter)
    View vStarter;
    @BindView(R.id.tv_new_game_starter)
    TextView tvStarter;
    @BindView(R.id.ifv_new_game_starter)
    ImageFilterView ifvStarter;
    @BindView(R.id.v_new_game_reserve)
    View vReserve;
    @BindView(R.id.tv_new_game_reserve)
    View tvReserve;
    @BindView(R.id.ifv_new_game_reserve)
    ImageFilterView ifvReserve;

    /**
     * Starts on the starter tab, and that index is what loadFragmentsJava receives first; only the
     * two tab clicks change it.
     */
    private int mCurType = TYPE_NEW_GAME_STARTER;

    /**
     * Found with findViewById in initView rather than bound, so it stays null until initView has
     * run; the banner callbacks and the click handler all read it.
     */
    BannerViewPager<NewGameBannerInfo.BannerListDTO, NewGameBannerHolder> bannerVp;

    /**
     * Holds the two children in tab order and is filled once in initView.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_game_1;
    }



    @Override
    protected void initView(View view) {
        mPresenter.getBannerData();

        bannerVp = (BannerViewPager<NewGameBannerInfo.BannerListDTO, NewGameBannerHolder>) view.findViewById(R.id.banner_new_game_1);
        initBanner();
        // This request comes after initBanner, so a result that calls refreshData finds an adapter
        // already set on the carousel.
        mPresenter.getBannerData();

        // The add order has to match TYPE_NEW_GAME_STARTER = 0 and TYPE_NEW_GAME_RESERVE = 1,
        // because both click handlers pass mCurType straight to mFragments.get.
        mFragments.add(new NewGameStarterFragment());
        mFragments.add(new NewGameReserveFragment());
        // mCurType is set first because resetOptionStatus and mFragments.get both read it.
        vStarter.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mCurType = TYPE_NEW_GAME_STARTER;
            resetOptionStatus();
            ShowHideExtKt.showHideFragmentJava(NewGameFragment1.this, mFragments.get(mCurType));
        });
        vReserve.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mCurType = TYPE_NEW_GAME_RESERVE;
            resetOptionStatus();
            ShowHideExtKt.showHideFragmentJava(NewGameFragment1.this, mFragments.get(mCurType));
        });
        // Hands the container id, the starting index (mCurType) and both children to the helper.
        // The tab clicks later only call showHideFragmentJava.
        ShowHideExtKt.loadFragmentsJava(NewGameFragment1.this, R.id.fl_new_game_1, mCurType, mFragments);
    }

    /**
     * Dims both labels to 0.7 alpha and hides both indicator images, then restores full alpha and
     * the indicator for the current tab only. For example, mCurType = 1 leaves the starter label
     * at 0.7 and the reserve label at 1.
     */
    private void resetOptionStatus() {
        tvStarter.setAlpha(0.7f);
        tvReserve.setAlpha(0.7f);
        ifvStarter.setVisibility(View.INVISIBLE);
        ifvReserve.setVisibility(View.INVISIBLE);
        if (mCurType == TYPE_NEW_GAME_STARTER) {
            tvStarter.setAlpha(1);
            ifvStarter.setVisibility(View.VISIBLE);
        } else if (mCurType == TYPE_NEW_GAME_RESERVE) {
            tvReserve.setAlpha(1);
            ifvReserve.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Auto-plays every 6000 ms with a 700 ms scroll, rounds corners by 8 dp and follows this
     * fragment's lifecycle. create() comes last, after the adapter and click listener are set.
     */
    private void initBanner() {
        bannerVp.setAutoPlay(true)
                .setRoundCorner(DisplayUtil.dip2px(8))
                .setScrollDuration(700)
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(3)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(6000)
                .setIndicatorGravity(0) //设置 Indicator 位置
                .setIndicatorMargin(0, 0, 8, AppUtils.dp2px(getActivity(), 20))
                .setIndicatorSliderRadius(getResources().getDimensionPixelSize(R.dimen.dp_3))
                .setIndicatorSliderColor(AppUtils.getColor(getActivity(), R.color.color_99), AppUtils.getColor(getActivity(), R.color.white))
                .setAdapter(new NewGameBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // A logged-out user only gets the login screen. The tapped banner is not
                        // opened afterwards.
                        if (!DataUtil.isLogin(mContext)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        // The items come from the carousel itself, which is the list last passed
                        // to refreshData in getBannerSuccess.
                        List<NewGameBannerInfo.BannerListDTO> data = bannerVp.getData();

                        // "insideUrl" opens AdWebViewActivity through startAction with a fixed
                        // "outer_web" tag. "externalUrl" opens the same activity through an intent
                        // carrying url and title. Any other type is handled as a game banner.
                        if (data.get(position).getUrl_type().equals("insideUrl")) {
                            //跳转到内部链接   url
                            AdWebViewActivity.startAction(
                                    mContext
                                    , data.get(position).getUrl_val()
                                    , "outer_web"
                                    , data.get(position).getText()
                            );
                        } else if (data.get(position).getUrl_type().equals("externalUrl")) {
                            List<ParamUtils.NameValue> nameValues = ParamUtils.build()
                                    .put("url", data.get(position).getUrl_val())
                                    .put("title", data.get(position).getText())
                                    .create();
                            IntentUtils.startAty(mContext, AdWebViewActivity.class, nameValues);
                        } else {
                            // For a game banner, the click is logged as "ClickHomeFeaturedBanner"
                            // with the user's age, sex, level and name from Constants plus the
                            // game's type, classify names and name. Then the game detail screen
                            // opens by id and name.
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(data.get(position).getGameinfo().getGame_species_type()));
                            map.put("game_classify_names", data.get(position).getGameinfo().getGame_classify_type());
                            map.put("gameName", data.get(position).getGameinfo().getGame_name());
                            MobclickAgent.onEventObject(getActivity(), "ClickHomeFeaturedBanner", map);
                            //跳转到游戏详情
                            GameDetailActivityNew.startAction(getActivity(),
                                    data.get(position).getGameinfo().getGame_id(),
                                    data.get(position).getGameinfo().getGame_name());
                        }
                    }
                })
                .create();

    }

    @Override
    public void getBannerSuccess(NewGameBannerInfo info) {
        // The carousel is made visible, and VdsAgent is told so, before the new list replaces its
        // data.
        bannerVp.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bannerVp, View.VISIBLE);
        bannerVp.refreshData(info.getBanner_list());
    }

    @Override
    public void getBannerFail() {
        // GONE removes the carousel from layout entirely. The data loaded earlier is left in the
        // pager.
        bannerVp.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bannerVp, View.GONE);
    }
}
