/*
 * Renders ButtonBean rows with a title and one of two bottom dividers. isBigBottomLine shows
 * view_bottom_big_line and hides view_bottom_line, and otherwise the thin line shows. A title that
 * StringUtils.isEmpty rejects is shown as empty text.
 */
package com.valrovex.topten.ui.me.adapter;

import android.content.Context;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

public class MeAdapter extends CommonAdapter<ButtonBean> {

    public MeAdapter(Context context, int layoutId, List<ButtonBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ButtonBean data, int position) {
        holder.setVisible(R.id.view_bottom_line,!data.isBigBottomLine());
        holder.setVisible(R.id.view_bottom_big_line,data.isBigBottomLine());
        holder.setText(R.id.tv_title,StringUtils.isEmpty(data.getTitle())?"":data.getTitle());
    }
}
