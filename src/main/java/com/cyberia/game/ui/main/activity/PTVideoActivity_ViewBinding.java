/*
 * Connects PTVideoActivity's video view and back button. The constructor fills mVideoView and
 * sends back_img clicks to onViewClicked; unbind nulls the field, detaches the click listener and
 * may be called only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.player.VideoView;

public class PTVideoActivity_ViewBinding implements Unbinder {
  private PTVideoActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View viewBackImg;

  @UiThread
  public PTVideoActivity_ViewBinding(PTVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PTVideoActivity_ViewBinding(final PTVideoActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    // Required lookup: a missing back_img throws, and the text names the method in that error.
    View view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    // Debouncing listener, so rapid repeated taps reach onViewClicked once.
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
    PTVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
