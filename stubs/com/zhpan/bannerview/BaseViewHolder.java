/*
 * Stand-in for zhpan BannerViewPager's BaseViewHolder (3.1 API), which is not served: a page's holder,
 * filled by bindData.
 */
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, int position, int pageSize);

    protected <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }
}
