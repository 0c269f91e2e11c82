/*
 * Looks up each of HandPickFragmentNew's views by id in the given root and stores it in the
 * fragment's field, failing at once if a view is missing or has the wrong type. Four views also
 * get a debouncing click listener that forwards to the fragment's onViewClicked. Those four views
 * are kept in this object so that unbind can remove their listeners after the fragment's fields
 * are cleared. unbind may run once: it nulls every bound field, and a second call throws.
 */
package com.cyberia.game.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.adapter.RecyclerViewIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds HandPickFragmentNew's views from its layout, routes the floating ad, its close button, the
 * sign image and the capsule footer to onViewClicked, and releases all of them in unbind.
 */
public class HandPickFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses it both to reach the fragment and to
   * detect a repeated call.
   */
  private HandPickFragmentNew target;

  /**
   * References to the views that carry listeners, held here because unbind clears the fragment's
   * own fields first and one of these views has no field at all.
   */
  private View viewAdvImage;
  private View viewAdvClose;
  private View viewSignImage;
  private View viewZbtjBottom;

  @UiThread
  public HandPickFragmentNew_ViewBinding(final HandPickFragmentNew target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the field, and then
    // given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    // The viewpager id is bound as a RecyclerView, so the view with that id in the layout must be
    // one.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hIndicator = Utils.findRequiredViewAsType(source, R.id.hIndicator, "field 'hIndicator'", RecyclerViewIndicator.class);
    target.rl_flk = Utils.findRequiredViewAsType(source, R.id.rl_flk, "field 'rl_flk'", RelativeLayout.class);
    target.rl_quanbu = Utils.findRequiredViewAsType(source, R.id.rl_quanbu, "field 'rl_quanbu'", RelativeLayout.class);
    target.rl_zbtj = Utils.findRequiredViewAsType(source, R.id.rl_zbtj, "field 'rl_zbtj'", RelativeLayout.class);
    target.adv_layout = Utils.findRequiredViewAsType(source, R.id.adv_layout, "field 'adv_layout'", RelativeLayout.class);
    target.iv_bga_one = Utils.findRequiredViewAsType(source, R.id.iv_bga_one, "field 'iv_bga_one'", ImageFilterView.class);
    target.banner_main_zbtj = Utils.findRequiredViewAsType(source, R.id.banner_main_zbtj, "field 'banner_main_zbtj'", BGABanner.class);
    // Found once as a View so that the same reference serves both the typed field and the
    // listener; the description names both the field and the method for any error.
    view = Utils.findRequiredView(source, R.id.adv_image, "field 'adv_image' and method 'onViewClicked'");
    target.adv_image = Utils.castView(view, R.id.adv_image, "field 'adv_image'", ImageView.class);
    viewAdvImage = view;
    // The debouncing listener ignores clicks that arrive before its reset runs, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same onViewClicked with the clicked view, so that method has to
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adv_close, "field 'adv_close' and method 'onViewClicked'");
    target.adv_close = Utils.castView(view, R.id.adv_close, "field 'adv_close'", ImageView.class);
    viewAdvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hIndicator_layout = Utils.findRequiredViewAsType(source, R.id.hIndicator_layout, "field 'hIndicator_layout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
    // The field is signImage while the id is sign_image; the error text uses the field name.
    view = Utils.findRequiredView(source, R.id.sign_image, "field 'signImage' and method 'onViewClicked'");
    target.signImage = Utils.castView(view, R.id.sign_image, "field 'signImage'", ImageView.class);
    viewSignImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_zbtj_bottom has a click and no field.
    view = Utils.findRequiredView(source, R.id.ll_zbtj_bottom, "method 'onViewClicked'");
    // Kept only so unbind can detach this listener, since the fragment has no field for this view.
    viewZbtjBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPickFragmentNew target = this.target;
    // Catches a second unbind; after the first call there is no binding left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind fails at the check above.
    this.target = null;

    // Clearing the fields leaves the fragment holding no references into a view tree it no longer
    // shows, which would otherwise keep that tree reachable.
    target.tv_time = null;
    target.recyclerview = null;
    target.mPager = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.hIndicator = null;
    target.rl_flk = null;
    target.rl_quanbu = null;
    target.rl_zbtj = null;
    target.adv_layout = null;
    target.iv_bga_one = null;
    target.banner_main_zbtj = null;
    target.adv_image = null;
    target.adv_close = null;
    target.hIndicator_layout = null;
    target.loadingLayout = null;
    target.signImage = null;

    // Listeners are removed through this object's own references, because the fragment's fields
    // are already null. The anonymous listeners hold target, so leaving them attached would keep
    // the fragment reachable from the views.
    viewAdvImage.setOnClickListener(null);
    viewAdvImage = null;
    viewAdvClose.setOnClickListener(null);
    viewAdvClose = null;
    viewSignImage.setOnClickListener(null);
    viewSignImage = null;
    viewZbtjBottom.setOnClickListener(null);
    viewZbtjBottom = null;
  }
}
