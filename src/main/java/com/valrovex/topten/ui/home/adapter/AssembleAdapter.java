/*
 * Binds each group-buy goods entry to a list row: it loads the picture and fills in the title, the
 * prices and the group size. It then uses the item's special-zone time to decide whether the row
 * reads as not yet started or open to join. Each decision depends only on the bound item, and the
 * class declares no fields of its own.
 */
package com.valrovex.topten.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 开团
 */
public class AssembleAdapter extends CommonAdapter<GoodsCommodityBean> {
    public AssembleAdapter(Context context, int layoutId, List<GoodsCommodityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsCommodityBean item, int position) {
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(item.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into((ImageView) holder.getView(R.id.iv_image));
        // A null or empty title is shown as an empty string.
        holder.setText(R.id.tv_title, !StringUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");
        // tv_unit_price shows the regular price with a ¥ prefix, while tv_price below shows the
        // discount price without one.
        holder.setText(R.id.tv_unit_price, "¥" + AppStateUtils.formatPrice(item.getPrice()));
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(item.getDiscount_price()));
        holder.setText(R.id.tv_league_member, item.getGroupNumber() + "人团");
        // zoneStartTime stays empty unless the zone has a time and has not started yet; the label
        // text and the selected state below both depend on whether it is empty.
        String zoneStartTime = "";
        if (item.getSpecialZone() != null && item.getSpecialZone().getSpecialZoneTime() != null && AppStateUtils.isZoneNotStarted(item.getSpecialZone().getSpecialZoneTime())) {
            zoneStartTime = AppStateUtils.formatTime(item.getSpecialZone().getSpecialZoneTime().getStart_time(), "MM月dd日 HH:mm") + "开团";
        }
        holder.setText(R.id.tv_time, zoneStartTime);
        // Example: a zone that has not started gives "未开始" with the label selected; a missing
        // zone, a missing time or a started zone gives "去拼团" with the label unselected.
        holder.setText(R.id.tv_type, StringUtils.isEmpty(zoneStartTime) ? "去拼团" : "未开始");
        holder.getView(R.id.tv_type).setSelected(!StringUtils.isEmpty(zoneStartTime));

    }
}
