/*
 * Uses the same indicator and pager setup as CouponActivity but with CouponCenterPresenter2, and
 * adds a BGABanner above it. initView sizes the banner from the screen width, installs an adapter
 * that loads each Banner image with Glide, and asks the presenter to load banner data. The data
 * comes back through showBanner, which hands the list to the banner.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.Banner;
import com.valrovex.topten.bean.BannerBean;
import com.valrovex.topten.ui.personalinformation.presenter.CouponCenterPresenter2;
import com.valrovex.topten.ui.personalinformation.contract.CouponContract;
import com.valrovex.topten.ui.personalinformation.model.CouponModel;
import com.valrovex.topten.widget.countdownview.DisplayUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponCenterActivity extends BaseActivity<CouponCenterPresenter2, CouponModel> implements CouponContract.CouponView, CommonTitleBar.CommonTitleBarListener {
   @BindView(R.id.top_view)
   View topView;
   @BindView(R.id.titlebar)
   CommonTitleBar titlebar;
   @BindView(R.id.banner)
   BGABanner banner;
   @BindView(R.id.mi_view)
   MagicIndicator magicIndicator;
   @BindView(R.id.viewPager)
   ViewPager viewPager;

   public static void start(Activity activity) {
      Intent starter = new Intent(activity, CouponCenterActivity.class);
      activity.startActivity(starter);
   }

   @Override
   protected void initStatusBar() {
      super.initStatusBar();
      immersionBar.titleBar(this.topView).init();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_get_coupon_center;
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
      presenter.bind(magicIndicator, viewPager, this);
      ViewGroup.LayoutParams params = banner.getLayoutParams();
      // The height is the screen width minus 20dp in pixels, times 0.33, truncated. A width of
      // 1080 with 20dp equal to 60px gives (1080 − 60) × 0.33 = 336.6, cast to 336.
      params.height = (int) ((AppApplication.getInstance().getScreenWidth() - DisplayUtils.dp2px(this, 20.0F)) * 0.33);
      banner.setAdapter(new BGABanner.Adapter<ImageView, Object>() {
         @Override
         public void fillBannerItem(BGABanner banner, ImageView itemView, Object model, int position) {
            // Centre-crop fills the fixed-height banner without stretching the image.
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every item is cast to Banner, so showBanner must only pass lists of Banner objects.
            Banner b = (Banner) model;
            Glide.with(CouponCenterActivity.this).load(b.getBanner_url()).into(itemView);
         }
      });
      // The result arrives asynchronously through showBanner.
      presenter.loadBanner(1);
   }

   @Override
   public void onTitleBarClick(View v, int action, String extra) {
      if (action == 2) {
         goBack();
      }
   }

   @Override
   public void showBanner(BannerBean bean) {
      // A null bean or a null list leaves the banner as it was; the null second argument means the
      // items carry no tip texts.
      if (bean != null && bean.getList() != null) {
         banner.setData(bean.getList(), null);
      }
   }
}
