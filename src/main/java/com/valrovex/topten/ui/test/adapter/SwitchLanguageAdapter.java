/*
 * Shows one row per language button and reports a tap on a row to a listener by the button's id.
 * The title is red when the button is marked selected and gray otherwise.
 */
package com.valrovex.topten.ui.test.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

/**
 * 切換語言適配器
 */

public class SwitchLanguageAdapter extends CommonAdapter<ButtonBean> {

    /**
     * May be null, in which case taps are ignored.
     */
    private OnLanguageSelectedListener listener;

    public SwitchLanguageAdapter(Context context, @LayoutRes int layoutId, List<ButtonBean> datas, OnLanguageSelectedListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final ButtonBean button, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // The colour is set in both branches because rows are reused and would otherwise keep the
        // previous row's colour.
        if (button.isSelect()) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        }

        // When StringUtils reports the title as empty, a fixed fallback text is shown instead of a
        // blank row.
        tvTitle.setText(StringUtils.isEmpty(button.getTitle()) ? "系统默认" : button.getTitle());
        holder.setOnClickListener(R.id.cl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The id, not the row position, is passed on, so the listener does not depend
                    // on the order of the list.
                    listener.onLanguageSelected(button.getId());
                }
            }
        });
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(int id);
    }
}
