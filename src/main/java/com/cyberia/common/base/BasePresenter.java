/*
 * Presenter base holding the view, its context and an RxManager for requests. TUtil.attach sets
 * mContext and then calls setVM, which stores the view before calling the onStart hook, so
 * overrides can use both.
 */
package com.cyberia.common.base;

import android.content.Context;

import com.cyberia.common.baserx.RxManager;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BasePresenter<V> {
    public Context mContext;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v) {
        this.mView = v;
        this.onStart();
    }

    public void onStart() {
    }

    /** A request body carrying obj as JSON. */
    protected static RequestBody jsonBody(JSONObject obj) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }
}
