/*
 * Binds the five view fields of a PutForwardActivity and two click handlers: the withdraw button
 * calls onClick(View) and the pay-type row calls onViewClicked(). Both use
 * DebouncingOnClickListener, which ignores repeat clicks in quick succession. Both clicked views
 * are kept in fields so unbind can remove their listeners. Every lookup is required and throws,
 * with a description, when the id is missing or the class differs.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View putForwardButton;

  private View payTypeLayout;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Needs the activity's window, so it is built after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The "method 'onClick'" text appears only in the error thrown when the button is absent.
    view = Utils.findRequiredView(source, R.id.btn_put_forward, "method 'onClick'");
    putForwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so onClick's id check sees btn_put_forward.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_ll, "method 'onViewClicked'");
    payTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no view, so none is forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTypeTv = null;
    target.topView = null;
    target.titlebar = null;
    target.etPrice = null;
    target.tvContent = null;

    // Removing both listeners stops clicks from reaching the activity after its bindings are
    // cleared.
    putForwardButton.setOnClickListener(null);
    putForwardButton = null;
    payTypeLayout.setOnClickListener(null);
    payTypeLayout = null;
  }
}
