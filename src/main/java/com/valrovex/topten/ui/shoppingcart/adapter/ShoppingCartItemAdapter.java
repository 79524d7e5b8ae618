/*
 * Binds one cart item row: selection icon, image, title, specification names parsed from
 * buy_remark, price and quantity, with a muted look and an expired label when getGoodsPutaway() is
 * 0. The selection icon and the bean's flag flip here, but opening the goods page and changing the
 * quantity are left to OnCartItemActionListener. For quantity changes the listener is given the
 * proposed new count. Expired items show a toast instead of opening the goods page.
 */
package com.valrovex.topten.ui.shoppingcart.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CartListBean;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的购物车列表
 */

public class ShoppingCartItemAdapter extends CommonAdapter<CartListBean.CartBean> {

    /**
     * number is the requested quantity, not a delta. isSelected is the item's current selection
     * state.
     */
    public interface OnCartItemActionListener {
        void onGoodsClick(int goodsId);

        void onItemSelectionChanged(int position, int cartId);

        void onReduceClick(int position, int cartId, int number, boolean isSelected);

        void onAddClick(int position, int cartId, int number, boolean isSelected);
    }


    public ShoppingCartItemAdapter(Context context, int layoutId, List<CartListBean.CartBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * May be null; taps then change only the local selection state.
     */
    private OnCartItemActionListener listener;

    @Override
    protected void convert(ViewHolder viewHolder, final CartListBean.CartBean cartBean, final int position) {
        final ImageView selectionImage = viewHolder.getView(R.id.iv_selection); //选择状态icon
        final TextView numberTextView = viewHolder.getView(R.id.tv_number);

        selectionImage.setSelected(cartBean.isSelection());

        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(cartBean.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into((ImageView) viewHolder.getView(R.id.iv_image));
        viewHolder.setText(R.id.tv_title, !StringUtils.isEmpty(cartBean.getTitle()) ? cartBean.getTitle() : "");

        // 商品规格名称
        String skuNames = "";
        try {
            List<GoodsSku> data = new ArrayList<>();
            // buy_remark holds a JSON array of key/value pairs, shown as key：value followed by a
            // space for each pair. Any failure is swallowed and the label shows what was built so
            // far, which is empty when the JSON itself cannot be read.
            if (!StringUtils.isEmpty(cartBean.getBuy_remark())) {
                Log.e("TAG", cartBean.getBuy_remark());
                data = new Gson().fromJson(cartBean.getBuy_remark(),
                        new TypeToken<List<GoodsSku>>() {
                        }.getType());
                for (GoodsSku goodSku : data) {
                    skuNames = skuNames + goodSku.getSkuKey() + "：" + goodSku.getSkuValue() + " ";
                }
            }

        } catch (Exception e) {

        }
        viewHolder.setText(R.id.tv_specifications, skuNames);
        viewHolder.setText(R.id.tv_price, AppStateUtils.formatPrice(cartBean.getPrice()));
        // total_number is both the count shown and the base for the add and reduce steps.
        numberTextView.setText(cartBean.getTotal_number() + "");



        TextView tv_title = viewHolder.getView(R.id.tv_title);
        TextView tv_rmb = viewHolder.getView(R.id.tv_rmb);
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        TextView tv_expire = viewHolder.getView(R.id.tv_expire);

        // A value of 0 gives a muted title, a rose-red price and a visible expired label.
        // INVISIBLE rather than GONE keeps the row's layout the same in both states.
        if (cartBean.getGoodsPutaway() == 0) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.bg_text_99));
            tv_price.setTextColor(mContext.getResources().getColor(R.color.bg_rose_red));
            tv_rmb.setTextColor(mContext.getResources().getColor(R.color.bg_rose_red));
            tv_expire.setVisibility(View.VISIBLE);
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.bg_text_12));
            tv_price.setTextColor(mContext.getResources().getColor(R.color.bg_text_FD1406));
            tv_rmb.setTextColor(mContext.getResources().getColor(R.color.bg_text_FD1406));
            tv_expire.setVisibility(View.INVISIBLE);
        }


        // Flips the icon and the bean's flag together so a rebind shows the same state, then lets
        // the parent recount the shop-wide selection.
        viewHolder.setOnClickListener(R.id.fl_selection, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChanged = selectionImage.isSelected();
                selectionImage.setSelected(!isChanged);
                cartBean.setSelection(!isChanged);
                if (listener != null) {
                    listener.onItemSelectionChanged(position, cartBean.getId());
                }
            }
        });

        viewHolder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartBean.getGoodsPutaway() == 0) {
                    ToastUtils.showShort("该商品已过期");
                } else {
                    if (listener != null) {
                        listener.onGoodsClick(cartBean.getGoods_id());
                    }
                }
            }
        });

        viewHolder.setOnClickListener(R.id.btn_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lower bound is applied here: a count of 1 yields 0, and the listener decides
                // what to do with it. Example: total_number 3 sends 2.
                int number = cartBean.getTotal_number() - 1;
                if (listener != null) {
                    // isSelected is read from the icon, which matches the bean's flag after any
                    // selection tap above.
                    listener.onReduceClick(position, cartBean.getId(), number, selectionImage.isSelected());
                }
            }
        });

        viewHolder.setOnClickListener(R.id.btn_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: total_number 3 sends 4; no upper bound is applied here.
                int number = cartBean.getTotal_number() + 1;
                if (listener != null) {
                    listener.onAddClick(position, cartBean.getId(), number, selectionImage.isSelected());
                }
            }
        });
    }


    /**
     * Taps other than selection only take effect once this is set; ShoppingCartAdapter sets it on
     * each bind of a shop row.
     */
    public void setListener(ShoppingCartItemAdapter.OnCartItemActionListener listener) {
        this.listener = listener;
    }
}
