/*
 * Binds BtnDemoActivity to its layout. It looks up the image view, stores it in the activity's
 * field and routes its clicks to the activity's onClick. unbind later clears both the field and
 * the listener, and it may run only once.
 */
package com.valrovex.topten.ui.test.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class BtnDemoActivity_ViewBinding implements Unbinder {
  private BtnDemoActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View clickView;

  @UiThread
  public BtnDemoActivity_ViewBinding(BtnDemoActivity target) {
    // Searches the activity's whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtnDemoActivity_ViewBinding(final BtnDemoActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and the method, if the layout has no view with id iv_image.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    clickView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so quick double taps do not call goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtnDemoActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
