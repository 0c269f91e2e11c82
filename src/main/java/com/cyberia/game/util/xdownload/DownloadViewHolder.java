/*
 * Base for list rows that carry a download button. The constructor fills every @ViewInject field
 * of the subclasses by view id. setData stores the item and Activity, then calls refreshView.
 * DownloadManager hands the row its task through update and then drives the abstract callbacks, on
 * the main thread except for onWaiting, which runs on startDownload's caller thread.
 */
package com.cyberia.game.util.xdownload;

import android.app.Activity;
import android.view.View;

import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.view.annotation.ViewInject;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 带下载按钮的条目: 构造时按 @ViewInject 找到各个 View, setData 后 refreshView 填充;
 * DownloadManager 把任务交给它 (update) 并回调下载过程.
 */
public abstract class DownloadViewHolder<T> {
    public View convertView;
    protected T mData;
    protected Activity mActivity;
    protected DownloadInfo downloadInfo;

    public DownloadViewHolder(View itemView) {
        convertView = itemView;
        // Walks from the concrete class up to, but not including, this base, so fields of
        // intermediate subclasses are filled too. This runs in the base constructor, before
        // subclass field initializers, so an initializer on an injected field would overwrite the
        // view.
        for (Class<?> c = getClass(); c != DownloadViewHolder.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                try {
                    field.setAccessible(true);
                    // A missing id leaves the field null, since findViewById then returns null.
                    field.set(this, itemView.findViewById(inject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Data and Activity are stored before refreshView, so an override can read them.
     */
    public void setData(T data, Activity activity) {
        mData = data;
        mActivity = activity;
        refreshView();
    }

    /** DownloadManager 开始任务时把它的 DownloadInfo 交给条目. */
    void update(DownloadInfo info) {
        // Package-private, so only classes in xdownload such as DownloadManager set it.
        downloadInfo = info;
    }

    public abstract void refreshView();

    public abstract void onWaiting();

    public abstract void onStarted();

    public abstract void onLoading(long total, long current);

    public abstract void onSuccess(File result);

    public abstract void onError(Throwable ex, boolean isOnCallback);

    public abstract void onCancelled(Callback.CancelledException cex);

    public abstract void onRemoved();

    public abstract void onInstalled();
}
