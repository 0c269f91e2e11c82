/*
 * A base RxJava 1 subscriber for API calls whose items are BaseResponse objects. It shows a
 * loading dialog on start and cancels it on each event. Successful responses go to _onNext, and
 * everything else goes to _onError with a message. A response whose status reports failure is
 * turned into an error here rather than by the observable, and error code 1016 also clears stored
 * user data and opens LoginActivity. Toasts depend on two flags: showDialog governs server and
 * other errors, and netWorkErrorToast governs the offline message.
 */
package com.cyberia.game.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.ServerException;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.game.R;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import rx.Subscriber;
import rx.exceptions.OnErrorFailedException;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    protected abstract void _onNext(T t);

    protected abstract void _onError(String msg);

    /**
     * The loading dialog text. It stays null when the (context, showDialog, netWorkErrorToast)
     * constructor is used.
     */
    private String msg;

    private Context mContext;
    private boolean showDialog = true;
    private boolean netWorkErrorToast = true;

    /**
     * @param context
     * @param msg         提示信息
     * @param showDialog  是否显示dialog
     */
    public RxSubscriber(Context context, String msg, boolean showDialog) {
        mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    /**
     * @param context
     * @param showDialog  是否显示dialog
     */
    public RxSubscriber(Context context, boolean showDialog, boolean netWorkErrorToast) {
        mContext = context;
        this.showDialog = showDialog;
        this.netWorkErrorToast = netWorkErrorToast;
    }

    /**
     * Affects onStart only if called before subscribing. After that, it decides whether later
     * events cancel the dialog.
     */
    public void showDialog() {
        this.showDialog = true;
    }

    public void hideDialog() {
        this.showDialog = false;
    }

    public RxSubscriber(Context context) {
        this(context, "", true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "", showDialog);
    }

    @Override
    public void onCompleted() {
        if (showDialog) LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog){
            try {
                // The context must be an Activity; otherwise the cast fails, the exception is
                // printed and no dialog appears.
                LoadingDialog.showDialogForLoading((Activity) mContext, msg, false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onNext(T t) {
        if (showDialog) LoadingDialog.cancelDialogForLoading();
        // T must be a BaseResponse subclass; anything else fails this cast.
        BaseResponse response = (BaseResponse) t;
        // succeed == 0 marks a failure, and any other value sends t to _onNext.
        if (response.getStatus().getSucceed() == 0) {
            String msg = response.getStatus().getError_desc();
            if(response.getStatus().getError_code()==1016){
                DataUtil.clearData(mContext);
                Intent intent = new Intent(mContext,LoginActivity.class);
                mContext.startActivity(intent);
            }
            // This calls the private onError(String) overload, so a failed response skips the
            // connectivity check in onError(Throwable).
            onError(msg);
        } else {
            _onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) LoadingDialog.cancelDialogForLoading();
        e.printStackTrace();
        //网络异常
        if(!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())){
            try {
                if (e instanceof OnErrorFailedException){
                    Log.d("rxsubscriber", "onError: 111111" );
                }else {
                    onNetError(BaseApplication.getAppContext().getString(R.string.no_net));
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }else {
            if (e instanceof ServerException) {
                onError(e.getMessage());
            } else {
                LogUtils.loge("图库的问题定位分析"+"  "+e.getMessage());
                onError(e.getMessage());
            }
        }

    }
    private void onError(String msg) {
        // An empty message raises no toast but still reaches _onError.
        if (showDialog && !StringUtil.isEmpty(msg)) {
            ToastUitl.showShort(msg);
        }
        _onError(msg);
    }
    private void onNetError(String msg) {
        if (netWorkErrorToast) {
            ToastUitl.showShort(msg);
        }
        _onError(msg);
    }
}
