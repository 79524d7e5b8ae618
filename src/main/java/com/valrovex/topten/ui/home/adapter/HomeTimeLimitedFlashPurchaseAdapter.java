/*
 * Binds flash-sale goods as compact cells showing a picture, the discount price and the regular
 * price struck through. The image height is tied to the screen width, so the cell scales with the
 * device.
 */
package com.valrovex.topten.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 限时抢购
 */
public class HomeTimeLimitedFlashPurchaseAdapter extends CommonAdapter<GoodsCommodityBean> {
    public HomeTimeLimitedFlashPurchaseAdapter(Context context, int layoutId, List<GoodsCommodityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsCommodityBean item, int position) {
        ImageView imageView = holder.getView(R.id.iv_image);
        // The height is a third of the screen width, for example 360 px on a 1080 px screen; the
        // params are edited in place and reset on every bind.
        imageView.getLayoutParams().height = AppApplication.getInstance().getScreenWidth() / 3;
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(item.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into(imageView);
        // The main price is the discount price with no currency sign, while the original price
        // below carries ¥.
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(item.getDiscount_price()));
        TextView textView = holder.getView(R.id.tv_original_price);
        textView.setText("¥" + AppStateUtils.formatPrice(item.getPrice()));
        // OR-ing keeps the paint's other flags; the flag is only ever added, which is enough
        // because every cell strikes through this text.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
    }
}
