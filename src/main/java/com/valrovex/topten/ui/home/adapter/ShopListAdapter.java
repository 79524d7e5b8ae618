/*
 * Binds shop search results from a ShopViewBean list: the logo loaded as a full URL, the title,
 * the fan count and a follow label whose selected state follows shopCollect. A tap on the row root
 * and a long press on it both pass the row position and the shop id to one listener. This adapter
 * never changes follow state itself, so after a follow or unfollow the host must update the bean
 * and rebind.
 */
package com.valrovex.topten.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * Shop search results: logo, name, fans and the follow state. A tap opens the shop, a long press
 * follows or unfollows it.
 */
public class ShopListAdapter extends CommonAdapter<ShopViewBean> {
    private OnShopClickListener clickListener;

    /**
     * Both calls pass the position, so the host can rebind just the changed row.
     */
    public interface OnShopClickListener {
        void onItemClick(int position, int shopId);

        void onItemLongClick(int position, int shopId);
    }

    public ShopListAdapter(Context context, int layoutId, List<ShopViewBean> datas) {
        super(context, layoutId, datas);
    }

    public void setClickListener(OnShopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final ShopViewBean item, final int position) {
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(item.getImage()))
                .into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, item.getTitle());
        // The fan count is followed by the 人关注 suffix.
        holder.setText(R.id.tv_fans, item.getFans() + "人关注");
        // Only shopCollect == 1 counts as followed; any other value shows the follow prompt.
        holder.setText(R.id.tv_collection, item.getShopCollect() == 1 ? "已关注" : "关注");
        // The selected state lets the label's drawables style followed and unfollowed shops
        // differently.
        holder.getView(R.id.tv_collection).setSelected(item.getShopCollect() == 1);
        View root = holder.getView(R.id.ll_root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (clickListener != null) clickListener.onItemClick(position, item.getId());
            }
        });
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) clickListener.onItemLongClick(position, item.getId());
                // Returning true consumes the long press, so the click for the same touch does not
                // fire afterwards.
                return true;
            }
        });
    }
}
