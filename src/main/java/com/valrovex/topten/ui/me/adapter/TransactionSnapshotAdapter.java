/*
 * Renders each product of an order: image, title, SKU specification text, price, quantity, an
 * optional refund-state label, and one bottom button labelled with the transaction_snapshot
 * string. Taps go to OnItemActionListener. A row tap passes the product's goods id, and the bottom
 * button passes the product's own id. Both taps are ignored while no listener is set.
 */
package com.valrovex.topten.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionSnapshotAdapter extends CommonAdapter<OrderPageUserBean.ListBean.OrderProductBean> {
    public TransactionSnapshotAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean.OrderProductBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final OrderPageUserBean.ListBean.OrderProductBean data, final int position) {
        // Rows are recycled, so the button container is emptied on every bind. Without
        // removeAllViews, each rebind would add another button.
        LinearLayout bootomLayout = holder.getView(R.id.ll_bottom_btn);
        holder.setVisible(R.id.ll_bottom_btn, true);
        bootomLayout.removeAllViews();
        final int itemId=data.getId();
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(data.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, StringUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        //规格信息
        String specifications = "";
        // Clearing first stops a recycled row from showing the previous product's specification
        // when this remark is empty.
        holder.setText(R.id.tv_specifications, specifications);
        try {
            // An empty remark leaves the text empty. A remark that is not a GoodsSku JSON array
            // shows as raw text instead.
            if (!StringUtils.isEmpty(data.getBuy_remark())) {
                List<GoodsSku> list = new ArrayList<>();
                Gson gson = new Gson();
                list = gson.fromJson(data.getBuy_remark(), new TypeToken<List<GoodsSku>>() {
                }.getType());
                for (GoodsSku sku : list) {
                    // Each SKU adds "key：value " with a trailing space, so two entries give for
                    // example "color：red size：M ".
                    specifications += sku.getSkuKey() + "：" + sku.getSkuValue() + " ";
                }
                holder.setText(R.id.tv_specifications, specifications + "");
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_specifications, data.getBuy_remark() + "");
        }


        //金额
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(data.getPrice()));
        // The quantity shows as "x" followed by the number, so 3 becomes "x3".
        holder.setText(R.id.tv_number, "x" + data.getNumber());

        //点击事件
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, data.getGoods_id());
                }
            }
        });
        //退款状态  1为审核中  2为退款中 3为退款完成 4为退款失败  5 待买家发货  6 待卖家确认收货 7 取消退款
       TextView tvRefundState=holder.getView(R.id.tvRefundState);
       // A null status hides the label; any non-null status makes it visible.
       if(data.getStatus()==null)
       {
           tvRefundState.setVisibility(View.GONE);
       }
       else
       {
           tvRefundState.setVisibility(View.VISIBLE);
           // getStatus returns a boxed value, and the null check above is what keeps the unboxing
           // here from throwing.
           switch (data.getStatus())
           {
               case 1:
                   tvRefundState.setText("等待审核");
                   break;
               case 2:
                   tvRefundState.setText("待退款");
                   break;
               case 3:
                   tvRefundState.setText("已退款");
                   break;
               case 4:
                   tvRefundState.setText("退款失败");
                   break;
               case 5:
                   tvRefundState.setText("待买家发货");
                   break;
               case 6:
                   tvRefundState.setText("待卖家确认收货");
                   break;
               case 7:
                   tvRefundState.setText("取消退款");
                   break;
           }
       }

        //底部按钮
        addBottomButton(bootomLayout, itemId,position);
    }

    /**
     * 底部添加按钮
     */
    private void addBottomButton(LinearLayout bootomLayout, final int itemId,final  int position) {
        // Makes the container visible, then inflates one button from order_item_to_invite_bttom
        // and relabels its tv_title. It is inflated with a null parent, so its root layout
        // attributes are not applied, and addView supplies default layout params instead.
        bootomLayout.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
        TextView rightBtn = (TextView) view.findViewById(R.id.tv_title);
        rightBtn.setText(mContext.getString(R.string.transaction_snapshot));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the product id captured at bind time, not the goods id that a row tap
                    // sends.
                    listener.onBottomClick(position, itemId);
                }
            }
        });
        bootomLayout.addView(view);
    }

    /**
     * One listener serves every row. The click handlers read this field at tap time, so replacing
     * it also affects rows that are already bound.
     */
    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(int position, int itemId);

        void onBottomClick(int position, int itemId);
    }
}
