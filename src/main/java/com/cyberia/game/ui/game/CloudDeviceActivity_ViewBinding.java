/*
 * Looks up three views of CloudDeviceActivity (a background image, a rotating loading image and
 * the loading overlay), stores them in its fields, and clears them again in unbind.
 */
package com.cyberia.game.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class CloudDeviceActivity_ViewBinding implements Unbinder {
  private CloudDeviceActivity target;

  public CloudDeviceActivity_ViewBinding(CloudDeviceActivity target) {
    // Without an explicit root, views are searched from the activity's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CloudDeviceActivity_ViewBinding(CloudDeviceActivity target, View source) {
    this.target = target;

    target.bg_garden = Utils.findRequiredViewAsType(source, R.id.bg_garden, "field 'bg_garden'", ImageView.class);
    target.rotatingImage = Utils.findRequiredViewAsType(source, R.id.rotatingImage, "field 'rotatingImage'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CloudDeviceActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_garden = null;
    target.rotatingImage = null;
    target.loadingLayout = null;
  }
}
