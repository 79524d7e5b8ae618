/*
 * Connects PersonalInformationActivity's fields and click handling to its layout by resource id.
 * Ten view fields are filled, and six views get debounced click listeners that all forward to the
 * activity's single onClick. References to those six views are kept in this object so unbind can
 * detach each listener after nulling the activity's fields.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * These are the views that hold a click listener; they are kept only so unbind can remove those
   * listeners.
   */
  private View tvSaveView;
  private View llRealNameView;
  private View llMyHeadView;
  private View llMobileView;
  private View llSexView;
  private View llBirthdayView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the quoted description if the id is missing
    // from the layout.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RCImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // to the field type, so a wrong type fails with the field's name.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick forwards
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'tvIsReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'll_real_name' and method 'onClick'");
    target.ll_real_name = Utils.castView(view, R.id.ll_real_name, "field 'll_real_name'", LinearLayout.class);
    llRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These rows are only click targets; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_my_head, "method 'onClick'");
    llMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirthday, "method 'onClick'");
    llBirthdayView = view;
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
    PersonalInformationActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.ivImage = null;
    target.etNickname = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSave = null;
    target.tvIsReal = null;
    target.ll_real_name = null;

    // The listeners are detached so the views no longer call into the activity after unbind.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    llMyHeadView.setOnClickListener(null);
    llMyHeadView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
  }
}
