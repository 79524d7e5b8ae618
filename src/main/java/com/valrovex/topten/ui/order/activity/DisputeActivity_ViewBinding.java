/*
 * Butter Knife binding for DisputeActivity that assigns its five annotated view fields from the
 * given root and sets them to null again in unbind. The post button is wired in the activity
 * itself, so no listener is bound here.
 */
package com.valrovex.topten.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class DisputeActivity_ViewBinding implements Unbinder {
  private DisputeActivity target;

  @UiThread
  public DisputeActivity_ViewBinding(DisputeActivity target) {
    // Views are looked up in the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisputeActivity_ViewBinding(DisputeActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rvDispute = Utils.findRequiredViewAsType(source, R.id.rvDispute, "field 'rvDispute'", MyRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisputeActivity target = this.target;
    // Calling unbind a second time throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.rvDispute = null;
    target.etContent = null;
    target.rvPicture = null;
  }
}
