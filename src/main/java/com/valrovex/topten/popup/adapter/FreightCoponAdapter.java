/*
 * Binds freight options into rows that show the logistics name, a price formatted by
 * AppStateUtils.formatPrice with a currency sign in front, and a selection marker.
 */
package com.valrovex.topten.popup.adapter;

import android.content.Context;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

public class FreightCoponAdapter extends CommonAdapter<FreightGetfreightBean.FreightBean>{

    public FreightCoponAdapter(Context context, int layoutId, List<FreightGetfreightBean.FreightBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FreightGetfreightBean.FreightBean freightBean, int position) {
        holder.setText(R.id.tv_title,!StringUtils.isEmpty(freightBean.getLogistics_name())?freightBean.getLogistics_name():"");
        holder.setText(R.id.tv_price,"¥"+ AppStateUtils.formatPrice(freightBean.getPrice()));
        // The marker reads each bean's flag and this adapter never changes it, so callers must
        // update the flags and refresh the rows to move the marker.
        holder.getView(R.id.iv_selection).setSelected(freightBean.isSelection());
    }

}
