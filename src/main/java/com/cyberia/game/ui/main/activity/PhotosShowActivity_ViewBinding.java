/*
 * Binds the photo gallery's four views into a PhotosShowActivity and routes clicks on the back
 * text to its no-argument onViewClicked. Lookups throw an exception that names the field if a view
 * is missing or has the wrong type. unbind may run only once; it clears the fields and removes the
 * one listener.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class PhotosShowActivity_ViewBinding implements Unbinder {
  private PhotosShowActivity target;

  /**
   * Kept only so unbind can remove the back text's click listener.
   */
  private View view7f0800b8;

  @UiThread
  public PhotosShowActivity_ViewBinding(PhotosShowActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosShowActivity_ViewBinding(final PhotosShowActivity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPage'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_text, "field 'backText' and method 'onViewClicked'");
    target.backText = Utils.castView(view, R.id.back_text, "field 'backText'", TextView.class);
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the click is passed on without the source view.
        target.onViewClicked();
      }
    });
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagText'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent_view, "field 'titleParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosShowActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.backText = null;
    target.tagText = null;
    target.titleParent = null;

    // The listener captures the target, so removing it stops the back text from holding a
    // reference to the activity.
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
  }
}
