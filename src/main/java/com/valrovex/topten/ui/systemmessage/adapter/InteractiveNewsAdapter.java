/*
 * Fills one row of the interaction-message list from one NoticePageBean.ListBean each time the
 * base CommonAdapter's convert hook runs. The row gets an image loaded by Glide with a
 * placeholder, then a title, a relative time and a content text. Every text field is set on every
 * bind, with an empty string when the bean value is empty, so a reused row never keeps the text of
 * the entry it showed before.
 */
package com.valrovex.topten.ui.systemmessage.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.TimeUtils;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 互动消息适配器
 */
public class InteractiveNewsAdapter extends CommonAdapter<NoticePageBean.ListBean> {

    /**
     * The layout id passed here must contain iv_image, tv_title, tv_time and tv_content, because
     * convert looks up each of them on every row.
     */
    public InteractiveNewsAdapter(Context context, int layoutId, List<NoticePageBean.ListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, NoticePageBean.ListBean bean, int position) {
        // iv_image must be an RCImageView here or this cast throws. The image URL goes through
        // AppStateUtils.getFullImageUrl before loading.
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(bean.getImage())).placeholder(R.mipmap.zwt02).into((RCImageView) holder.getView(R.id.iv_image));

        // StringUtils.isEmpty is checked before use, so a null or empty title becomes "" and still
        // overwrites the row.
        String title = StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle();
        holder.setText(R.id.tv_title, title);

        // The time is formatted only when create_time is non-empty. Otherwise TimeUtils is never
        // called and the row shows nothing. The wording of the span relative to now comes from
        // TimeUtils.
        String time = StringUtils.isEmpty(bean.getCreate_time()) ? "" : TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time());
        holder.setText(R.id.tv_time, time);

        String content = StringUtils.isEmpty(bean.getContent()) ? "" : bean.getContent();
        holder.setText(R.id.tv_content, content);

    }
}
