/*
 * Shows a title bar, a tab indicator and a view pager, plus a button that opens
 * CouponCenterActivity. The indicator and pager are passed to the presenter together with this
 * view, so the tabs and pages are set up there rather than here. showBanner has an empty body, so
 * any banner data the presenter delivers to this screen is dropped. Action 2 on the title bar
 * leaves the screen.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.BannerBean;
import com.valrovex.topten.ui.personalinformation.presenter.CouponPresenter;
import com.valrovex.topten.ui.personalinformation.contract.CouponContract;
import com.valrovex.topten.ui.personalinformation.model.CouponModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponActivity extends BaseActivity<CouponPresenter, CouponModel> implements CouponContract.CouponView, CommonTitleBar.CommonTitleBarListener {
   /**
    * These fields are filled by CouponActivity_ViewBinding from activity_coupon before initView
    * uses them.
    */
   @BindView(R.id.top_view)
   View topView;
   @BindView(R.id.titlebar)
   CommonTitleBar titlebar;
   @BindView(R.id.tvGetCoupon)
   TextView tvGetCoupon;
   @BindView(R.id.mi_view)
   MagicIndicator magicIndicator;
   @BindView(R.id.viewPager)
   ViewPager viewPager;

   /**
    * No extras are needed; everything shown is set up by the presenter.
    */
   public static void start(Activity activity) {
      Intent starter = new Intent(activity, CouponActivity.class);
      activity.startActivity(starter);
   }

   @Override
   protected void initStatusBar() {
      super.initStatusBar();
      immersionBar.titleBar(this.topView).init();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_coupon;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void initPresenter() {
      presenter.attach(this, model);
   }

   @Override
   public void initView() {
      titlebar.setListener(this);
      // The presenter receives both views and this view; nothing else in this class touches the
      // indicator or pager.
      presenter.bind(magicIndicator, viewPager, this);
      tvGetCoupon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            CouponCenterActivity.start(CouponActivity.this);
         }
      });
   }

   /**
    * No banner view is bound in this screen, so banner data is ignored; the method exists to
    * satisfy CouponContract.CouponView.
    */
   @Override
   public void showBanner(BannerBean bannerBean) {

   }

   @Override
   public void onTitleBarClick(View v, int action, String extra) {
      // Action 2 leaves the screen through goBack; every other action is ignored.
      if (action == 2) {
         goBack();
      }
   }
}
