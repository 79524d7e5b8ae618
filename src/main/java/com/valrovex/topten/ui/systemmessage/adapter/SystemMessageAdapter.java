/*
 * Binds system-message entries into rows and routes row clicks to an ItemActionListener that the
 * screen sets. convert works out the main text from the top flag, the reading flag, and whether
 * content or title is present. It then styles a type badge and an action button by message type
 * and attaches the delete and action click handlers. The handlers read the listener field only
 * when clicked, so setListener can come before or after binding. The position and bean each
 * handler reports are the ones captured at bind time.
 */
package com.valrovex.topten.ui.systemmessage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.TimeUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 系统消息适配器
 */
public class SystemMessageAdapter extends CommonAdapter<NoticePageBean.ListBean> {

    /**
     * Null until setListener is called. While it is null, both click handlers do nothing.
     */
    private ItemActionListener listener;


    public SystemMessageAdapter(Context context, int layoutId, List<NoticePageBean.ListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, NoticePageBean.ListBean bean, int position) {
        // 未读标志
        LinearLayout read = holder.getView(R.id.red_point_ll);
        // The red point shows only when reading equals 1. Every other value hides it with GONE, so
        // it takes no space.
        if (bean.getReading() == 1) {
            read.setVisibility(View.VISIBLE);
        } else {
            read.setVisibility(View.GONE);
        }

        // 内容
        String article = "";
        // This version is used only when content is non-empty. When content is empty, the step
        // below replaces it with the title version.
        if (bean.getIsTop() == 1) {
            article = "【置顶】" + bean.getContent();
        } else {
            article = bean.getContent();
        }
        String titles = "";//处置显示标题
        if (bean.getIsTop() == 1) {
            titles = "【置顶】" + bean.getTitle();
        } else {
            titles = bean.getTitle();
        }
        if (!StringUtils.isEmpty(bean.getContent())) {
            if (bean.getReading() == 1) {
                article = "　 " + article;
            }

        } else {
            if (bean.getReading() == 1) {
                article = "　 " + titles;
            } else {
                article = titles;
            }
        }

        holder.setText(R.id.tvArticle, article);

        // 时间
        String time = StringUtils.isEmpty(bean.getCreate_time()) ? "" : TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time());
        holder.setText(R.id.tvTime, time);

        // 申诉
        final TextView tvAppeal = holder.getView(R.id.tvAppeal);
        // 消息类型
        final TextView tvType = holder.getView(R.id.tvType);

        // Types 0 through 6 each set both the badge and the action button. Any other value matches
        // no case, so both views keep whatever text, background and visibility the reused row last
        // had.
        switch (bean.getType()) {
            case 0:
            case 6:
                // 平台
                tvType.setText("平台");
                // For types 0 and 6, the action button appears only when the bean has a url.
                // INVISIBLE keeps its space in the layout, so rows line up whether or not the
                // button shows.
                if (!StringUtils.isEmpty(bean.getUrl())) {
                    tvAppeal.setText("点击查看");
                    tvAppeal.setBackground(mContext.getResources().getDrawable(R.drawable.bg_detail));
                    tvAppeal.setVisibility(View.VISIBLE);

                } else {
                    tvAppeal.setVisibility(View.INVISIBLE);
                }
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_system_msg));
                break;
            case 1:
                // 订单
                tvType.setText("订单");
                tvAppeal.setVisibility(View.INVISIBLE);
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_system_msg));
                break;
            case 2:
                // 个人
                tvType.setText("个人");
                tvAppeal.setVisibility(View.INVISIBLE);
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_system_msg));

                break;
            case 3:
                // 优惠券
                tvType.setText("优惠券");
                tvAppeal.setVisibility(View.INVISIBLE);
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_coupon_msg));

                break;
            case 4:
                // 处罚
                if (bean.getSend_id() == 2) {
                    tvAppeal.setVisibility(View.INVISIBLE);

                } else {
                    tvAppeal.setVisibility(View.VISIBLE);
                }
                tvType.setText("处罚");
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_punish_msg));
                tvAppeal.setText("申诉");
                tvAppeal.setBackground(mContext.getResources().getDrawable(R.drawable.bg_appeal));
                break;
            case 5:
                // 申诉
                tvType.setText("申诉");
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_appeal_msg));
                tvAppeal.setVisibility(View.INVISIBLE);
                break;
        }
        // 删除
        holder.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDelete(position, bean.getId());

            }
        });
        // 申诉
        tvAppeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // 平台或推广消息且带有url时，打开消息详情页
                    if ((!StringUtils.isEmpty(bean.getUrl())) && (bean.getType() == 0 || bean.getType() == 6)) {
                        listener.onOpenUrl(position, "https://www.store.example/h5/#/desc?id=" + bean.getId() + "&sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2", bean.getId());
                    } else {
                        listener.onItemClick(position, bean.getId());
                    }
                }
            }
        });
    }


    public ItemActionListener getListener() {
        return listener;
    }

    /**
     * Handlers look up the field only when a click happens, so calling this later also applies to
     * rows already on screen.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * 条目操作回调
     */
    public interface ItemActionListener {

        void onDelete(int position, int messageId);

        void onOpenUrl(int position, String url, int messageId);

        void onItemClick(int position, int messageId);
    }
}
