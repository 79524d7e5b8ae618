/*
 * Binds each DiscountAvailableBean into a CouponItemView row, building the price, threshold,
 * description and validity strings from the bean and passing them, with the state and discount id,
 * to the view. Clicks go through the single ItemActionListener field set by setListener. A tap on
 * the row root reports onItemClick, and for state-0 coupons the view's own coupon click reports
 * onUseClick, both with the bind-time position and the discount id. The listener is read when the
 * click happens, so it may be set after rows are bound.
 */
package com.valrovex.topten.ui.personalinformation.adapter;

import android.content.Context;
import android.view.View;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.CouponItemView;

import java.util.List;

public class CouponItemAdapter extends CommonAdapter<DiscountAvailableBean> {
    private ItemActionListener listener;

    public CouponItemAdapter(Context context, int layoutId, List<DiscountAvailableBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DiscountAvailableBean discountAvailableBean, final int position) {
        CouponItemView couponItemView = holder.getView(R.id.civ_view);
        String pri = AppStateUtils.formatPrice(discountAvailableBean.getPrice());
        StringBuilder timeBuilder = new StringBuilder();
        // Only the first ten characters of each time are kept, and a value shorter than ten is
        // dropped instead of cut. With only an end time, the range text begins with the '-'
        // separator.
        if (!StringUtils.isEmpty(discountAvailableBean.getStart_time()) && discountAvailableBean.getStart_time().length() >= 10) {

            timeBuilder.append(discountAvailableBean.getStart_time().substring(0, 10));
        }
        if (!StringUtils.isEmpty(discountAvailableBean.getEnd_time()) && discountAvailableBean.getEnd_time().length() >= 10) {
            timeBuilder.append("-").append(discountAvailableBean.getEnd_time().substring(0, 10));
        }
        String time = "有效期 " + timeBuilder.toString();

        // The threshold is inserted as the raw service_conditions_sum value, with no price
        // formatting, unlike the price above.
        String cond = "满" + discountAvailableBean.getService_conditions_sum() + "使用";
        StringBuilder description = new StringBuilder();
        if (!StringUtils.isEmpty(discountAvailableBean.getTitle())) {

            description.append(discountAvailableBean.getTitle());
        }
        // The shop name is shown in brackets only when it is non-empty and the type is 1. Every
        // other case, including type 1 with an empty shop name, gets the fixed platform label.
        if (!StringUtils.isEmpty(discountAvailableBean.getShop_title()) && discountAvailableBean.getType() == 1) {
            description.append("[" + discountAvailableBean.getShop_title() + "]");
        } else {
            description.append("[平台优惠卷" + "]");
        }
        // State 0 selects one background image and any other state selects the other. The state
        // itself is passed through as well.
        couponItemView.setData(discountAvailableBean.getState() == 0 ? R.mipmap.e48 : R.mipmap.e53
                , discountAvailableBean.getState()
                , pri
                , cond
                , description.toString()
                , time
                , discountAvailableBean.getDiscount_id());
        // Only state-0 coupons get a use callback. The position and discount id are captured from
        // this bind.
        if (discountAvailableBean .getState() == 0) {
            couponItemView.setListener(new CouponItemView.OnCouponClickListener() {
                @Override
                public void onCouponClick(int state) {
                    if (listener != null) {
                        listener.onUseClick(position, discountAvailableBean.getDiscount_id());
                    }
                }
            });
        }
        // The row click is set on every bind, so its captured position and id follow the item
        // currently shown in the holder.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, discountAvailableBean.getDiscount_id());
                }
            }
        });

    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the adapter position at bind time and the bean's discount id.
     */
    public interface ItemActionListener {
        void onItemClick(int position, int id);

        void onUseClick(int position, int id);

    }
}
