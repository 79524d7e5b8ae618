/*
 * Renders ButtonBean rows as titled entries and reports taps on clickable rows, by position,
 * through OnItemClickListener.
 */
package com.valrovex.topten.ui.me.adapter;

import android.content.Context;
import android.view.View;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

public class SetUpAdapter extends CommonAdapter<ButtonBean> {
    public SetUpAdapter(Context context, int layoutId, List<ButtonBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ButtonBean data, final int position) {
        holder.setText(R.id.tv_title,StringUtils.isEmpty(data.getTitle())?"":data.getTitle());
        // The row at position 1 never shows the arrow; every other row does.
        holder.getView(R.id.iv_arrow).setVisibility(position==1?View.GONE:View.VISIBLE);
        // Rows are recycled, so a non-clickable row has to clear any listener left from an earlier
        // bind. Otherwise it would still report that earlier position.
        if(data.isClick()) {
            holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until setListener is called, taps on clickable rows do nothing.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }

                }
            });
        } else {
            holder.getView(R.id.ll_root).setOnClickListener(null);
        }

    }
    private OnItemClickListener listener;
    public void setListener(OnItemClickListener listener){
        this.listener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
