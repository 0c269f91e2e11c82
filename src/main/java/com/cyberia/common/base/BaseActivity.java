/*
 * Shared activity base in which onCreate fixes the setup order every screen relies on. The
 * remaining helpers work by id lookups on the common title bar, the window and the content root,
 * and do nothing when a layout lacks the view. The navigation and toast shortcuts save building an
 * Intent or a Toast each time.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout from getLayoutId(), binds the views, creates mPresenter from the type
 * argument with this screen as its view, then calls initView(). Screens with a title bar include
 * layout/common_title.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    /**
     * Null when the type argument cannot be turned into an instance (see TUtil.getT), so
     * subclasses must check it before use.
     */
    public T mPresenter;
    public Context mContext;
    /**
     * The runtime subclass name, so each screen logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before binding, since ButterKnife looks the annotated views up in
        // it. The presenter is attached after binding so that its onStart, called from setVM,
        // already sees bound views, and initView runs last with both ready.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = TUtil.attach(this, this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void showTitle(String title) {
        // The default back action closes the screen; going through OnNoDoubleClickListener keeps a
        // quick second tap from calling finish twice.
        showTitle(title, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    public void showTitle(String title, OnNoDoubleClickListener backListener) {
        TextView name = findViewById(R.id.title_name);
        if (name != null) name.setText(title);
        View back = findViewById(R.id.title_back);
        if (back != null) back.setOnClickListener(backListener);
    }

    public void showRightTitleView(boolean show, String text, View.OnClickListener listener) {
        TextView right = findViewById(R.id.title_right);
        // Without the view, the show flag is ignored as well as the text and the listener.
        if (right == null) return;
        right.setText(text);
        right.setOnClickListener(listener);
        showRightTitleView(show);
    }

    public void showRightTitleView(boolean show) {
        View right = findViewById(R.id.title_right);
        if (right != null) right.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void SetStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setFitsSystemWindows(boolean fits) {
        // The first child of android.R.id.content is the root of the layout given to
        // setContentView; an empty content view leaves nothing to change.
        View content = findViewById(android.R.id.content);
        if (content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 0) {
            ((android.view.ViewGroup) content).getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
