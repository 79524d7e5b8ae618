/*
 * Binds one group-buy member per row. It loads the member's head image through Glide into the
 * round image view, with a placeholder until the image arrives, and shows the leader badge only on
 * that member's row.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

public class WaitingForGroupAdapter extends CommonAdapter<OrderDetailsBean> {
    public WaitingForGroupAdapter(Context context, int layoutId, List<OrderDetailsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailsBean s, int position) {
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(s.getUser_head())).placeholder(R.mipmap.a145).into((RCImageView)holder.getView(R.id.iv_image));
        // The badge shows only when the flag equals exactly 1; 0 or any other value hides it.
        holder.setVisible(R.id.tv_regimental_commander,s.getIs_assemble_leader()==1);
    }


}
