/*
 * Binds each community post in a list to a row showing a cover image, title, creation time and
 * play count. Row taps go to an optional OnCommunityItemActionListener with the position, the post
 * id and its shop id. Of the listener's four methods, only onRootClick is called in this adapter.
 */
package com.valrovex.topten.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.widget.countdownview.DisplayUtils;

import java.util.List;

public class CommunityItemAdapter extends CommonAdapter<CirclePageBean.ListBean> {

    private OnCommunityItemActionListener actionListener;
    private CommunityImageAdapter imageAdapter;


    public CommunityItemAdapter(Context context, int layoutId, List<CirclePageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CirclePageBean.ListBean bean, final int position) {

        RCImageView ivPicture = holder.getView(R.id.ivPicture);
        ViewGroup.LayoutParams params = ivPicture.getLayoutParams();
        // The width is 1.5 times what dp2px returns for 88, truncated to an int. If dp2px returns
        // 263, for example, the width is 394.
        params.width = (int) (DisplayUtils.dp2px(mContext, 88) * 1.5);
        Glide.with(mContext).load(bean.getVideo_iamge())
                .into(ivPicture);

        holder.setText(R.id.tvArticle, bean.getTitle());
        holder.setText(R.id.tvTime, bean.getCreate_time());
        // Appends a fixed suffix to the play count, which is shown as a plain number with no
        // formatting.
        holder.setText(R.id.tvViewerNum, bean.getPlayback()+"次");

        holder.setOnClickListener(R.id.rlRoot, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    // Reports the position, post id and shop id captured when the row was bound;
                    // nothing happens while no listener is set.
                    actionListener.onRootClick(position, bean.getId(),bean.getShop_id());
                }
            }
        });


    }


    public void setOnActionListener(OnCommunityItemActionListener onActionListener) {
        this.actionListener = onActionListener;
    }
    /**
     * Implementers must provide all four callbacks, even though this adapter calls only
     * onRootClick.
     */
    public interface OnCommunityItemActionListener {
        void onVideoClick(int position, int id);

        void onRootClick(int position, int id,int shopId);

        void onShareClick(int position, int id);

        void onCommentClick(int position, int id);
    }
}
