/*
 * Loads one trade through the presenter by the "trade_id" extra. getTradeDetailSuccess stores it
 * in trade and fills the views, and showState then derives visibility and the action button from
 * its status and whether the user is the seller. Every action that changes the trade (buy, take
 * off, relist) ends by calling getTradeDetail again, so the views are refilled from the server's
 * answer. The game's other trades are fetched once into moreAdapter, and tapping one opens another
 * instance of this screen.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeContract;
import com.cyberia.game.ui.manager.presenter.TradePresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;

import de.greenrobot.event.EventBus;

/**
 * A trade: the game, the trade's facts and pictures, the action its state allows (buy; the seller takes it off
 * or puts it back for review), the favourite toggle, the second password for its buyer, the review's reason
 * for its seller, and the game's other trades on sale.
 */
public class TradeDetailActivity extends BaseActivity<TradePresenter> implements TradeContract.View, AdapterView.OnItemClickListener {
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.trade_time_type)
    TextView tradeTimeType;
    @BindView(R.id.trade_time_text)
    TextView tradeTimeText;
    @BindView(R.id.trade_xh_text)
    TextView tradeXhText;
    @BindView(R.id.trade_price_text)
    TextView tradePriceText;
    @BindView(R.id.trade_qf_text)
    TextView tradeQfText;
    @BindView(R.id.trade_device_type_text)
    TextView tradeDeviceTypeText;
    @BindView(R.id.trade_charge_text)
    TextView tradeChargeText;
    @BindView(R.id.trade_checked_icon)
    ImageView tradeCheckedIcon;
    @BindView(R.id.trade_title_text)
    TextView tradeTitleText;
    @BindView(R.id.trade_content_text)
    TextView tradeContentText;
    @BindView(R.id.pic_parent)
    GridView picParent;
    @BindView(R.id.trade_view_parent)
    LinearLayout tradeViewParent;
    @BindView(R.id.cl_ensure)
    ConstraintLayout clEnsure;
    @BindView(R.id.ensure_btn)
    TextView ensureBtn;
    @BindView(R.id.tv_placeholder)
    TextView tvPlaceholder;
    @BindView(R.id.cv_redemption)
    CardView cvRedempton;
    @BindView(R.id.trade_fail_text)
    TextView tradeFailText;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.trade_fail_parent)
    LinearLayout tradeFailParent;
    @BindView(R.id.pwd_parent)
    LinearLayout pwdParent;
    @BindView(R.id.trade_pwd_text)
    TextView tradePwdText;
    @BindView(R.id.game_info_parent)
    LinearLayout gameInfoParent;
    @BindView(R.id.trade_full_list_view)
    ExpandListView tradeFullListView;
    @BindView(R.id.rl_gengduo)
    RelativeLayout rl_gengduo;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.down_img)
    ImageView downImg;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.title_view_parent)
    LinearLayout titleViewParent;
    @BindView(R.id.jiantou)
    TextView jiantou;
    @BindView(R.id.asd)
    LinearLayout asd;
    @BindView(R.id.huangou_btn)
    TextView huangou_btn;

    /**
     * The id comes from the intent and is kept apart from trade because requests use it before
     * trade has loaded.
     */
    String tradeId;
    /**
     * Null until the first detail answer arrives, and the click handlers check it so taps before
     * then do nothing.
     */
    TradeInfo.AccountListBean trade;
    TradeAdapter moreAdapter;
    /**
     * Mirrors the favourite state. It is set from is_collect in showState and from the presenter's
     * answer, and it is inverted to build the toggle request.
     */
    boolean collected;

    public static void startAction(Context context, String tradeId, String gameName) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.putExtra("trade_id", tradeId);
        intent.putExtra("game_name", gameName);
        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_detail;
    }

    @Override
    public void initView() {
        tradeId = getIntent().getStringExtra("trade_id");
        titleText.setText(getIntent().getStringExtra("game_name"));
        // The adapter is attached before the request so the success handler can test its count.
        moreAdapter = new TradeAdapter(mContext);
        tradeFullListView.setAdapter(moreAdapter);
        tradeFullListView.setOnItemClickListener(this);
        mPresenter.getTradeDetail(tradeId);
    }

    @Override
    public void getTradeDetailSuccess(TradeInfo.AccountListBean trade) {
        this.trade = trade;
        // The detail section appears only once data arrives, and getTradeDetailFail hides it
        // again.
        ll_detail.setVisibility(View.VISIBLE);
        // The icon is skipped when the image object is null, and the view keeps whatever it showed
        // before.
        if (trade.getGame_image() != null) ImageLoaderUtils.displayCorners(mContext, gameIcon, trade.getGame_image().getThumb());
        gameName.setText(trade.getGame_name());
        gameIntro.setText(trade.getGame_desc());
        tv_game_name.setText(getString(R.string.trade_more_of_game, trade.getGame_name()));
        // create_time is multiplied by 1000, turning a seconds value into milliseconds for the
        // formatter.
        tradeTimeText.setText(TimeUtil.formatData("yyyy-MM-dd HH:mm", trade.getCreate_time() * 1000));
        tradeXhText.setText(trade.getAlt_name());
        tradePriceText.setText(getString(R.string.trade_price, trade.getPrice()));
        tradeQfText.setText(trade.getServer_name());
        tradeDeviceTypeText.setText(trade.getDevice_type());
        tradeChargeText.setText(getString(R.string.trade_recharge, trade.getRecharge()));
        tradeTitleText.setText(trade.getTitle());
        tradeContentText.setText(trade.getContent());
        // Layout id 0 is passed because getView builds its own ImageView, reusing convertView when
        // it is already one. Each cell is 100dp tall, for example 300 pixels at density 3.
        picParent.setAdapter(new ArrayAdapter<String>(mContext, 0, trade.getImages()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * getResources().getDisplayMetrics().density)));
                ImageLoaderUtils.displayCorners(mContext, image, getItem(position));
                return image;
            }
        });
        // The images are copied into a new ArrayList for PhotosShowActivity, which opens at the
        // tapped position.
        picParent.setOnItemClickListener((parent, view, position, id) ->
                PhotosShowActivity.startAction(mContext, new java.util.ArrayList<>(trade.getImages()), position, trade.getTitle()));
        showState();
        // This runs only while the list is empty, so reloads after buying or relisting don't fetch
        // and append the same trades again. If the fetch held only this trade, the list stays
        // empty and the next reload fetches again.
        if (moreAdapter.getCount() == 0) {
            // Page 1 of size 5 is requested and this trade is filtered out, so at most five others
            // appear, or four when this one is in the page.
            DataRequestUtil.getInstance(mContext).getTradeListByGameId(trade.getGame_id(), new Pagination(1, 5), new TradeInfoCallBack() {
                @Override
                public void getCallBack(TradeInfo data) {
                    for (TradeInfo.AccountListBean other : data.getAccount_list()) {
                        if (!other.getTrade_id().equals(tradeId)) moreAdapter.addData(java.util.Collections.singletonList(other));
                    }
                    // The "more" header appears only when at least one other trade was added.
                    rl_gengduo.setVisibility(moreAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /** What the trade's state (1 in review, 2 on sale, 3 sold, 4 taken off, 5 rejected) shows and allows. */
    private void showState() {
        String state = trade.getTrade_status();
        boolean self = trade.getIs_self() == 1;
        tvPlaceholder.setText(trade.getTrade_status_name());
        // The checked icon shows for on-sale ("2") and sold ("3") trades.
        tradeCheckedIcon.setVisibility("2".equals(state) || "3".equals(state) ? View.VISIBLE : View.GONE);
        // Only the seller sees the rejection reason, and only in state "5".
        tradeFailParent.setVisibility("5".equals(state) && self ? View.VISIBLE : View.GONE);
        tradeFailText.setText(trade.getFail_reason());
        // A null or empty password hides the row.
        boolean hasPassword = trade.getPassword() != null && trade.getPassword().length() > 0;
        pwdParent.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        tradePwdText.setText(trade.getPassword());
        // Buyers see cvRedempton on on-sale or sold trades; the seller never sees it.
        cvRedempton.setVisibility(!self && ("2".equals(state) || "3".equals(state)) ? View.VISIBLE : View.GONE);
        collected = trade.getIs_collect() == 1;
        huangou_btn.setText(collected ? R.string.trade_collected : R.string.trade_collect);
        int action;
        // For example, state "2" gives take-off to the seller and buy to anyone else. States "4"
        // and "5" give relist to the seller. Anything else, such as "1" or "3", leaves action 0
        // and hides the button.
        if ("2".equals(state)) action = self ? R.string.trade_take_off : R.string.trade_buy;
        else if (self && ("4".equals(state) || "5".equals(state))) action = R.string.trade_relist;
        else action = 0;
        ensureBtn.setVisibility(action != 0 ? View.VISIBLE : View.GONE);
        if (action != 0) ensureBtn.setText(action);
    }

    /** The trade's action: buy it, or (its seller) take it off / put it back for review. */
    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        // Taps before the detail loads are ignored.
        if (trade == null) return;
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        // Anyone but the seller gets the buy confirm. buyTradeSuccess then toasts and reloads.
        if (trade.getIs_self() != 1) {
            new AlertDialog.Builder(mContext).setMessage(getString(R.string.trade_buy_confirm, trade.getPrice()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.trade_buy, (dialog, which) -> mPresenter.buyTrade(tradeId)).show();
            return;
        }
        // On the seller path, an on-sale trade ("2") sends "4" and anything else sends "1". The
        // button only reaches the seller in states 2, 4 and 5, so 4 and 5 go back to review. The
        // callback reloads so showState draws the new state.
        DataRequestUtil.getInstance(mContext).opetateTradeByTradeId(tradeId, "2".equals(trade.getTrade_status()) ? "4" : "1", new CommonCallBack() {
            @Override
            public void getCallBack() {
                mPresenter.getTradeDetail(tradeId);
            }
        });
    }

    @OnClick({R.id.back_img, R.id.down_img, R.id.share_img, R.id.huangou_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.down_img:
                // Opens the trade's game, using the trade's own game id and name.
                if (trade != null) GameDetailActivityNew.startAction(mContext, trade.getGame_id(), trade.getGame_name());
                break;
            case R.id.share_img:
                if (trade == null) break;
                // Shares plain text through the system chooser, so the user picks the target app.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.trade_share, trade.getGame_name(), trade.getTitle(), trade.getPrice()));
                startActivity(Intent.createChooser(share, getString(R.string.trade_share_title)));
                break;
            case R.id.huangou_btn:
                if (trade == null) break;
                // Without a login this only opens the login screen. Otherwise it asks for the
                // opposite of collected, and collectTradeSuccess applies the answer.
                if (!DataUtil.isLogin(mContext)) startActivity(LoginActivity.class);
                else mPresenter.collectTrade(tradeId, !collected);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TradeInfo.AccountListBean other = (TradeInfo.AccountListBean) moreAdapter.getItem(position);
        // Opens a new copy of this screen for the tapped trade, and the current one stays on the
        // back stack.
        startAction(mContext, other.getTrade_id(), other.getGame_name());
    }

    @Override
    public void getTradeDetailFail() {
        ll_detail.setVisibility(View.GONE);
    }

    @Override
    public void buyTradeSuccess() {
        showShortToast(getString(R.string.trade_bought));
        mPresenter.getTradeDetail(tradeId);
    }

    /** DealActivity reloads its favourites on "游戏交易收藏". */
    @Override
    public void collectTradeSuccess(boolean collected) {
        // The state comes from the presenter's answer, not from the request, so the button always
        // matches what was confirmed.
        this.collected = collected;
        huangou_btn.setText(collected ? R.string.trade_collected : R.string.trade_collect);
        EventBus.getDefault().post("游戏交易收藏");
    }

    /**
     * Required by TradeContract.View, but this screen never submits a trade.
     */
    @Override
    public void submitTradeSuccess() {
    }
}
