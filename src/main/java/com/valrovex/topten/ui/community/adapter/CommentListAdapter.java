/*
 * Binds each top-level comment to a row showing avatar, nickname, relative time, like state and
 * HTML content in a WebView. A nested container then gets one WebView for each reply, followed by
 * a line with the reply count. The nested container is emptied at the start of every bind, because
 * a recycled row still holds the views added by an earlier bind. Taps on the content, on any
 * nested line or on the row go to onRootClick, while the like icon and the avatar have their own
 * callbacks on an optional OnCommentListActionListener.
 */
package com.valrovex.topten.ui.community.adapter;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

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

public class CommentListAdapter extends CommonAdapter<CircleCommentPageBean.ListBean> {

    private OnCommentListActionListener actionListener;


    public CommentListAdapter(Context context, int layoutId, List<CircleCommentPageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CircleCommentPageBean.ListBean bean, final int position) {
        LinearLayout ll_comment = holder.getView(R.id.ll_comment);
        ll_comment.removeAllViews();
        Log.e("convert", "MyUtils.splicingImage(bean.getHead())" + AppStateUtils.getFullImageUrl(bean.getUser_head()));
        //转化下图片地址
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(bean.getUser_head()))
                .placeholder(R.mipmap.zwt02)
                .into((RCImageView) holder.getView(R.id.iv_image));
        //昵称，时间
        holder.setText(R.id.tv_name, !StringUtils.isEmpty(bean.getUser_nick()) ? bean.getUser_nick() : "");
        // An empty create_time shows an empty string instead of being formatted.
        holder.setText(R.id.tv_time, !StringUtils.isEmpty(bean.getCreate_time()) ? TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time()) : "");
        ///判断是否点赞了
        holder.getView(R.id.tv_fabulous).setSelected(bean.getIsPraise() == 1);


        WebView tvContent = holder.getView(R.id.tv_title);
        String content = !StringUtils.isEmpty(bean.getContent()) ? bean.getContent() : "";
        // The parent comment's content is rendered as given, with no author prefix, unlike the
        // reply lines.
        tvContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);


        //子级留言
        if (bean.getSubordinate() != null && bean.getSubordinate().size() > 0) {
            ll_comment.setVisibility(View.VISIBLE);
            for (int j = 0; j < bean.getSubordinate().size(); j++) {
                addSubordinateView(ll_comment, bean.getSubordinate().get(j), 0, bean.getNumber(), position);
            }
            addSubordinateView(ll_comment, null, 1, bean.getNumber(), position);
        } else {
            ll_comment.setVisibility(View.GONE);
        }


        // Returning false lets the WebView handle the touch as usual, and ACTION_UP reports the
        // row position to onRootClick. Any gesture that ends on the content counts, including one
        // that ends a scroll.
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (actionListener != null) {
                        actionListener.onRootClick(position);
                    }
                }
                return false;
            }
        });
        //点赞
        holder.setOnClickListener(R.id.tv_fabulous, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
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
                    // Only the author's user id is passed, unlike the reply adapter, which also
                    // sends the reply id.
                    actionListener.onAvatarClick(position, bean.getUser_id());
                }
            }
        });


    }

    //有子级留言
    private void addSubordinateView(LinearLayout ll_comment, CircleCommentPageBean.ListBean.SubordinateBean bean, int index, int comments, final int position) {
        // Creates a new WebView on every call, so each bind creates one per reply plus one for the
        // count line. An index of 0 renders bean as a reply line; any other index renders the
        // count and never reads bean, which may then be null.
        WebView myView = new WebView(mContext);
        //index==0：子级留言，index==1：查看全部回复
        if (index == 0) {
            String username = bean.getUser_nick();
            String reply_username = bean.getReply_user_nick();
            String content = "";
            // A reply_user_id of 0 or below leaves out the target name, just as in the reply
            // adapter.
            if (bean.getReply_user_id() <= 0) {
                content = "<font color='#694EC1'>" + (StringUtils.isEmpty(username) ? "" : username) + "</font>" + bean.getContent();
            } else {
                // username wrote this reply to reply_username: "A回复B:text" reads "A replied to B".
                content = "<font color='#694EC1'>" + (StringUtils.isEmpty(username) ? "" : username) + "</font>" + "回复" + "<font color='#694EC1'>" + (StringUtils.isEmpty(reply_username) ? "" : reply_username) + "</font>" + ":" + bean.getContent();
            }
            myView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            //添加查看全部留言
            int allCommentNumber = comments <= 0 ? 0 : comments;
            String content = "<font color='#999999'>" + "共" + allCommentNumber + "条回复>" + "</font>";
            myView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
        ll_comment.addView(myView);

        // Forwards the parent's position, so tapping any reply line or the count line reports the
        // position of the parent comment.
        myView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (actionListener != null) {
                        actionListener.onRootClick(position);
                    }
                }
                return false;
            }
        });

    }

    public void setOnActionListener(OnCommentListActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    public interface OnCommentListActionListener {
        void onLikeClick(int position, int id);

        void onAvatarClick(int position, int userId);

        void onRootClick(int position);
    }
}
