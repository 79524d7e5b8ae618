/*
 * Binds the cart as one row per shop, each holding a nested ShoppingCartItemAdapter over that
 * shop's cart items. Shop and item selection are kept in step: ticking a shop sets every item to
 * match, and any item tick recomputes whether the shop counts as fully selected. Item events are
 * relayed to OnShopActionListener, with the shop row's position added for quantity changes so the
 * receiver can locate both the shop and the item.
 */
package com.valrovex.topten.ui.shoppingcart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CartListBean;

import java.util.List;

/**
 * 购物车列表
 */

public class ShoppingCartAdapter extends CommonAdapter<CartListBean> {


    /**
     * Callbacks for the host screen; position is the shop row and itemPosition is the item within
     * that shop.
     */
    public interface OnShopActionListener {
        void onShopSelectionChanged(int position, int id);

        void onItemSelectionChanged(int itemPosition,int cartId);

        void onGoodsClick(int goodsId);

        void onReduceClick(int position, int itemPosition, int cartId, int number, boolean isSelected);

        void onAddClick(int position, int itemPosition, int cartId, int number, boolean isSelected);
    }


    public ShoppingCartAdapter(Context context, int layoutId, List<CartListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * May be null; selection state is still updated locally without it.
     */
    private OnShopActionListener listener;
    /**
     * Rebuilt on every bind for the shop being bound.
     */
    private ShoppingCartItemAdapter itemAdapter;

    @Override
    protected void convert(ViewHolder viewHolder, final CartListBean shop, final int position) {
        final ImageView imageView = viewHolder.getView(R.id.iv_shop_selection); //店铺选择状态icon
        imageView.setSelected(shop.isSelection());
        // An empty shop title shows a fixed placeholder name.
        viewHolder.setText(R.id.tv_shop_name, !StringUtils.isEmpty(shop.getTitle()) ? shop.getTitle() : "名称");

        MyRecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        itemAdapter = new ShoppingCartItemAdapter(mContext, R.layout.adapter_shopping_cart_item, shop.getCart());
        recyclerView.setAdapter(itemAdapter);

        // Toggles the shop, copies the new state to every item, then rebinds the row so the nested
        // item icons redraw from the beans. Example: a shop that is off, with items [on, off],
        // becomes a shop that is on with both items on.
        viewHolder.setOnClickListener(R.id.fl_shop_selection, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChanged = imageView.isSelected();
                imageView.setSelected(!isChanged);
                shop.setSelection(!isChanged);
                for (int j = 0; j < shop.getCart().size(); j++) {
                    shop.getCart().get(j).setSelection(!isChanged);
                }
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onShopSelectionChanged(position, shop.getId());
                }
            }
        });

        itemAdapter.setListener(new ShoppingCartItemAdapter.OnCartItemActionListener() {
            @Override
            public void onGoodsClick(int goodsId) {
                if(listener!=null){
                    listener.onGoodsClick(goodsId);
                }
            }

            @Override
            public void onItemSelectionChanged(int itemPosition,int cartId) {
                // Counts the selected items; the shop is marked selected only when all of them
                // are. A shop with no items counts as fully selected, because 0 equals the size 0.
                int number = 0;
                boolean isAllSelection = false; //全选true 不全选false
                for (int i = 0; i < shop.getCart().size(); i++) {
                    if (shop.getCart().get(i).isSelection()) {
                        number = number + 1;
                    }
                }

                if (number == shop.getCart().size()) {
                    isAllSelection = true;
                }

                imageView.setSelected(isAllSelection);
                shop.setSelection(isAllSelection);

                if (listener != null) {
                    listener.onItemSelectionChanged(itemPosition,cartId);
                }
            }

            // Quantity changes are only forwarded here; neither the count nor the selection is
            // changed.
            @Override
            public void onReduceClick(int itemPosition, int cartId, int number, boolean isSelected) {
                if (listener != null) {
                    listener.onReduceClick(position, itemPosition, cartId, number, isSelected);
                }
            }

            @Override
            public void onAddClick(int itemPosition, int cartId, int number, boolean isSelected) {
                if (listener != null) {
                    listener.onAddClick(position, itemPosition, cartId, number, isSelected);
                }
            }
        });
    }

    public void setListener(OnShopActionListener listener) {
        this.listener = listener;
    }
}
