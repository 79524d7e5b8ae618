/*
 * Binds the views of the VIP screen's layout into fields of a VipActivity, and clears those fields
 * again when the binding is released. The constructor looks up each id in the source view and
 * assigns it to the matching field in one pass. unbind() drops the reference to the activity and
 * nulls every field it set. The two must run in order: bind while the layout exists, and unbind at
 * most once afterwards.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound activity between the constructor and unbind(); a null value marks the bindings
 * as already released.
 */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(), so a second unbind() call sees
   * null and fails.
   */
  private VipActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the lookups below find nothing.
   */
  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup in Butter Knife's Utils throws IllegalStateException when the id is absent, naming
   * the field from the quoted description. The typed variants also throw when the view is not of
   * the expected class, so a layout change surfaces here rather than later as a null field.
   */
  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    // The target is stored before any lookup, but a throwing lookup leaves it half bound with the
    // remaining fields unset.
    this.target = target;

    // topView is bound as a plain View with no cast, so any widget type is accepted for this id.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tvCouponNumber, "field 'tvCouponNumber'", TextView.class);
    target.tvBindVipNumber = Utils.findRequiredViewAsType(source, R.id.tvBindVipNumber, "field 'tvBindVipNumber'", TextView.class);
    target.tvCurrentWalkCount = Utils.findRequiredViewAsType(source, R.id.tvCurrentWalkCount, "field 'tvCurrentWalkCount'", TextView.class);
    // The field llShareTitile is filled from the id llShareTitle. Renaming either one means
    // editing both this line and the matching line in unbind().
    target.llShareTitile = Utils.findRequiredViewAsType(source, R.id.llShareTitle, "field 'llShareTitile'", LinearLayout.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.llInviteCode, "field 'llInviteCode'", LinearLayout.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    target.tvModifyInviteCode = Utils.findRequiredViewAsType(source, R.id.tvModifyInviteCode, "field 'tvModifyInviteCode'", TextView.class);
    target.etShareTitle = Utils.findRequiredViewAsType(source, R.id.etShareTitle, "field 'etShareTitle'", EditText.class);
    target.tvModifyShareTitle = Utils.findRequiredViewAsType(source, R.id.tvModifyShareTitle, "field 'tvModifyShareTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    // The field name and the layout id differ here: magicIndicator is bound to mi_view.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPlatinumCertified = Utils.findRequiredViewAsType(source, R.id.tvPlatinumCertified, "field 'tvPlatinumCertified'", TextView.class);
    target.tvPlatinumUnCertified = Utils.findRequiredViewAsType(source, R.id.tvPlatinumUnCertified, "field 'tvPlatinumUnCertified'", TextView.class);
    target.tvPlatinumInitialPrice = Utils.findRequiredViewAsType(source, R.id.tvPlatinumInitialPrice, "field 'tvPlatinumInitialPrice'", TextView.class);
    target.tvPlatinumNowPrice = Utils.findRequiredViewAsType(source, R.id.tvPlatinumNowPrice, "field 'tvPlatinumNowPrice'", TextView.class);
    target.tvPlatinumIncreaseRate = Utils.findRequiredViewAsType(source, R.id.tvPlatinumIncreaseRate, "field 'tvPlatinumIncreaseRate'", TextView.class);
    target.tvBlackCertified = Utils.findRequiredViewAsType(source, R.id.tvBlackCertified, "field 'tvBlackCertified'", TextView.class);
    target.tvBlackUnCertified = Utils.findRequiredViewAsType(source, R.id.tvBlackUnCertified, "field 'tvBlackUnCertified'", TextView.class);
    target.tvBlackInitialPrice = Utils.findRequiredViewAsType(source, R.id.tvBlackInitialPrice, "field 'tvBlackInitialPrice'", TextView.class);
    target.tvBlackNowPrice = Utils.findRequiredViewAsType(source, R.id.tvBlackNowPrice, "field 'tvBlackNowPrice'", TextView.class);
    target.tvBlackIncreaseRate = Utils.findRequiredViewAsType(source, R.id.tvBlackIncreaseRate, "field 'tvBlackIncreaseRate'", TextView.class);
    target.ivTransfer = Utils.findRequiredViewAsType(source, R.id.ivTransfer, "field 'ivTransfer'", ImageView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'rlLogin'", RelativeLayout.class);
    target.rlNoLogin = Utils.findRequiredViewAsType(source, R.id.rlNoLogin, "field 'rlNoLogin'", RelativeLayout.class);
    target.llGoto = Utils.findRequiredViewAsType(source, R.id.llGoto, "field 'llGoto'", LinearLayout.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.ivLogin, "field 'ivLogin'", ImageView.class);
    target.gvVip = Utils.findRequiredViewAsType(source, R.id.gvVip, "field 'gvVip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Guards against a double unbind. The local copy lets the fields below be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A new binding must be added in both
    // places, or the activity keeps a view reference after unbind.
    target.topView = null;
    target.titlebar = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvLevel = null;
    target.tvCouponNumber = null;
    target.tvBindVipNumber = null;
    target.tvCurrentWalkCount = null;
    target.llShareTitile = null;
    target.llInviteCode = null;
    target.etInviteCode = null;
    target.tvModifyInviteCode = null;
    target.etShareTitle = null;
    target.tvModifyShareTitle = null;
    target.ivShare = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvPlatinumCertified = null;
    target.tvPlatinumUnCertified = null;
    target.tvPlatinumInitialPrice = null;
    target.tvPlatinumNowPrice = null;
    target.tvPlatinumIncreaseRate = null;
    target.tvBlackCertified = null;
    target.tvBlackUnCertified = null;
    target.tvBlackInitialPrice = null;
    target.tvBlackNowPrice = null;
    target.tvBlackIncreaseRate = null;
    target.ivTransfer = null;
    target.rlLogin = null;
    target.rlNoLogin = null;
    target.llGoto = null;
    target.ivLogin = null;
    target.gvVip = null;
  }
}
