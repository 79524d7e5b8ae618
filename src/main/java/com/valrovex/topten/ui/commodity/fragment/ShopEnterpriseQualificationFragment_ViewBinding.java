/*
 * Looks up the six qualification ImageViews by id in the fragment's root view and stores them in
 * the fragment's fields. unbind then sets them all to null, so the fragment keeps no view
 * references after its views are gone.
 */
package com.valrovex.topten.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class ShopEnterpriseQualificationFragment_ViewBinding implements Unbinder {
  private ShopEnterpriseQualificationFragment target;

  @UiThread
  public ShopEnterpriseQualificationFragment_ViewBinding(ShopEnterpriseQualificationFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, and the quoted field name is used in that error message.
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.ivImageOne = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'ivImageOne'", ImageView.class);
    target.ivImageTwo = Utils.findRequiredViewAsType(source, R.id.iv_image_two, "field 'ivImageTwo'", ImageView.class);
    target.ivImageOThree = Utils.findRequiredViewAsType(source, R.id.iv_image_three, "field 'ivImageOThree'", ImageView.class);
    target.ivImageFour = Utils.findRequiredViewAsType(source, R.id.iv_image_four, "field 'ivImageFour'", ImageView.class);
    target.ivImageFive = Utils.findRequiredViewAsType(source, R.id.iv_image_five, "field 'ivImageFive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEnterpriseQualificationFragment target = this.target;
    // Unbind works once; a repeat call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusinessLicense = null;
    target.ivImageOne = null;
    target.ivImageTwo = null;
    target.ivImageOThree = null;
    target.ivImageFour = null;
    target.ivImageFive = null;
  }
}
