package com.valrovex.topten.ui.classification.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsClasifyBean;

import java.util.List;

public class ClassificationTwoAdapter extends CommonAdapter<GoodsClasifyBean> {

    public ClassificationTwoAdapter(Context context, int layoutId, List<GoodsClasifyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsClasifyBean item, int position) {
        // Runs on every bind, so each item is logged as it scrolls into view.
        Log.e("ClassificationTwoAdapter","bean.getImg()"+item.toString());
        // A new image load is issued for the recycled ImageView on each bind, with zwp02 as the
        // placeholder resource.
        Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));
        // Null or empty names show as an empty title.
        holder.setText(R.id.tv_title, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
    }
}
