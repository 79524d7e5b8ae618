/*
 * Shows each string in its list as the text of the row's tv_title view. The row layout is passed
 * in and must contain that id.
 */
package com.valrovex.topten.ui.test.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;

import java.util.List;

public class OneItemAdapter extends CommonAdapter<String> {

    public OneItemAdapter(Context context, @LayoutRes int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        holder.setText(R.id.tv_title, data);
    }
}
