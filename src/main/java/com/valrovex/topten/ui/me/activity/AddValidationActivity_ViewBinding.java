/*
 * Connects AddValidationActivity's annotated fields to views found by id under a root view, and
 * sends clicks on five of those views to its onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. Each clickable view is kept in its own field so that unbind can
 * remove its listener. unbind then nulls every bound field and the target, and a second call
 * throws.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class AddValidationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private AddValidationActivity target;

  /**
   * These view fields hold each view that was given a click listener, so unbind can detach the
   * listeners later.
   */
  private View view2131297190;

  private View view2131297192;

  private View view2131296427;

  private View view2131296405;

  private View view2131297702;

  @UiThread
  public AddValidationActivity_ViewBinding(AddValidationActivity target) {
    // Binds against the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddValidationActivity_ViewBinding(final AddValidationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent from the layout, so a layout that drops any
    // of these ids fails at bind time rather than later.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.selectSendBackMerchantsImg = Utils.findRequiredViewAsType(source, R.id.select_send_back_merchants_img, "field 'selectSendBackMerchantsImg'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast to the field type,
    // and given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_send_back_merchants, "field 'selectSendBackMerchants' and method 'onViewClicked'");
    target.selectSendBackMerchants = Utils.castView(view, R.id.select_send_back_merchants, "field 'selectSendBackMerchants'", LinearLayout.class);
    view2131297190 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid second
    // tap does not reach onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSendBackPlatformImg = Utils.findRequiredViewAsType(source, R.id.select_send_back_platform_img, "field 'selectSendBackPlatformImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_send_back_platform, "field 'selectSendBackPlatform' and method 'onViewClicked'");
    target.selectSendBackPlatform = Utils.castView(view, R.id.select_send_back_platform, "field 'selectSendBackPlatform'", LinearLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.namePhoneTv = Utils.findRequiredViewAsType(source, R.id.name_phone_tv, "field 'namePhoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.chooseAddressTv = Utils.findRequiredViewAsType(source, R.id.choose_address_tv, "field 'chooseAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validation_img, "field 'validationImg' and method 'onViewClicked'");
    target.validationImg = Utils.castView(view, R.id.validation_img, "field 'validationImg'", ImageView.class);
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anSnEt = Utils.findRequiredViewAsType(source, R.id.anSn_et, "field 'anSnEt'", EditText.class);
    target.manufacturerNameEt = Utils.findRequiredViewAsType(source, R.id.manufacturerName_et, "field 'manufacturerNameEt'", EditText.class);
    target.anPaperCodeEt = Utils.findRequiredViewAsType(source, R.id.anPaperCode_et, "field 'anPaperCodeEt'", EditText.class);
    target.addressNamePhone = Utils.findRequiredViewAsType(source, R.id.address_name_phone, "field 'addressNamePhone'", TextView.class);
    target.addressT = Utils.findRequiredViewAsType(source, R.id.address_t, "field 'addressT'", TextView.class);
    target.serviceFeeText = Utils.findRequiredViewAsType(source, R.id.serviceFee_text, "field 'serviceFeeText'", TextView.class);
    target.logisticsFeeText = Utils.findRequiredViewAsType(source, R.id.logisticsFee_text, "field 'logisticsFeeText'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    // choose_address_ll has no field; only its click is wired, and the view is kept in
    // view2131296405 for unbind.
    view = Utils.findRequiredView(source, R.id.choose_address_ll, "method 'onViewClicked'");
    view2131296405 = view;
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
    AddValidationActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views after unbind.
    target.titlebar = null;
    target.topView = null;
    target.selectSendBackMerchantsImg = null;
    target.selectSendBackMerchants = null;
    target.selectSendBackPlatformImg = null;
    target.selectSendBackPlatform = null;
    target.commitBtn = null;
    target.namePhoneTv = null;
    target.addressTv = null;
    target.addressLl = null;
    target.chooseAddressTv = null;
    target.validationImg = null;
    target.anSnEt = null;
    target.manufacturerNameEt = null;
    target.anPaperCodeEt = null;
    target.addressNamePhone = null;
    target.addressT = null;
    target.serviceFeeText = null;
    target.logisticsFeeText = null;
    target.totalText = null;

    // Listeners are also removed from the stored views, because those views would otherwise still
    // reference listeners that call the target.
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
