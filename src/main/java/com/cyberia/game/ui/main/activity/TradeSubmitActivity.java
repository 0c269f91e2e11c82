/*
 * Collects a sale listing. Picking a game from the recently played list sets gameId, and picking
 * one of its roles sets altId and fills the server field. Picked images are copied into the cache
 * and uploaded one at a time, and each returned URL is added to pics. submit checks the fields in
 * form order and hands them, with pics, to the presenter; submitTradeSuccess then closes the
 * screen. Changing the game clears the chosen alt, so the alt always belongs to the current game.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.TradeContract;
import com.cyberia.game.ui.manager.presenter.TradePresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.CirclePercentView;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.AfterTextWatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Sell an alt account: pick one of the games played and one of its alts, server, price (the fee shown),
 * title, description, second password and screenshots (uploaded one by one, the progress in the ring), submit.
 */
public class TradeSubmitActivity extends BaseActivity<TradePresenter> implements TradeContract.View {
    /** The platform's fee in percent and the lowest price, as the server's config has them. */
    static final int FEE_PERCENT = 5;
    /**
     * Prices below this are refused in submit, and the value is also the format argument of every
     * hint.
     */
    static final int MIN_PRICE = 6;
    /**
     * Upper bound on pics, checked before the picker opens and again when the picked list is
     * trimmed.
     */
    static final int MAX_PICS = 6;
    /**
     * Request code that onActivityResult matches to tell the image pick apart.
     */
    static final int PICK_IMAGES = 1;

