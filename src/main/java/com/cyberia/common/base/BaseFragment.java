/*
 * Fragment counterpart of BaseActivity, with the setup split across two lifecycle callbacks: views
 * are inflated, bound and given a presenter in onCreateView, and initView waits for onViewCreated.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base page: inflates getLayoutResource(), binds the views, creates mPresenter from the type argument
 * with this page as its view, then calls initView().
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    public T mPresenter;
    public Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting activity, not the fragment, serves as the presenter's context and the toast
        // context.
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = TUtil.attach(this, mContext);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Running here rather than in onCreateView means getView() already returns the inflated
        // root.
        initView();
    }

    protected abstract int getLayoutResource();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showShortToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
