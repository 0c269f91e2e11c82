/*
 * Connects ComplaintFeedbackActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's fields, and routes clicks on the three labels to onViewClicked
 * through debouncing listeners. unbind reverses this once: it clears the activity's fields and
 * detaches the listeners, and a second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class ComplaintFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ComplaintFeedbackActivity target;

    /**
     * The three clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View view7f0800b4;
    private View view7f08028a;
    private View view7f080276;

    public ComplaintFeedbackActivity_ViewBinding(ComplaintFeedbackActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintFeedbackActivity_ViewBinding(final ComplaintFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method from the description string, if the
        // id is missing from the layout; castView does the same when the view has another type.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        view7f0800b4 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one is handled,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        target.gameTypeView = Utils.findRequiredViewAsType(source, R.id.game_type_view, "field 'gameTypeView'", ImageFilterView.class);
        target.gameRankView = Utils.findRequiredViewAsType(source, R.id.game_rank_view, "field 'gameRankView'", ImageFilterView.class);
        view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
        target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
        view7f08028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
        target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
        view7f080276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintFeedbackActivity target = this.target;
        // The first call nulls target, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.viewPage = null;
        target.gameTypeView = null;
        target.gameRankView = null;
        target.gameTypeText = null;
        target.gameRankText = null;

        // Clearing the listeners drops the anonymous listeners' hold on the activity.
        view7f0800b4.setOnClickListener(null);
        view7f0800b4 = null;
        view7f08028a.setOnClickListener(null);
        view7f08028a = null;
        view7f080276.setOnClickListener(null);
        view7f080276 = null;
    }
}
