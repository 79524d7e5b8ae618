/*
 * Binds each reply under a comment to a row showing avatar, nickname, relative time and like
 * state, plus an HTML line rendered in a WebView. The line begins with the author's nickname in
 * colour. When the reply targets another user, it adds that user's nickname before the text. Taps
 * on the like icon, the row and the avatar go to an optional OnCommentActionListener with the row
 * position and the reply's ids.
 */
package com.valrovex.topten.ui.community.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.TimeUtils;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

public class CommentDetailsAdapter extends CommonAdapter<CircleCommentPageBean.ListBean.SubordinateBean> {

    /**
     * Null until setOnActionListener is called; until then the click handlers do nothing.
     */
    private OnCommentActionListener actionListener;


    public CommentDetailsAdapter(Context context, int layoutId, List<CircleCommentPageBean.ListBean.SubordinateBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CircleCommentPageBean.ListBean.SubordinateBean bean, final int position) {
        // Loads the full avatar URL built from the stored head path and shows a placeholder image
        // while it loads.
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(bean.getHead()))
                .placeholder(R.mipmap.zwt02)
                .into((RCImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, !StringUtils.isEmpty(bean.getUser_nick()) ? bean.getUser_nick() : "");
        // An empty create_time shows an empty string and is not passed to the formatter.
        holder.setText(R.id.tv_time, !StringUtils.isEmpty(bean.getCreate_time()) ? TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time()) : "");
        ///判断是否点赞了
        holder.getView(R.id.tv_fabulous).setSelected(bean.getIsPraise() == 1);
        Log.e("convert", "bean.getContent()" + bean.getContent());
        String content = !StringUtils.isEmpty(bean.getContent()) ? bean.getContent() : "";
        String username = bean.getUser_nick();
        String reply_username = bean.getReply_user_nick();
        // A reply_user_id of 0 or below means the reply has no target user, so only the author's
        // coloured name comes before the text. Example: author A, target id 0 and text hi give a
        // coloured A followed by hi.
        if(bean.getReply_user_id() <= 0){
            content = "<font color='#694EC1'>" + (StringUtils.isEmpty(username) ? "" : username) + "</font>" + bean.getContent();
        }else{
            // username wrote this reply to reply_username: "A回复B:text" reads "A replied to B".
            content = "<font color='#694EC1'>" + (StringUtils.isEmpty(username) ? "" : username) + "</font>" + "回复" + "<font color='#694EC1'>" + (StringUtils.isEmpty(reply_username) ? "" : reply_username) + "</font>" +":" + bean.getContent();
        }

        WebView tvContent = holder.getView(R.id.tv_title);
        Log.e("convert", "content" + content);
        // Loading the HTML as data is what makes the font colour tags render. With a null base URL
        // and a null history URL, the WebView uses about:blank for both.
        tvContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        holder.setOnClickListener(R.id.tv_fabulous, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    // The position and bean were captured when the row was bound, so the callback
                    // reports the values from that bind.
                    actionListener.onLikeClick(position, bean.getId());
                }
            }
        });

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onRootClick(position);
                }
            }
        });
        holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    // Passes both the author's user id and the reply's own id.
                    actionListener.onAvatarClick(position, bean.getUser_id(), bean.getId());
                }
            }
        });


    }


    public void setOnActionListener(OnCommentActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    public interface OnCommentActionListener {
        void onLikeClick(int position, int id);

        void onAvatarClick(int position, int userId, int id);

        void onRootClick(int position);
    }
}
