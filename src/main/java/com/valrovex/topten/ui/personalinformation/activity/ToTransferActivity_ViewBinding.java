/*
 * Connects ToTransferActivity's annotated top view, title bar, remark and amount fields to the
 * views with matching ids under a source view, and clears them on unbind. The remark field is
 * bound to id etReMark.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class ToTransferActivity_ViewBinding implements Unbinder {
  private ToTransferActivity target;

  /**
   * Searches the activity window's decor view, so binding must come after the layout is set.
   */
  @UiThread
  public ToTransferActivity_ViewBinding(ToTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToTransferActivity_ViewBinding(ToTransferActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etReMark, "field 'etRemark'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", TextView.class);
  }

  /**
   * Clearing the target first makes unbind single-use: a second call throws instead of nulling the
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etRemark = null;
    target.etMoney = null;
  }
}
