/*
 * Extends GameDetailActivityNew with a flat set of package-visible view fields and a click hook,
 * adding no behaviour of its own. Every click goes straight to the inherited onClick, so the
 * screen's logic lives in the parent.
 */
package com.cyberia.game.ui.game;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;

import ezy.ui.layout.LoadingLayout;

/**
 * 旧的单页游戏详情, 只剩 GameDetailActivity_ViewBinding 绑定它; 所有入口都打开 GameDetailActivityNew.
 * 这里只有该绑定用到的字段, 点击交给 GameDetailActivityNew 的 onClick.
 */
public class GameDetailActivity extends GameDetailActivityNew {
    LoadingLayout ll_waitLoading;
    ImageView down_img, gameIcon, image_kefu, chooseActivity, goldHintImg, iv_video, image_more, iv1, iv2,
            iv3;
    /**
     * Fields with the same name as ones GameDetailActivityNew_ViewBinding sets on the parent, such
     * as downText, downText1, mTvCommentCount and fuli_btn, hide the parent's fields. Code reached
     * through a GameDetailActivity reference uses these, while the parent's methods keep using
     * their own, so the two copies can hold different views.
     */
    TextView gameName, game_name_fu, gameIntro, gameServiceQq, grpupQq, downText, tv_size, downText1,
            tv_size1, featureText, gameInroText, kfText, commentNumText, mTvCommentCount, giftText,
            activityText, gameIntroContentText, tradeNumText, mTvTrasnferCount, mTvOpenServiceCount,
            libao_nums_text, tv_libaots, commentMore, fanliContentText, applyFanliBtn, actTitle, tv_yy,
            tv_yytime, disDisTag, disTag, tv_vip_name, titleText, introText, kaifuText, game_libao_text,
            tv_rewshu, tv_tongji, tv_huida, game_type_text, game_rank_text, tv_kfts, game_new_text,
            bt_qingjiao, tv_sdfl, tv_djj_zongjin, tv_jizhang, text_zhankai, tvVoucherUnUseCount,
            tvVoucherPriceValue, tvGiftBoxUnUseCount, fuli_btn;
    /**
     * addCommentImage, ll_download, ll_xz, ll_xiazai, ll_gm and gameServiceBtn likewise hide
     * same-named parent fields.
     */
    LinearLayout welfareParent, featureParent, gameServiceBtn, fanliParent, gameIntroContentParent,
            ll_gift_title, commentListParent, addCommentImage, noDataView, noCommentDataView, aParent, ll_yy,
            ll_xz, ll_top, tsjsParent, goldHintParent, ll_xiazai, ll_fankui, ll_download, ll_viptable, ll_gm,
            ll_djj, ll_sdfl, ll_bottom, featureOpenParent, featureCloseParent, featureOpenParent1,
            featureCloseParent1, featureOpenParent2, featureCloseParent2;
    /**
     * downBtn and get_fu_li hide parent fields the same way.
     */
    RelativeLayout rl_leixing, downBtn, recommendTitle, recommendParent, rl_mylibao, rel_zhankai,
            rl_lishihuodong, get_fu_li;
    ImageFilterView chooseKf, chooseGift, chooseGameInfo, choose_game_libao, chooseKaifu;
    Button grounpQqBtn;
    /**
     * downProgress hides the parent's field too.
     */
    ProgressBar downProgress, loadProgress;
    GridView gridview;
    MyListView giftListContentParent;
    ListView tradeListContentParent, gameActListView, gameKFListView;
    ExpandableListView commentListContentParent;
    HorizontalView picsListView;
    AppBarLayout appBar;
    NestedScrollView nestedScrollView;
    View game_type_view, game_rank_view, game_new_view, vvvvv, vCloseTip, gift_parent;
    VideoView mVideoView;
    RecyclerView recyclerView_daijinjuan;
    ExpandListView tradeListView;
    /**
     * cloud_game and clDownload also hide the parent's fields.
     */
    ConstraintLayout cloud_game, clDownload, clTip;

    /**
     * Package-private so a binding in this package can call it; it adds nothing before or after
     * onClick.
     */
    void onViewClicked(View view) {
        onClick(view);
    }
}