    @BindView(R.id.game_text)
    TextView gameText;
    @BindView(R.id.select_game_parent)
    RelativeLayout selectGameParent;
    @BindView(R.id.xh_username_text)
    TextView xhUsernameText;
    @BindView(R.id.select_xh_parent)
    RelativeLayout selectXhParent;
    @BindView(R.id.game_qf_edit)
    EditText gameQfEdit;
    @BindView(R.id.price_edit)
    EditText priceEdit;
    @BindView(R.id.poundage_text)
    TextView poundageText;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.second_pwd_edit)
    EditText secondPwdEdit;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    @BindView(R.id.ll_zi)
    LinearLayout ll_zi;
    @BindView(R.id.cpv)
    CirclePercentView cpv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_tishis)
    TextView tv_tishis;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;

    /**
     * An empty string means not chosen, and the alt picker and submit both test for it.
     */
    String gameId = "";
    String altId = "";
    /**
     * Holds uploaded URLs, not local files. picAdapter is built on this same list, so changes here
     * show after notifyDataSetChanged.
     */
    final ArrayList<String> pics = new ArrayList<>();
    ArrayAdapter<String> picAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_submit;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.trade_sell_title));
        tv_tishis.setText(getString(R.string.trade_fee_rule, FEE_PERCENT, MIN_PRICE));
        priceEdit.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0, so clearing the price shows a fee of 0.
                int price = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                // Rounds the fee up to a whole unit. For example, price 10 gives (50+99)/100 = 1,
                // leaving 9, and price 100 gives 5, leaving 95.
                int fee = (price * FEE_PERCENT + 99) / 100;
                poundageText.setText(getString(R.string.trade_poundage, fee, price - fee));
            }
        });
        picAdapter = new ArrayAdapter<String>(mContext, 0, pics) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
                // Each thumbnail is 80dp tall, scaled by the display density.
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * getResources().getDisplayMetrics().density)));
                ImageLoaderUtils.displayCorners(mContext, image, getItem(position));
                return image;
            }
        };
        noScrollgridview.setAdapter(picAdapter);
        // Tapping a picture removes its URL from pics, which frees a slot for another upload.
        noScrollgridview.setOnItemClickListener((parent, view, position, id) -> {
            pics.remove(position);
            picAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.select_game_parent, R.id.select_xh_parent, R.id.photo_add_icon, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Every button here needs a login, so the check comes before the switch.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.select_game_parent:
                DataRequestUtil.getInstance(mContext).getRecentlyGameList(0, data -> {
                    final List<GameInfo.GameListBean> games = data.getGame_list();
                    // names is built in the same order as games, so the dialog's which index maps
                    // straight back to a game.
                    String[] names = new String[games.size()];
                    for (int i = 0; i < names.length; i++) names[i] = games.get(i).getGame_name();
                    new AlertDialog.Builder(mContext).setTitle(R.string.trade_pick_game).setItems(names, (dialog, which) -> {
                        gameId = games.get(which).getGame_id();
                        gameText.setText(names[which]);
                        // Clearing the alt forces a new pick for the newly chosen game.
                        altId = "";
                        xhUsernameText.setText("");
                    }).show();
                });
                break;
            case R.id.select_xh_parent:
                // Roles are fetched per game, so there is nothing to list until a game is picked.
                if (gameId.isEmpty()) {
                    showShortToast(getString(R.string.trade_need_game));
                    break;
                }
                DataRequestUtil.getInstance(mContext).seacherRoleInfo(gameId, roles -> {
                    String[] names = new String[roles.size()];
                    for (int i = 0; i < names.length; i++) {
                        // Each choice shows alt, role and server, so alts with the same name on
                        // different servers can be told apart.
                        names[i] = getString(R.string.trade_alt_choice, roles.get(i).getAlt_name(), roles.get(i).getRole_name(), roles.get(i).getServer_name());
                    }
                    new AlertDialog.Builder(mContext).setTitle(R.string.trade_pick_alt).setItems(names, (dialog, which) -> {
                        SelectQufuBean role = roles.get(which);
                        altId = role.getId();
                        xhUsernameText.setText(role.getAlt_name());
                        // The server field is prefilled from the role but stays editable, and
                        // submit reads the field rather than the role.
                        gameQfEdit.setText(role.getServer_name());
                    }).show();
                });
                break;
            case R.id.photo_add_icon:
                // With MAX_PICS URLs already held, the picker never opens.
                if (pics.size() >= MAX_PICS) {
                    showShortToast(getString(R.string.trade_max_pics, MAX_PICS));
                    break;
                }
                // EXTRA_ALLOW_MULTIPLE lets pickers return several images in ClipData. A single
                // pick comes back in getData, and onActivityResult handles both.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_IMAGES);
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    /** Each missing field stops the submit with its hint. */
    private void submit() {
        String price = priceEdit.getText().toString();
        int hint = 0;
        // The first failing check wins, so with no game and no price only the game hint shows.
        if (gameId.isEmpty()) hint = R.string.trade_need_game;
        else if (altId.isEmpty()) hint = R.string.trade_need_alt;
        else if (TextUtils.isEmpty(gameQfEdit.getText())) hint = R.string.trade_need_server;
        else if (price.isEmpty() || Integer.parseInt(price) < MIN_PRICE) hint = R.string.trade_need_price;
        else if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) hint = R.string.trade_need_title;
        else if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) hint = R.string.trade_need_content;
        else if (TextUtils.isEmpty(secondPwdEdit.getText())) hint = R.string.trade_need_password;
        if (hint != 0) {
            // MIN_PRICE is passed to every hint, and strings without a placeholder ignore it.
            showShortToast(getString(hint, MIN_PRICE));
            return;
        }
        mPresenter.submitTrade(gameId, altId, gameQfEdit.getText().toString(), price, titleEdit.getText().toString().trim(),
                contentEdit.getText().toString().trim(), secondPwdEdit.getText().toString(), pics);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results are ignored.
        if (requestCode != PICK_IMAGES || resultCode != RESULT_OK || data == null) return;
        List<Uri> picked = new ArrayList<>();
        // A multi-select answer arrives as ClipData, which is checked before the single getData
        // URI.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) picked.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        while (picked.size() > MAX_PICS - pics.size()) picked.remove(picked.size() - 1);
        // The loop above drops picks from the end down to the free slots. With 4 pics held and 5
        // picked, 6 minus 4 leaves 2, so three are dropped, and with no slot free nothing remains.
        if (picked.isEmpty()) return;
        ll_zi.setVisibility(View.VISIBLE);
        // The ring restarts at 0 for each batch.
        cpv.setPercent(0);
        upload(picked, 0);
    }

    /** Uploads the picked images one after another; the ring shows how many are done. */
    private void upload(final List<Uri> picked, final int index) {
        // Recursion ends after the last item, when the index equals the batch size, and the
        // progress row is hidden.
        if (index == picked.size()) {
            ll_zi.setVisibility(View.GONE);
            return;
        }
        // The file name depends only on the index, so each batch overwrites the previous batch's
        // cache files.
        File file = new File(getCacheDir(), "trade_pic_" + index);
        try (InputStream in = getContentResolver().openInputStream(picked.get(index)); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copying stops when read returns -1 at the end of the stream, or on a zero-length
            // read.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            // An unreadable image is skipped with a toast and the chain moves on, so one bad item
            // doesn't stop the rest.
            showShortToast(getString(R.string.trade_pic_unreadable));
            upload(picked, index + 1);
            return;
        }
        DataRequestUtil.getInstance(mContext).uploadImagePublicOss(file.getPath(), info -> {
            pics.add(info.getUrl());
            picAdapter.notifyDataSetChanged();
            // Shows the percent of the batch done. For example, the second of three gives 2*100/3
            // = 66.
            cpv.setPercent((index + 1) * 100 / picked.size());
            upload(picked, index + 1);
        }, message -> {
            showShortToast(message);
            // A failed upload toasts the server's message and the chain moves on to the next
            // image.
            upload(picked, index + 1);
        });
    }

    @Override
    public void submitTradeSuccess() {
        // Only the presenter's success closes the screen, so after a failed submit the form keeps
        // its input.
        showShortToast(getString(R.string.trade_submitted));
        finish();
    }

    /**
     * These TradeContract.View callbacks serve the detail screen and stay empty here.
     */
    @Override
    public void getTradeDetailSuccess(TradeInfo.AccountListBean trade) {
    }

    @Override
    public void getTradeDetailFail() {
    }

    @Override
    public void buyTradeSuccess() {
    }

    @Override
    public void collectTradeSuccess(boolean collected) {
    }
}
