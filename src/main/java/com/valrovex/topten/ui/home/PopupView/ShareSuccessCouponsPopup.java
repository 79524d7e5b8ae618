/*
 * Shows a centered dialog describing one coupon: its amount or discount, a unit sign, a threshold
 * description and a validity range. onCreate builds all of these from the StoreDetail passed to
 * the constructor. The coupon type read from getWidth picks which fields make up the text. The
 * only button dismisses the popup.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.home.bean.StoreInfoBean;
import com.valrovex.topten.utils.AppStateUtils;

public class ShareSuccessCouponsPopup extends CenterPopupView {
    public interface CouponToggleListener {
        void onToggle(int num);
    }

    /**
     * Stored by setToggleClickListener; a null argument leaves it unchanged.
     */
    private CouponToggleListener toggleListener;
    @BindView(R.id.rmb_text)
    TextView rmbText;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.discountType_text)
    TextView discountTypeText;
    @BindView(R.id.datetime_text)
    TextView datetimeText;
    private StoreInfoBean.StoreDetail coupon;

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        dismiss();
    }

    public void setToggleClickListener(CouponToggleListener listener) {
        if (listener != null) {
            this.toggleListener = listener;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_success_coupons;
    }

    /**
     * coupon must be non-null, because onCreate() dereferences it without a check.
     */
    public ShareSuccessCouponsPopup(@NonNull Context context, StoreInfoBean.StoreDetail coupon) {
        super(context);
        this.coupon = coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Default price text. It stays when getWidth matches none of the cases below, and in that
        // case the other two labels keep their layout text.
        priceText.setText(AppStateUtils.formatOneDecimal((double) coupon.getVersion()));
        switch (coupon.getWidth()) {
            case 1:
                // Type 1 takes its threshold as an item count from getRemark and its amount off
                // from getVersion.
                discountTypeText.setText("满" + coupon.getRemark() + "件减" + AppStateUtils.formatOneDecimal((double) coupon.getVersion()) +"元券");
                priceText.setText(AppStateUtils.formatOneDecimal((double) coupon.getVersion()));
                rmbText.setText("¥");
                break;
            case 2:
                discountTypeText.setText("满" + coupon.getOrderCount() + "元减" + AppStateUtils.formatOneDecimal((double) coupon.getVersion()) +"元券");
                // Unlike the other amount types, this value is shown by plain string concatenation
                // without formatOneDecimal.
                priceText.setText(coupon.getVersion() + "");
                rmbText.setText("¥");
                break;
            case 3:
                int h1 = (int) coupon.getBarcode();
                // A whole value prints without decimals: 8.0 casts to 8, equals the original and
                // shows "8", while 8.5 casts to 8, differs and goes through formatOneDecimal.
                if (h1 == coupon.getBarcode()) {
                    discountTypeText.setText("满" + coupon.getRemark() + "件打"  + h1 + "折券");
                    priceText.setText(h1 + "");
                } else {
                    discountTypeText.setText("满" + coupon.getRemark() + "件打" + AppStateUtils.formatOneDecimal((double) coupon.getBarcode()) + "折券");
                    priceText.setText(AppStateUtils.formatOneDecimal((double) coupon.getBarcode()));
                }
                rmbText.setText("折");
                break;
            case 4:
                int h4 = (int) coupon.getBarcode();
                if (h4 == coupon.getBarcode()) {
                    // Type 4 works like type 3 but takes its threshold in yuan from getOrderCount.
                    discountTypeText.setText("满" + coupon.getOrderCount() + "元打"  + h4 + "折券");
                    priceText.setText(h4 + "");
                } else {
                    discountTypeText.setText("满" + coupon.getOrderCount() + "元打" + AppStateUtils.formatOneDecimal((double) coupon.getBarcode()) + "折券");
                    priceText.setText(AppStateUtils.formatOneDecimal((double) coupon.getBarcode()));
                }
                rmbText.setText("折");
                break;
            case 5:
                // Type 5 has no threshold, so only the amount from getVersion is shown.
                discountTypeText.setText("无门槛优惠券");
                rmbText.setText("¥");
                priceText.setText(AppStateUtils.formatOneDecimal((double) coupon.getVersion()));
                break;
        }
        // If either bound is empty, the whole range is blanked rather than shown half filled.
        if (TextUtils.isEmpty(coupon.getQuantity()) || TextUtils.isEmpty(coupon.getUpdateTime())) {
            datetimeText.setText("");
        } else {
            // Each bound keeps its first ten characters with hyphens turned into dots, so a
            // "yyyy-MM-dd hh:mm:ss" string becomes "yyyy.MM.dd". A non-empty bound shorter than
            // ten characters throws StringIndexOutOfBoundsException.
            datetimeText.setText("有效期：" + coupon.getQuantity().substring(0,10).replace("-",".") + " - " + coupon.getUpdateTime().substring(0,10).replace("-","."));
        }
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
}
