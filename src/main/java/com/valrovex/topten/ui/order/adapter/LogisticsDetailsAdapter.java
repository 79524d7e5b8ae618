/*
 * Draws one logistics timeline row per String, with fixed date, time, status and description text.
 * Only the row position changes what is shown.
 */
package com.valrovex.topten.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;

import java.util.List;

/**
 * 功能：查看物流
 */
public class LogisticsDetailsAdapter extends CommonAdapter<String> {
    public LogisticsDetailsAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ImageView imageView = holder.getView(R.id.iv_type);

        // The connector above the first row is hidden so the timeline starts at the first entry.
        holder.getView(R.id.view_top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.tv_years, "04-28");
        holder.setText(R.id.tv_time, "13：00");
        holder.setText(R.id.tv_type, "派送中");
        holder.setText(R.id.tv_content, "在广东广州海珠区大学城公司进行派件在广东广州海珠区大学城公司进行派件在广东广州海珠区大学城公司进行派件在广东广州海珠区大学城公司进行派件");


        // Position 0 gets the f16 icon, position 1 gets e25, and every later row gets e26.
        if (position == 0) {
            imageView.setImageResource(R.mipmap.f16);
        } else if (position == 1) {
            imageView.setImageResource(R.mipmap.e25);
        } else {
            imageView.setImageResource(R.mipmap.e26);
        }
    }
}
