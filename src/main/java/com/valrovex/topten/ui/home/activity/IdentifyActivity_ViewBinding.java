/*
 * Connects IdentifyActivity's view fields and its click handler to the views under a root, and
 * undoes both in unbind. The constructor finds each required id under source. The two pay buttons
 * and the sure button are also stored on target, while the two results buttons are kept only here.
 * All five click listeners forward to onViewClicked, which switches on the view id. The stored
 * view references let unbind detach every listener after nulling target's fields, and target
 * becomes null so that a repeated unbind throws.
 */
package com.valrovex.topten.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class IdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; null marks the bindings as cleared.
   */
  private IdentifyActivity target;

  /**
   * There is one field per clickable view so unbind can detach its listener; for the results
   * buttons this is the only reference held.
   */
  private View viewAlipayBtn;

  private View viewResultsRightBtn;

  private View viewResultsLeftBtn;

  private View viewSureBtn;

  private View viewWechatBtn;

  @UiThread
  public IdentifyActivity_ViewBinding(IdentifyActivity target) {
    // Roots lookups at the window decor view, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.alipayImg = Utils.findRequiredViewAsType(source, R.id.alipay_img, "field 'alipayImg'", ImageView.class);
    // A single lookup serves both the field and the listener, and the text names both so an error
    // for a missing id shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.wechat_btn, "field 'wechatBtn' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws otherwise, naming the
    // field.
    target.wechatBtn = Utils.castView(view, R.id.wechat_btn, "field 'wechatBtn'", LinearLayout.class);
    viewWechatBtn = view;
    // Each tap passes the view to onViewClicked, whose id picks the switch case; the debouncing
    // listener drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Alipay_btn, "field 'AlipayBtn' and method 'onViewClicked'");
    target.AlipayBtn = Utils.castView(view, R.id.Alipay_btn, "field 'AlipayBtn'", LinearLayout.class);
    viewAlipayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.identifyTypeView = Utils.findRequiredViewAsType(source, R.id.identify_type_view, "field 'identifyTypeView'", CardView.class);
    target.resultsView = Utils.findRequiredViewAsType(source, R.id.results_view, "field 'resultsView'", CardView.class);
    target.resultsTitle = Utils.findRequiredViewAsType(source, R.id.results_title, "field 'resultsTitle'", TextView.class);
    target.resultsImage = Utils.findRequiredViewAsType(source, R.id.results_image, "field 'resultsImage'", ImageView.class);
    target.dsBtn = Utils.findRequiredViewAsType(source, R.id.ds_btn, "field 'dsBtn'", Button.class);
    target.resultsPrompt = Utils.findRequiredViewAsType(source, R.id.results_prompt, "field 'resultsPrompt'", TextView.class);
    target.resultsLeftBtnText = Utils.findRequiredViewAsType(source, R.id.results_left_btn_text, "field 'resultsLeftBtnText'", TextView.class);
    target.resultsRightBtnText = Utils.findRequiredViewAsType(source, R.id.results_right_btn_text, "field 'resultsRightBtnText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", LinearLayout.class);
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payViewLl = Utils.findRequiredViewAsType(source, R.id.payView_ll, "field 'payViewLl'", LinearLayout.class);
    target.statuText = Utils.findRequiredViewAsType(source, R.id.statu_text, "field 'statuText'", TextView.class);
    target.sureBtnText = Utils.findRequiredViewAsType(source, R.id.sure_btn_text, "field 'sureBtnText'", TextView.class);
    // The results buttons are bound for clicks only; nothing on target refers to them.
    view = Utils.findRequiredView(source, R.id.results_left_btn, "method 'onViewClicked'");
    viewResultsLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.results_right_btn, "method 'onViewClicked'");
    viewResultsRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    // Nulling the fields lets target drop its view references; the listeners, which capture
    // target, are detached separately below.
    target.titlebar = null;
    target.topView = null;
    target.wechatImg = null;
    target.alipayImg = null;
    target.wechatBtn = null;
    target.AlipayBtn = null;
    target.identifyTypeView = null;
    target.resultsView = null;
    target.resultsTitle = null;
    target.resultsImage = null;
    target.dsBtn = null;
    target.resultsPrompt = null;
    target.resultsLeftBtnText = null;
    target.resultsRightBtnText = null;
    target.sureBtn = null;
    target.payViewLl = null;
    target.statuText = null;
    target.sureBtnText = null;

    // Uses the views kept here rather than target's fields, since those were just nulled and the
    // results buttons never had any.
    viewWechatBtn.setOnClickListener(null);
    viewWechatBtn = null;
    viewAlipayBtn.setOnClickListener(null);
    viewAlipayBtn = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewResultsLeftBtn.setOnClickListener(null);
    viewResultsLeftBtn = null;
    viewResultsRightBtn.setOnClickListener(null);
    viewResultsRightBtn = null;
  }
}
