/*
 * A voucher list screen. load asks getVouchers for Pagination(1, 20) with an empty filter, then
 * rebuilds the rows from the reply. Each row reads taken or takeable, followed by game name,
 * voucher name and end time. A tap sends a logged-out user to login or takes an untaken voucher.
 * After a successful take, load runs again, so the row comes back marked taken.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.LingkzxBack;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

/** Voucher centre: the vouchers on offer (getVouchers); tapping one not yet taken takes it (receiveVoucher). */
public class BringStockCenterActivity extends BaseActivity {
    /**
     * The container that load clears and refills; each reload replaces every row.
     */
    LinearLayout rows;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, BringStockCenterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.voucher_center_title));
        rows = findViewById(R.id.ll_rows);
        load();
    }

    private void load() {
        DataRequestUtil.getInstance(this).getVouchers(new Pagination(1, 20), "", new LingkzxBack() {
            @Override
            public void getCallBack(NewVoucherList data) {
                // Cleared first, so a reload after a take does not append a second copy of the
                // rows.
                rows.removeAllViews();
                // A null list ends the loop at once and leaves the container empty.
                for (int i = 0; data.getList() != null && i < data.getList().size(); i++) addRow(data.getList().get(i));
            }
        });
    }

    private void addRow(final NewVoucherList.VoucherBean voucher) {
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_home_text_row, rows, false);
        row.setText(getString(voucher.getIs_receive() == 1 ? R.string.voucher_taken : R.string.voucher_take,
                voucher.getGame_name(), voucher.getName(), voucher.getEnd_time()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked when the row is tapped, so a user who signs in and comes back
                // can take vouchers without a reload. An is_receive of 1 marks a voucher already
                // taken, and taps on such rows do nothing.
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(LoginActivity.class);
                } else if (voucher.getIs_receive() != 1) {
                    DataRequestUtil.getInstance(mContext).receiveVoucher(mContext, voucher.getId(), voucher.getGame_id(), new ReceiveVoucherCallBack() {
                        @Override
                        public void getCallBack() {
                            load();
                        }
                    });
                }
            }
        });
        rows.addView(row);
    }
}
