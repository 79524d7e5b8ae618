/*
 * Binds discount coupon data into CommodityCouponView rows. For each item, convert builds a
 * formatted price, a shop title, a minimum-spend condition, a validity range and an action label
 * chosen by mode. It passes these with the name to the view in a single setData call.
 */
package com.valrovex.topten.popup.adapter;

import android.content.Context;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.CommodityCouponView;

import java.util.List;

public class CommodityCouponAdapter extends CommonAdapter<DiscountAvailableBean>{

    /**
     * With 0, each row shows one of two claim labels chosen by isReceive(). With any other value,
     * every row shows the same use label. Rows that are already bound keep their label until they
     * are bound again.
     */
    private int mode=0;

    public CommodityCouponAdapter(Context context, int layoutId, List<DiscountAvailableBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DiscountAvailableBean discountAvailableBean, int position) {
        CommodityCouponView ccv_view=holder.getView(R.id.ccv_view);
        String price= AppStateUtils.formatPrice(discountAvailableBean.getPrice());
        String orderType=mode==0?
                (discountAvailableBean.isReceive()?"已领取":"立即领取"):"立即使用";
        StringBuilder time=new StringBuilder();
        // Each time is cut to its first 10 characters, so a 19-character timestamp keeps only its
        // first 10. When only the end time qualifies, the range starts with the dash. When neither
        // qualifies, only the prefix label remains.
        if(!StringUtils.isEmpty(discountAvailableBean.getStart_time())
                &&discountAvailableBean.getStart_time().length()>=10) {
            time.append(discountAvailableBean.getStart_time().substring(0, 10));
        }
        if(!StringUtils.isEmpty(discountAvailableBean.getEnd_time())
                &&discountAvailableBean.getEnd_time().length()>=10) {
            time.append("-");
            time.append(discountAvailableBean.getEnd_time().substring(0, 10));
        }
        String timeStr="有效期 "+time.toString();

        String shop_title="";
        // The shop title is shown only for coupons whose type is 1; every other type gets an empty
        // string.
        if(!StringUtils.isEmpty(discountAvailableBean.getShop_title())&&discountAvailableBean.getType()==1){
            shop_title=discountAvailableBean.getShop_title();
        }

        String conditions="满"+discountAvailableBean.getService_conditions_sum()+"使用";

        ccv_view.setData(price,discountAvailableBean.getName(),shop_title,conditions,timeStr,orderType);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
