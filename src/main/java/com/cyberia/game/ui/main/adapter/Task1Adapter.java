/*
 * Binds task rows through BaseQuickAdapter. Each row shows the title, a "+amount" reward (amount
 * 50 shows "+50") and a status button derived from the taked and completed flags.
 */
package com.cyberia.game.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTask2Bean;

/** Task rows: title, reward, and the state button (to do / claim / done). */
public class Task1Adapter extends BaseQuickAdapter<NewTask2Bean.TaskInfoDTO, BaseViewHolder> {

    public Task1Adapter() {
        super(R.layout.item_task_1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewTask2Bean.TaskInfoDTO item) {
        boolean done = item.getTaked() == 1;
        // taked 1 means done whatever completed is; taked 0 with completed 1 means claimable; both
        // 0 means still to do. Only the done state changes the background, so claimable and to-do
        // rows share the yellow background.
        boolean claim = !done && item.getCompleted() == 1;
        holder.setText(R.id.tv_task_title, item.getTitle())
                .setText(R.id.tv_task_reward, "+" + item.getAmount())
                .setText(R.id.tv_task_status, done ? "已完成" : claim ? "领取" : "去完成")
                .setBackgroundResource(R.id.tv_task_status, done ? R.drawable.botton_yuan_dd14 : R.drawable.botton_yuan_huang);
    }
}
