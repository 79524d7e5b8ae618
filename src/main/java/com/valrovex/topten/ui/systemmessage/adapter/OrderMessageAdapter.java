/*
 * Binds order-message entries into list rows the same way the interaction adapter does: a Glide
 * image with its own placeholder, then title, relative time and content. Empty bean values become
 * "".
 */
package com.valrovex.topten.ui.systemmessage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.TimeUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 订单消息适配器
 */
public class OrderMessageAdapter extends CommonAdapter<NoticePageBean.ListBean> {

    public OrderMessageAdapter(Context context, int layoutId, List<NoticePageBean.ListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, NoticePageBean.ListBean bean, int position) {
        // This layout's iv_image only needs to be an ImageView, unlike the interaction row. The
        // image URL is still expanded by AppStateUtils.getFullImageUrl, and the placeholder shows
        // until it loads.
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(bean.getImage())).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));


        String title = StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle();
        holder.setText(R.id.tv_title, title);

        // Empty create_time skips formatting and clears the time text.
        String time = StringUtils.isEmpty(bean.getCreate_time()) ? "" : TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time());
        holder.setText(R.id.tv_time, time);

        String content = StringUtils.isEmpty(bean.getContent()) ? "" : bean.getContent();
        holder.setText(R.id.tv_content, content);

    }
}
