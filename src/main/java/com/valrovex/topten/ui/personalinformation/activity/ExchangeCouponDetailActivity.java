/*
 * Shows one exchangeable coupon and sends its exchange request. start puts the coupon id in the
 * Intent; initView reads it back, shows a loading dialog and asks the presenter for the detail,
 * which arrives in showCouponDetail. That method stores the coupon and fills the views in a fixed
 * order, where later blocks overwrite the visibility and text set by earlier ones. The exchange
 * button checks the stored stock before calling presenter.exchangeCoupon, and onRequestFinished
 * posts two events and closes the screen.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.bus.EventBus;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.model.ExchangeCouponEvent;
import com.valrovex.topten.ui.personalinformation.contract.ExchangeDetailContract;
import com.valrovex.topten.ui.personalinformation.model.ExchangeDetailModel;
import com.valrovex.topten.ui.personalinformation.presenter.ExchangeDetailPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class ExchangeCouponDetailActivity extends BaseActivity<ExchangeDetailPresenter, ExchangeDetailModel>
        implements CommonTitleBar.CommonTitleBarListener, ExchangeDetailContract.ExchangeDetailView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tvExchangeNum)
    TextView tvExchangeNum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUseRule)
    TextView tvUseRule;
    @BindView(R.id.tvBuyCoin)
    TextView tvBuyCoin;
    @BindView(R.id.tvPriceOrDiscount)
    TextView tvPriceOrDiscount;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvCouponName)
    TextView tvCouponName;
    @BindView(R.id.ivCouponTag)
    ImageView ivCouponTag;
    @BindView(R.id.ivShop)
    RCImageView ivShop;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvUseMethod)
    TextView tvUseMethod;
    @BindView(R.id.tvValidityTime)
    TextView tvValidityTime;
    @BindView(R.id.llShop)
    LinearLayout llShop;

    /**
     * Coupon id read from the launching Intent, 0 when the extra is absent; the exchange button
     * sends this same id.
     */
    private int discountId;
    /**
     * Detail last passed to showCouponDetail; it stays null until then, and the exchange button
     * reads it for its stock check.
     */
    private Coupon coupon;

    /**
     * 启动当前Activity
     *
     * @param activity 发起跳转的Activity
     * @param couponId 优惠券id
     */
    public static void start(Activity activity, int couponId) {
        Intent intent = new Intent(activity, ExchangeCouponDetailActivity.class);
        // The key "discountId" must match the one read in loadCouponDetail, or the detail request
        // goes out with 0.
        intent.putExtra("discountId", couponId);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_exchange_coupon;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        findViewById(R.id.ivShareRightNow).setVisibility(View.GONE);
        findViewById(R.id.ivOperation).setVisibility(View.GONE);
        findViewById(R.id.tvExchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a detail is loaded, a stock of zero or less shows a toast and stops; before
                // that, coupon is null, the check is skipped and the request is still sent.
                if (coupon != null) {
                    if (coupon.getGive_num() <= 0) {
                        ExchangeCouponDetailActivity.this.showToast("");
                        return;
                    }
                }
                LoadingDialog.showLoading((Activity) context, "", true);
                presenter.exchangeCoupon(discountId);
            }
        });
        // Runs after the listeners are set; it also assigns discountId, which the click handler
        // reads later.
        loadCouponDetail();
    }

    private void loadCouponDetail() {
        // getIntExtra returns 0 when the Intent has no discountId extra.
        discountId = getIntent().getIntExtra("discountId", 0);
        LoadingDialog.showLoading((Activity) context, "", true);
        presenter.loadDetail(discountId);
    }

    /**
     * 标题栏按钮事件，flag 为 2 时返回
     *
     * @param v     被点击的View
     * @param flag  按钮标识
     * @param title 按钮文本
     */
    @Override
    public void onTitleBarClick(View v, int flag, String title) {
        if (flag == 2) {
            goBack();
        }
    }

    @Override
    public void showCouponDetail(Coupon couponDetail) {
        // A null detail leaves both the views and the stored coupon unchanged.
        if (couponDetail == null) {
            return;
        }

        // Stored first so the exchange button sees the latest stock even though the view updates
        // follow.
        this.coupon = couponDetail;

        tvUseRule.setText(couponDetail.getUse_rule());
        // tvCoin and tvBuyCoin both show the exchange limit, formatted the same way.
        tvCoin.setText("" + AppStateUtils.formatOneDecimal(couponDetail.getExchangeLimit()));
        tvBuyCoin.setText("" + AppStateUtils.formatOneDecimal(couponDetail.getExchangeLimit()));
        tvStock.setText(couponDetail.getGive_num() + "");
        tvExchangeNum.setText(couponDetail.getGet_number() + "");

        // With an empty image URL nothing is loaded and ivShop keeps what the layout gives it;
        // otherwise the placeholder shows until Glide finishes.
        if (!StringUtils.isEmpty(couponDetail.getImage())) {
            Glide.with(context).load(couponDetail.getImage()).placeholder(R.mipmap.zwp02).into(ivShop);
        }

        // Sets the shop row from the shop name, but the switches and the goods class check below
        // may still hide or show llShop again.
        if (!StringUtils.isEmpty(couponDetail.getShopName())) {
            tvShopName.setText(couponDetail.getShopName() + "");
            tvTitle.setText("(" + couponDetail.getShopName() + ")该店铺的下的商品均可使用哦");
            llShop.setVisibility(View.VISIBLE);
        } else {
            llShop.setVisibility(View.GONE);
        }
        // Picks the tag image by type; other types, and type 1 with discount types other than 2 or
        // 3, leave ivCouponTag unchanged.
        switch (couponDetail.getType()) {
            case 0:
                tvUseMethod.setVisibility(View.VISIBLE);
                tvUseMethod.setText("");
                Glide.with(context).load(R.mipmap.top10).into(ivCouponTag);
                break;
            case 1:
                if (couponDetail.getDiscount_type() == 2) {
                    Glide.with(context).load(R.mipmap.all_shop_use).into(ivCouponTag);
                    tvUseMethod.setText("平台通用优惠券");
                    tvTitle.setText("平台通用优惠券");
                    tvUseMethod.setVisibility(View.VISIBLE);
                } else if (couponDetail.getDiscount_type() == 3) {
                    Glide.with(context).load(R.mipmap.good_coupon).into(ivCouponTag);
                    tvUseMethod.setVisibility(View.GONE);
                }
                break;
        }

        // Runs after the type switch and overrides its choices: type 1 with discount type 3 first
        // hides tvUseMethod, then this case shows it with the goods name.
        switch (couponDetail.getDiscount_type()) {
            case 1:
                tvUseMethod.setText("平台通用优惠券");
                tvTitle.setText("平台通用优惠券");
                llShop.setVisibility(View.GONE);
                tvUseMethod.setVisibility(View.VISIBLE);
                break;
            case 2:
                llShop.setVisibility(View.VISIBLE);
                tvUseMethod.setVisibility(View.GONE);
                break;
            case 3:
                llShop.setVisibility(View.GONE);
                tvUseMethod.setVisibility(View.VISIBLE);
                tvUseMethod.setText("" + couponDetail.getGoodsName());
                tvTitle.setText(couponDetail.getGoodsName());
                break;
            case 4:
                llShop.setVisibility(View.VISIBLE);
                tvUseMethod.setVisibility(View.GONE);
                break;
        }

        // A non-empty goods class name wins over both switches above: it hides the shop row and
        // rewrites tvUseMethod and tvTitle.
        if(!StringUtils.isEmpty(couponDetail.getGoods_class_name())) {
            llShop.setVisibility(View.GONE);
            tvUseMethod.setVisibility(View.VISIBLE);
            tvUseMethod.setText("" + couponDetail.getGoods_class_name());
            tvTitle.setText("(" + couponDetail.getGoods_class_name() + ")此类目下的商品均可使用哦");
        }

        // use_type decides how the amount and coupon name are shown; values outside 1 to 5 leave
        // those views as they were.
        switch (couponDetail.getUse_type()) {
            case 1:
                tvCouponName.setText("" + couponDetail.getCase_num() + "" + AppStateUtils.formatOneDecimal(couponDetail.getPrice()) + "");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(couponDetail.getPrice()));
                tvUnit.setText("");
                break;
            case 2:
                tvCouponName.setText("" + AppStateUtils.formatOneDecimal(couponDetail.getLimit_price()) + "" + AppStateUtils.formatOneDecimal(couponDetail.getPrice()) + "");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(couponDetail.getPrice()));
                tvUnit.setText("");
                break;
            case 3:
                // Whole discounts print without a fraction: 8.0 casts to 8, compares equal and
                // shows 8, while 8.5 casts to 8, differs and goes through formatOneDecimal.
                int discount = (int) couponDetail.getDiscount();
                if (discount == couponDetail.getDiscount()) {
                    tvCouponName.setText("" + couponDetail.getCase_num() + "" + discount + "");
                    tvPriceOrDiscount.setText(discount + "");
                } else {
                    tvCouponName.setText("" + couponDetail.getCase_num() + "" + AppStateUtils.formatOneDecimal(couponDetail.getDiscount()) + "");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(couponDetail.getDiscount()));
                }
                tvUnit.setText("");
                break;
            case 4:
                // Same whole-number test as case 3, with the limit price in the name in place of
                // the case number.
                int disc = (int) couponDetail.getDiscount();
                if (disc == couponDetail.getDiscount()) {
                    tvCouponName.setText("" + AppStateUtils.formatOneDecimal(couponDetail.getLimit_price()) + "" + disc + "");
                    tvPriceOrDiscount.setText(disc + "");
                } else {
                    tvCouponName.setText("" + AppStateUtils.formatOneDecimal(couponDetail.getLimit_price()) + "" + AppStateUtils.formatOneDecimal(couponDetail.getDiscount()) + "");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(couponDetail.getDiscount()));
                }
                tvUnit.setText("");
                break;
            case 5:
                // Case 5 overwrites tvUseMethod and tvTitle once more, choosing the text by type,
                // so it takes precedence over the goods class and discount type texts.
                if (couponDetail.getType() == 0) {
                    tvUseMethod.setText("平台通用优惠券 >>");
                    tvTitle.setText("平台通用优惠券");
                } else {
                    tvUseMethod.setText("无门槛使用优惠券");
                    tvTitle.setText("无门槛使用优惠券");
                }
                tvCouponName.setText("无门槛优惠券");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(couponDetail.getPrice()));
                tvUnit.setText("");
                break;
        }
        // Both times must be non-empty; each keeps its first ten characters with dashes turned
        // into dots, so a value beginning yyyy-MM-dd shows as yyyy.MM.dd, and a value shorter than
        // ten characters makes substring throw.
        if (!StringUtils.isEmpty(couponDetail.getGet_start_time()) && !StringUtils.isEmpty(couponDetail.getGet_end_time())) {
            String startTime = couponDetail.getGet_start_time().substring(0, 10).replace("-", ".");
            String endTime = couponDetail.getGet_end_time().substring(0, 10).replace("-", ".");
            tvValidityTime.setText("" + startTime + " - " + endTime);
        }
    }

    @Override
    public void onRequestFinished() {
        // Both events are posted before finish, so other screens learn of the exchange while this
        // one closes.
        AppStateUtils.postUserInformationEvent(true);
        EventBus.getInstance().post("EXCHANGE_COUPON_ITEM", new ExchangeCouponEvent());
        finish();
    }
}
