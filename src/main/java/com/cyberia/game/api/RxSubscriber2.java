/*
 * Runs the same subscriber flow as RxSubscriber, but for BaseResponse2 items, whose status is a
 * single integer code. Code 0 is success and goes to _onNext; any other code becomes an error,
 * with getMsg as its text. Code 1016 clears stored user data and opens LoginActivity before the
 * error is raised. Dialog handling and the showDialog and netWorkErrorToast toast rules match
 * RxSubscriber.
 */
package com.cyberia.game.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.basebean.BaseResponse2;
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

public abstract class RxSubscriber2<T> extends Subscriber<T> {

    protected abstract void _onNext(T t);

    protected abstract void _onError(String msg);

    private String msg;

    private Context mContext;
    private boolean showDialog = true;
    private boolean netWorkErrorToast = true;

    /**
     * Leaves netWorkErrorToast at true.
     */
    public RxSubscriber2(Context context, String msg,boolean showDialog){
        mContext=context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    /**
     * Leaves msg null, so onStart passes null as the dialog text.
     */
    public RxSubscriber2(Context context, boolean showDialog,boolean netWorkErrorToast){
        mContext=context;
        this.showDialog = showDialog;
        this.netWorkErrorToast = netWorkErrorToast;
    }

    /**
     * Only changes the flag. It affects onStart if called before subscribing, and otherwise only
     * whether later events cancel the dialog.
     */
    public void showDialog() {
        this.showDialog = true;
    }
    public void hideDialog() {
        this.showDialog = false;
    }

    public RxSubscriber2(Context context){
        this(context,"",true);
    }

    public RxSubscriber2(Context context, boolean showDialog) {
        this(context,"",showDialog);
    }

    @Override
    public void onCompleted() {
        if(showDialog)LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(showDialog){
            try {
                // The context must be an Activity; otherwise the cast fails, the exception is
                // printed and no dialog appears.
                LoadingDialog.showDialogForLoading((Activity)mContext,msg,false);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onNext(T t) {
        // The dialog is cancelled before the code is checked, so it closes on success and failure
        // alike.
        if(showDialog)LoadingDialog.cancelDialogForLoading();
        // T must be a BaseResponse2 subclass; anything else fails this cast.
        BaseResponse2 response = (BaseResponse2) t;
            Integer msg_code=response.getCode();
            // The opposite sense to RxSubscriber's succeed flag, where 0 means failure.
            if (msg_code == 0) {
                _onNext(t);
            } else {
                String msg=response.getMsg();
                if(response.getCode()==1016){
                    DataUtil.clearData(mContext);
                    Intent intent = new Intent(mContext,LoginActivity.class);
                    mContext.startActivity(intent);
                }
                // Goes through the private onError(String), so the toast follows showDialog and
                // netWorkErrorToast plays no part.
                onError(msg);

            }
    }

    @Override
    public void onError(Throwable e) {
        if(showDialog)LoadingDialog.cancelDialogForLoading();
        e.printStackTrace();
        // Connectivity decides the path. Offline errors become the no_net message unless they are
        // OnErrorFailedException. Online, every error reaches _onError with its message.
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
    private void onError(String msg){
        // An empty message gets no toast but still reaches _onError.
        if (showDialog&&!StringUtil.isEmpty(msg)) {
            ToastUitl.showShort(msg);
        }
       _onError(msg);
    }
    /**
     * The offline message's toast depends on netWorkErrorToast alone, whatever showDialog is.
     */
    private void onNetError(String msg){
        if (netWorkErrorToast) {
            ToastUitl.showShort(msg);
        }
        _onError(msg);
    }

}
