/*
 * Binds DailyTask1Activity's four status views from its layout and sends clicks on the back view
 * and the sign-in row to onViewClicked. unbind clears those fields and listeners, and may run only
 * once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class DailyTask1Activity_ViewBinding implements Unbinder {
    private DailyTask1Activity target;

    /**
     * Only the two clickable views are kept. They are not fields of the activity, so these
     * references are unbind's only way to reach them.
     */
    private View view7f080369;
    private View view7f0808be;

    public DailyTask1Activity_ViewBinding(DailyTask1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DailyTask1Activity_ViewBinding(final DailyTask1Activity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // missing any of these views fails at binding time instead of later.
        target.ifvSignInBg = Utils.findRequiredViewAsType(source, R.id.ifv_daily_sign_in_bg, "field 'ifvSignInBg'", ImageFilterView.class);
        target.tvSignInStatus = Utils.findRequiredViewAsType(source, R.id.tv_daily_sign_in_status, "field 'tvSignInStatus'", TextView.class);
        target.ifvLoginGameBg = Utils.findRequiredViewAsType(source, R.id.ifv_daily_login_game_bg, "field 'ifvLoginGameBg'", ImageFilterView.class);
        target.tvLoginGame = Utils.findRequiredViewAsType(source, R.id.tv_daily_login_game_status, "field 'tvLoginGame'", TextView.class);
        View view;
        // Found only for its click, as the "method" description says; the view is not stored in
        // the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080369 = view;
        // Debounced so a quick double tap finishes the screen or opens sign-in just once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_daily_sign_in, "method 'onViewClicked'");
        view7f0808be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DailyTask1Activity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ifvSignInBg = null;
        target.tvSignInStatus = null;
        target.ifvLoginGameBg = null;
        target.tvLoginGame = null;

        // Detaching the listeners drops their hold on the activity.
        view7f080369.setOnClickListener(null);
        view7f080369 = null;
        view7f0808be.setOnClickListener(null);
        view7f0808be = null;
    }
}
