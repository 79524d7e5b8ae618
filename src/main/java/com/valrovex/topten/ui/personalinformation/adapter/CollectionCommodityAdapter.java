/*
 * Shows a list of collected goods, loading each item's image, title, plain-text content and
 * formatted price into a recycled row. Rows for items with goodsPutaway 0 are greyed out and show
 * an expiry marker. Taps on such rows show a toast instead of calling the listener. Row and cancel
 * taps go to one optional OnCommodityActionListener, which receives the bind-time position and the
 * goods id.
 */
package com.valrovex.topten.ui.personalinformation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * Row rendering comes from CommonAdapter, which calls convert() for each visible item with the
 * layout passed to the constructor.
 */
public class CollectionCommodityAdapter extends CommonAdapter<GoodsCommodityBean> {
    /**
     * Optional; every click handler checks it for null, so taps before it is set do nothing.
     */
    private OnCommodityActionListener listener;

    /**
     * Receives row taps and cancel taps. Each call gets the position captured when the row was
     * bound and the item's goods id.
     */
    public interface OnCommodityActionListener {
        void onGoodsClick(int pos, int goodsId);

        void onCancelClick(int pos, int goodsId);
    }

    public CollectionCommodityAdapter(Context context, int layoutId, List<GoodsCommodityBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Every branch sets both colour and visibility on a recycled row, so no state from a
     * previously bound item is left behind.
     */
    @Override
    protected void convert(ViewHolder holder, final GoodsCommodityBean goods, final int position) {
        // A relative image path is expanded to a full URL, and zwp02 shows while the image loads.
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(goods.getImage())).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, !StringUtils.isEmpty(goods.getTitle()) ? goods.getTitle() : "");
        // HTML in the content is parsed and shown as plain text, trimmed of surrounding
        // whitespace. Empty content shows an empty string.
        holder.setText(R.id.tv_content, !StringUtils.isEmpty(goods.getContent()) ? Html.fromHtml(goods.getContent()).toString().trim() : "");
        holder.setText(R.id.tv_price,AppStateUtils.formatPrice(goods.getPrice()));


        TextView title = holder.getView(R.id.tv_title);
        TextView rmb = holder.getView(R.id.tv_rmb);
        TextView price = holder.getView(R.id.tv_price);
        TextView tv_expire = holder.getView(R.id.tv_expire);
        if (goods.getGoodsPutaway() == 0) {
            // 商品已下架
            title.setTextColor(mContext.getResources().getColor(R.color.bg_text_99));
            rmb.setTextColor(mContext.getResources().getColor(R.color.bg_rose_red));
            price.setTextColor(mContext.getResources().getColor(R.color.bg_rose_red));
            tv_expire.setVisibility(View.VISIBLE);
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.bg_text_12));
            rmb.setTextColor(mContext.getResources().getColor(R.color.bg_text_FD1406));
            price.setTextColor(mContext.getResources().getColor(R.color.bg_text_FD1406));
            // INVISIBLE rather than GONE keeps the expiry label's space, so the row layout is the
            // same for listed and delisted goods.
            tv_expire.setVisibility(View.INVISIBLE);
        }

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delisted item never reaches onGoodsClick; the user only sees the toast.
                if (goods.getGoodsPutaway() == 0) {
                    ToastUtils.showShort("该商品已过期");
                } else {
                    if (listener != null) {
                        listener.onGoodsClick(position, goods.getGoods_id());
                    }
                }

            }
        });

        // Unlike the row tap, cancel is not gated on goodsPutaway, so delisted items can still be
        // removed.
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(position, goods.getGoods_id());
                }
            }
        });
    }

    /**
     * Can be set or replaced at any time; bound rows read the field when clicked, not when bound.
     */
    public void setOnCommodityActionListener(OnCommodityActionListener listener) {
        this.listener = listener;
    }
}
