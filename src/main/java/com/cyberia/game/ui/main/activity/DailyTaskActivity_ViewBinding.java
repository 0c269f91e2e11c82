/*
 * Binds DailyTaskActivity's annotated fields to views found by id under a source view. Clicks on
 * the back view and the four task rows are routed to the activity's onViewClicked, which tells
 * them apart by view id. The clickable views are also kept in fields here so that unbind can
 * detach their listeners. A binding serves one target: unbind clears every field it set, and a
 * second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class DailyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private DailyTaskActivity target;

  /**
   * These view fields are kept only so unbind can remove the click listeners.
   */
  private View rlBackView;

  private View rlYiView;

  private View rlErView;

  private View rlSanView;

  private View rlSiView;

  public DailyTaskActivity_ViewBinding(DailyTaskActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DailyTaskActivity_ViewBinding(final DailyTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in the message, if the id is not
    // found. A layout missing any of these views therefore fails here at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores taps that come before its re-enable post runs, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status labels and backgrounds get typed lookups but no listeners; the activity repaints
    // them and does not handle taps on them.
    target.tvYxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_yx_lingqu, "field 'tvYxLingqu'", TextView.class);
    target.rlYxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_yx_lingqu, "field 'rlYxLingqu'", RelativeLayout.class);
    target.tvScLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sc_lingqu, "field 'tvScLingqu'", TextView.class);
    target.rlScLingqu = Utils.findRequiredViewAsType(source, R.id.rl_sc_lingqu, "field 'rlScLingqu'", RelativeLayout.class);
    target.tvWxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_wx_lingqu, "field 'tvWxLingqu'", TextView.class);
    target.rlWxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_wx_lingqu, "field 'rlWxLingqu'", RelativeLayout.class);
    target.tvQqLingqu = Utils.findRequiredViewAsType(source, R.id.tv_qq_lingqu, "field 'tvQqLingqu'", TextView.class);
    target.rlQqLingqu = Utils.findRequiredViewAsType(source, R.id.rl_qq_lingqu, "field 'rlQqLingqu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_yi, "field 'rlYi' and method 'onViewClicked'");
    target.rlYi = Utils.castView(view, R.id.rl_yi, "field 'rlYi'", RelativeLayout.class);
    rlYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_er, "field 'rlEr' and method 'onViewClicked'");
    target.rlEr = Utils.castView(view, R.id.rl_er, "field 'rlEr'", RelativeLayout.class);
    rlErView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_san, "field 'rlSan' and method 'onViewClicked'");
    target.rlSan = Utils.castView(view, R.id.rl_san, "field 'rlSan'", RelativeLayout.class);
    rlSanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_si, "field 'rlSi' and method 'onViewClicked'");
    target.rlSi = Utils.castView(view, R.id.rl_si, "field 'rlSi'", RelativeLayout.class);
    rlSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvYxLingqu = null;
    target.rlYxLingqu = null;
    target.tvScLingqu = null;
    target.rlScLingqu = null;
    target.tvWxLingqu = null;
    target.rlWxLingqu = null;
    target.tvQqLingqu = null;
    target.rlQqLingqu = null;
    target.rlYi = null;
    target.rlEr = null;
    target.rlSan = null;
    target.rlSi = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlYiView.setOnClickListener(null);
    rlYiView = null;
    rlErView.setOnClickListener(null);
    rlErView = null;
    rlSanView.setOnClickListener(null);
    rlSanView = null;
    rlSiView.setOnClickListener(null);
    rlSiView = null;
  }
}
