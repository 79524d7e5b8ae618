/*
 * Renders ButtonBean entries as an icon, a title and a count badge that appears only for a
 * positive getCoun value.
 */
package com.valrovex.topten.ui.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

public class MeOrderListAdapter extends CommonAdapter<ButtonBean> {
    public MeOrderListAdapter(Context context, int layoutId, List<ButtonBean> datas) {
        super(context, layoutId, datas);
    }



    @Override
    protected void convert(ViewHolder holder, ButtonBean data, int position) {
        ImageView imageView=holder.getView(R.id.iv_image);
        imageView.setImageResource(data.getIcon());
        holder.setText(R.id.tv_title,StringUtils.isEmpty(data.getTitle())?"":data.getTitle());
        TextView countTv=holder.getView(R.id.tv_count);
        // The badge text is capped: 5 shows "5", 99 shows "99", 150 shows "99+". Zero or a
        // negative value hides the badge with GONE, which also frees its space.
        if(data.getCoun()>0){
            countTv.setVisibility(View.VISIBLE);
            countTv.setText(data.getCoun()<=99?data.getCoun()+"":"99+");
        }else{
            countTv.setVisibility(View.GONE);
        }
    }
}
