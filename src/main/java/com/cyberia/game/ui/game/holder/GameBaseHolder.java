/*
 * Fills the header block of a game detail screen from one GameDetailInfo: icon, names, discount,
 * description tags, up to seven clickable category tags, download count and size, server-opening
 * info, voucher button, gift and voucher counts. initView inflates the layout and looks up the
 * views, then refreshView binds mData and attaches most click listeners, so initView must run
 * before refreshView. The field list is filled by refreshView and read by startWeb and getTitle
 * with the same index as the tag views. onClick routes taps to web pages, list screens, a login
 * screen, the trade fragment of GameDetailActivityNew or a server dialog, and getGift claims a
 * voucher and updates mData on success.
 */
package com.cyberia.game.ui.game.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.api.H5UrlConstants;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.game.bean.CloudHangingUp;
import com.cyberia.game.ui.game.bean.GameClassify;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.callback.GetGiftCallBack;
import com.cyberia.game.ui.game.dialog.OpenServiceDialog;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameGiftBagListActivity;
import com.cyberia.game.ui.manager.activity.GameVoucherListActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.MathUtils;
import com.cyberia.game.util.TimeUtils;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class GameBaseHolder extends BaseHolder<GameDetailInfo> implements View.OnClickListener {


    private ImageView gameIcon;
    private TextView discount;
    private TextView gameName;
    private TextView gameFu;//副游戏名称
    private TextView jjiaoiy_all;//交易笔数
    private TextView gameInfo;//游戏介绍
    private TextView openSerName;//开服名称
    private TextView openSerTime;//开服时间
    private TextView giftNum;//礼包个数
    private TextView djqAll;//代金券个数
    private TextView gameTagOne;//游戏标签1
    private TextView gameTagTwo;//游戏标签2
    private TextView gameTagThree;//游戏标签3
    private LinearLayout djqLayout;//代金券标签
    private LinearLayout giftLayout;//礼包布局
    private TextView getDjq648;//领取或去使用代金券按钮
    private LinearLayout jiaoyi_layout;//点击交易查看更多

    /**
     * Created on the first tap on the server row that finds kaifu_info, then reused for later
     * taps.
     */
    private OpenServiceDialog openServiceDialog;
    private LinearLayout openSerLayout;
    private RelativeLayout layout_648;
    private View jiaoyi_line;
    private TextView[] tags; //分类标签
    private RelativeLayout discount_layout;


    @Override
    public View initView() {
        View inflate = View.inflate(x.app(), R.layout.holder_game_detail_baseinfo, null);
        gameIcon = inflate.findViewById(R.id.game_icon);//游戏图标
        discount = inflate.findViewById(R.id.discount);//折扣
        gameName = inflate.findViewById(R.id.game_name);//游戏名称
        gameFu = inflate.findViewById(R.id.game_fu);//副游戏名称
        jjiaoiy_all = inflate.findViewById(R.id.jjiaoiy_all);//交易笔数
        gameInfo = inflate.findViewById(R.id.game_info);//游戏介绍
        gameTagOne = inflate.findViewById(R.id.game_tag_one);//游戏标签1
        gameTagTwo = inflate.findViewById(R.id.game_tag_two);//游戏标签2
        gameTagThree = inflate.findViewById(R.id.game_tag_three);//游戏标签3
        openSerTime = inflate.findViewById(R.id.open_ser_time);//开服时间
        openSerName = inflate.findViewById(R.id.open_ser_name);//开服名称
        giftNum = inflate.findViewById(R.id.gift_num);//礼包个数
        djqAll = inflate.findViewById(R.id.djq_all);//代金券个数
        getDjq648 = inflate.findViewById(R.id.get_djq_648);//领取或去使用代金券按钮
        layout_648 = inflate.findViewById(R.id.layout_648);
        djqLayout = inflate.findViewById(R.id.djq_layout);//代金券标签
        giftLayout = inflate.findViewById(R.id.gift_layout);//礼包布局
        jiaoyi_line = inflate.findViewById(R.id.jiaoyi_line);//交易标签下线
        jiaoyi_layout = inflate.findViewById(R.id.jiaoyi_layout);//点击交易查看更多
        openSerLayout = inflate.findViewById(R.id.open_ser_layout);//开服布局
        discount_layout = inflate.findViewById(R.id.discount_layout);
        // Only the trade row gets its listener here; the other click targets are wired in
        // refreshView.
        jiaoyi_layout.setOnClickListener(this);
        // Order matters: tags[i] shows list entry i, and onClick maps tag_one to tag_seven to
        // indices 0 to 6.
        tags = new TextView[]{inflate.findViewById(R.id.tag_one), inflate.findViewById(R.id.tag_two),
                inflate.findViewById(R.id.tag_three), inflate.findViewById(R.id.tag_four), inflate.findViewById(R.id.tag_five),
                inflate.findViewById(R.id.tag_six), inflate.findViewById(R.id.tag_seven)};
        return inflate;
    }

    /**
     * Category entries followed by the cloud-hanging-up entries of the current data; rebuilt on
     * each refreshView and read by startWeb and getTitle with the same index as tags.
     */
    private List<GameClassify> list = new ArrayList<>();

    @Override
    public void refreshView() {
        //游戏图标
        ImageLoaderUtils.displayCorners(mActivity, gameIcon
                , mData.getGame_info().getGame_image().getThumb(), R.mipmap.game_icon);
        //名字
        gameName.setText(mData.getGame_info().getGame_name_main());
        gameFu.setText(mData.getGame_info().getGame_name_branch());

        // A null or empty branch name hides the view; nothing in refreshView makes it visible
        // again.
        if (TextUtils.isEmpty(mData.getGame_info().getGame_name_branch())) {
            gameFu.setVisibility(View.GONE);
            // Each setVisibility is followed by the matching VdsAgent call so the GrowingIO SDK
            // records the change.
            VdsAgent.onSetViewVisibility(gameFu, View.GONE);
        }


        // is_have selects the voucher button: "1" shows the claim label, "2" the use label, and
        // any other value hides the whole row; the same choice is made again further down.
        if ("1".equals(mData.getGame_info().getGame_control_info().getIs_have())) {
            getDjq648.setText("领取");
        } else if ("2".equals(mData.getGame_info().getGame_control_info().getIs_have())) {
            getDjq648.setText("去使用");
        } else {
            layout_648.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layout_648, View.GONE);
        }
        jjiaoiy_all.setText(mData.getGame_trade_num());

        // split takes a regex, so the plus sign is escaped. "A+B+C+D" fills the three tags with A,
        // B and C; "A+B" fills two and removes the third; an empty description still yields one
        // empty part; only a string of plus signs alone, such as "++", gives zero parts and leaves
        // all three tags invisible but holding space.
        String[] split = mData.getGame_info().getGame_desc().split("\\+");
        if (split.length >= 3) {
            gameTagOne.setText(split[0]);
            gameTagTwo.setText(split[1]);
            gameTagThree.setText(split[2]);
            gameTagOne.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameTagOne, View.VISIBLE);
            gameTagTwo.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameTagTwo, View.VISIBLE);
            gameTagThree.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameTagThree, View.VISIBLE);
        } else if (split.length == 2) {
            gameTagOne.setText(split[0]);
            gameTagTwo.setText(split[1]);
            gameTagOne.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameTagOne, View.VISIBLE);
            gameTagTwo.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameTagTwo, View.VISIBLE);
            gameTagThree.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameTagThree, View.GONE);

        } else if (split.length == 1) {
            gameTagOne.setText(split[0]);
            gameTagOne.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameTagOne, View.VISIBLE);
            gameTagTwo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameTagTwo, View.GONE);
            gameTagThree.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameTagThree, View.GONE);
        } else {
            gameTagOne.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(gameTagOne, View.INVISIBLE);
            gameTagTwo.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(gameTagTwo, View.INVISIBLE);
            gameTagThree.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(gameTagThree, View.INVISIBLE);
        }

        // A discount below 1 is shown times ten, e.g. 0.5 passes "5.0" to MathUtils.getDouble1 for
        // formatting; 1 or more hides the discount badge.
        if (mData.getGame_info().getDiscount() < 1) {
            discount.setText("" + MathUtils.getDouble1("" + mData.getGame_info().getDiscount() * 10));
        } else {
            discount_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(discount_layout, View.GONE);
        }



        CloudHangingUp cloud_hanging_up = mData.getGame_info().getCloud_hanging_up();

        // Cleared first so repeated refreshes do not append the same entries twice;
        // cloud_hanging_up entries are added only when that object exists.
        list.clear();
        list.addAll(mData.getGame_info().getGame_classify_name());
        if (cloud_hanging_up != null) list.addAll(mData.getGame_info().getCloud_hanging_up().getList());
        // j is the smaller of the list size and 7, the number of tag views: 9 entries fill all
        // seven, while 3 entries fill tag_one to tag_three and leave the rest as they were.
        for (int i = 0, j = list.size() <= 7 ? list.size() : 7; i < j; i++) {
            // The label is the title when non-empty, otherwise the tagname, with ">" appended;
            // getTitle applies the same rule without the arrow.
            tags[i].setText((TextUtils.isEmpty(list.get(i).getTitle()) ? list.get(i).getTagname() : list.get(i).getTitle()) + ">");
            tags[i].setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tags[i], View.VISIBLE);
        }

        String classifyName = "";

        for (int i = 0; i < mData.getGame_info().getGame_classify_name().size(); i++) {

            classifyName = classifyName + mData.getGame_info().getGame_classify_name().get(i).getTagname() + " ";
        }


        //游戏下载次数
        String game_download_num = mData.getGame_info().getGame_download_num();
        // Double.parseDouble throws on a null, empty or non-numeric count. The count is shown in
        // units of ten thousand: "25000" becomes 2.5, which MathUtils.getDoubleStr formats before
        // the size text is appended.
        double downloadNum = Double.parseDouble(game_download_num);
        String downloadWan = MathUtils.getDoubleStr(downloadNum / 10000 + "");

        String androidSize = mData.getGame_info().getGame_size().getAndroid_size();
        gameInfo.setText(downloadWan + "万人在玩 |" + androidSize);
        //开服
        if (mData.getGame_info().getGame_control_info().getServer_info() != null
                && !TextUtils.isEmpty(mData.getGame_info().getGame_control_info().getServer_info().getStarttime())) {
            // starttime is in seconds; times 1000 gives the milliseconds passed to
            // TimeUtils.getToday. Without server info or a start time, the name is hidden and the
            // time slot shows a fixed label instead.
            Long openServerTime = Long.decode(mData.getGame_info().getGame_control_info().getServer_info().getStarttime()) * 1000;
            openSerTime.setText(TimeUtils.getToday(openServerTime));
            openSerName.setText(mData.getGame_info().getGame_control_info().getServer_info().getKaifuname());
        } else {
            openSerName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(openSerName, View.GONE);
            openSerTime.setText("动态开服>");
        }


        //折扣优惠券
        // 根据is_have（1是可领取，2是已领）
        if (mData.getGame_info().getGame_control_info().getIs_have().equals("0")) {
            // is_have is dereferenced directly in the condition above, so it must not be null
            // here; "0" hides the row, while "2" shows the use label and any other value the claim
            // label.
            layout_648.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layout_648, View.GONE);
        } else {
            if ("2".equals(mData.getGame_info().getGame_control_info().getIs_have())) {
                getDjq648.setText("去使用");
            } else {
                getDjq648.setText("领取");
            }
        }


        // Shows the size of gift_bag_list, so an empty list gives "0".
        giftNum.setText(mData.getGame_info().getGift_bag_list().size() + "");


        //代金券数量
        String amount = "0";
        // Falls back to "0" when the voucher amount is null or empty.
        if (!TextUtils.isEmpty(mData.getVoucher_info().getAmount())) {
            amount = mData.getVoucher_info().getAmount();
        }
        djqAll.setText(amount);
        //点击事件
        djqLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        getDjq648.setOnClickListener(this);
        openSerLayout.setOnClickListener(this);
        // All seven tags get this holder as listener; onClick turns each tap into a list index.
        tags[0].setOnClickListener(this);
        tags[1].setOnClickListener(this);
        tags[2].setOnClickListener(this);
        tags[3].setOnClickListener(this);
        tags[4].setOnClickListener(this);
        tags[5].setOnClickListener(this);
        tags[6].setOnClickListener(this);

        //在指定渠道上隐藏交易
        String channel = DeviceUtil.getChannel(x.app());
        // getJiaoYiState decides per install channel whether the trade row and its divider stay
        // shown; false hides both.
        boolean jiaoYiState = UiUtils.getJiaoYiState(channel);
        if (!jiaoYiState) {
            jiaoyi_line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(jiaoyi_line, View.GONE);
            jiaoyi_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(jiaoyi_layout, View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Reports the tap to the GrowingIO SDK before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Tag taps map tag_one to tag_seven onto list indices 0 to 6 and open that category
            // page.
            case R.id.tag_one:
                startWeb(0);
                break;
            case R.id.tag_two:
                startWeb(1);
                break;
            case R.id.tag_three:
                startWeb(2);
                break;
            case R.id.tag_four:
                startWeb(3);
                break;
            case R.id.tag_five:
                startWeb(4);
                break;
            case R.id.tag_six:
                startWeb(5);
                break;
            case R.id.tag_seven:
                startWeb(6);
                break;
            case R.id.get_djq_648://领取或去使用代金券按钮
                // Logged-out users are sent to LoginActivity with request code 300, and nothing
                // else happens on this tap.
                if (!DataUtil.isLogin(mActivity)) {
                    IntentUtils.startAtyForResult(mActivity, LoginActivity.class, 300);
                    return;
                }
                // is_have "1" claims the voucher through getGift; "2" means it was already
                // claimed, so the stored giftCode is shown in a dialog; any other value does
                // nothing beyond the login check.
                if ("1".equals(mData.getGame_info().getGame_control_info().getIs_have())) {
                    //领取代金券
                    getGift();
                    UiUtils.onGameCoupon("coupon");
                } else if ("2".equals(mData.getGame_info().getGame_control_info().getIs_have())) {
                    //弹出复制代金券弹框 复制
                    DialogUtils.showGetGiftTip(mActivity, mData.getGame_info().getGame_control_info().getGiftCode());
                    UiUtils.onGameCoupon("coupon");
                }

                break;
            // Requires the hosting activity to be GameDetailActivityNew, whose trade fragment is
            // then shown.
            case R.id.jiaoyi_layout:

                ((GameDetailActivityNew) mActivity).jiaoYiFragment();

                break;
            case R.id.gift_layout://游戏礼包
                // The gift list screen receives only game_info, while the voucher screen below
                // receives the whole GameDetailInfo.
                mActivity.startActivity(GameGiftBagListActivity.generateIntent(mActivity, mData.getGame_info()));
                UiUtils.onGameCoupon("detail_gift");
                break;
            case R.id.djq_layout://游戏代金券
                mActivity.startActivity(GameVoucherListActivity.generateIntent(mActivity, mData));
                UiUtils.onGameCoupon("detail_coupon");
                break;

            case R.id.open_ser_layout:
                // With no kaifu_info a toast is shown; otherwise the dialog is built once from the
                // list present at that first tap and shown again on later taps.
                if (mData.getGame_info().getKaifu_info() == null || mData.getGame_info().getKaifu_info().size() <= 0) {
                    ToastUtil.showToast("动态开服 ");
                } else {
                    //开服详情
                    if (openServiceDialog == null) {
                        openServiceDialog = new OpenServiceDialog(mActivity, mData.getGame_info().getKaifu_info());
                    }
                    openServiceDialog.showBottomView(true);
                }

                break;

        }
    }

    /**
     * Builds the tag page URL from game_tag_url with the entry's id, type and title, and passes
     * the same title to AdWebViewActivity; position must be below list.size().
     */
    private void startWeb(int position) {
        GameClassify bean = list.get(position);
        IntentUtils.startAty(mActivity, AdWebViewActivity.class, "url", String.format(H5UrlConstants.game_tag_url, bean.getId(), list.get(position).getType(), getTitle(position)), "title", getTitle(position));
    }

    private String getTitle(int position) {
        return TextUtils.isEmpty(list.get(position).getTitle()) ? list.get(position).getTagname() : list.get(position).getTitle();
    }


    /**
     * Requests the voucher for gift_id. On success it switches the button to the use label, sets
     * is_have to "2" and stores giftCode in mData, so the next tap shows the code dialog instead
     * of claiming again; failure only shows a toast.
     */
    private void getGift() {
        DataRequestUtil.getInstance(mActivity)
                .getDjq(mData.getGame_info().getGame_control_info().getGift_id(),
                        new GetGiftCallBack() {
                            @Override
                            public void getGiftSuccess(String giftCode) {
                                getDjq648.setText("去使用");
                                mData.getGame_info().getGame_control_info().setIs_have("2");
                                mData.getGame_info().getGame_control_info().setGiftCode(giftCode);

                                //弹框领取代金券成功
                                DialogUtils.showGetGiftTip(mActivity, giftCode);
                            }

                            @Override
                            public void getGiftFaild() {
                                ToastUtil.showToast("领取失败");
                            }
                        });
    }


}
