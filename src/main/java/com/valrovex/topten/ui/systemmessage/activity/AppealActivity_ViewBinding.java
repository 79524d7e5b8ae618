/*
 * Assigns AppealActivity's five annotated view fields from views found by id under a root view,
 * and sets them back to null on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup is a required one and carries the field name for its error message.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.valrovex.topten.ui.systemmessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    // target is set to null before the fields are cleared, so any later call fails this check
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvPicture = null;
  }
}
