/*
 * Binds product SKU rows, each showing up to four spec names, a quantity, and reduce and add
 * buttons, and tracks one selected row. Selection is stored in two places: each bean's selected
 * flag and selectedPosition. convert rescans the flags to resync the index. selectItem clears the
 * old row, marks the new one and asks both rows to rebind. Every click first selects its row, may
 * then change the bean's number in place, and reports through onItemChanged.
 */
package com.valrovex.topten.popup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;

import java.util.List;

public class CommoditySpecificationAdapter extends CommonAdapter<GoodsCommodityBean.GoodsSkuBean>{

    /**
     * -1 means no row is selected; selectItem checks for it before clearing the previous row.
     */
    private int selectedPosition=-1;
    private OnSpecificationChangeListener listener;

    public CommoditySpecificationAdapter(Context context, int layoutId, List<GoodsCommodityBean.GoodsSkuBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, GoodsCommodityBean.GoodsSkuBean goodsSkuBean, int position) {
        // Runs on every bind, and the last bean with its flag set wins, so selectedPosition
        // follows the data even after the list changes. If no bean is flagged, the previous index
        // is kept.
        for(int i=0;i<mDatas.size();i++){
            if(mDatas.get(i).isSelected()){
                selectedPosition=i;
            }
        }
        holder.getView(R.id.ll_root).setSelected(goodsSkuBean.isSelected());
        TextView tv_number=holder.getView(R.id.tv_number);
        holder.setVisible(R.id.tv_specifications_one,!StringUtils.isEmpty(goodsSkuBean.getName_one()));
        holder.setVisible(R.id.tv_specifications_two,!StringUtils.isEmpty(goodsSkuBean.getName_two()));
        holder.setVisible(R.id.tv_specifications_three,!StringUtils.isEmpty(goodsSkuBean.getName_three()));
        holder.setVisible(R.id.tv_specifications_four,!StringUtils.isEmpty(goodsSkuBean.getName_four()));
        holder.setText(R.id.tv_specifications_one,!StringUtils.isEmpty(goodsSkuBean.getName_one())?goodsSkuBean.getName_one():"");
        holder.setText(R.id.tv_specifications_two,!StringUtils.isEmpty(goodsSkuBean.getName_two())?goodsSkuBean.getName_two():"");
        holder.setText(R.id.tv_specifications_three,!StringUtils.isEmpty(goodsSkuBean.getName_three())?goodsSkuBean.getName_three():"");
        holder.setText(R.id.tv_specifications_four,!StringUtils.isEmpty(goodsSkuBean.getName_four())?goodsSkuBean.getName_four():"");
        // The number is joined with an empty string to make text; passing the int to setText
        // directly would be read as a string resource id.
        tv_number.setText(goodsSkuBean.getNumber()+"");
        holder.setOnClickListener(R.id.btn_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection happens before the bound checks, so a press at the limit still selects
                // the row even when the number does not change.
                selectItem(position);
                // Lower bound: at 0 nothing changes and no callback fires, so this button never
                // takes the number below zero.
                if(goodsSkuBean.getNumber()<=0){
                    return;
                }
                // The text view is updated directly rather than by rebinding, and the bean is
                // changed too, so later binds show the new number.
                int number=goodsSkuBean.getNumber()-1;
                tv_number.setText(number+"");
                goodsSkuBean.setNumber(number);
                if(listener!=null){
                    listener.onItemChanged(position,goodsSkuBean.getId());
                }
            }
        });
        holder.setOnClickListener(R.id.btn_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position);
                // The number is capped at stock. With stock 3 and number 3, a press shows a toast
                // and keeps 3; with number 2, it becomes 3.
                if(goodsSkuBean.getNumber()>=goodsSkuBean.getStock()){
                    ToastUtils.showShort(mContext.getString(R.string.lack_of_stock));
                    return;
                }
                int number=goodsSkuBean.getNumber()+1;
                tv_number.setText(number+"");
                goodsSkuBean.setNumber(number);
                if(listener!=null){
                    listener.onItemChanged(position,goodsSkuBean.getId());
                }
            }
        });
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position);
                if(listener!=null){
                    listener.onItemChanged(position,goodsSkuBean.getId());
                }
            }
        });

    }

    /**
     * Sets the index without touching any bean flag and without notifying; the next convert
     * rescans the flags and can overwrite it.
     */
    public void  setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
    }

    /**
     * Tapping the row that is already selected does nothing. Otherwise, with row 1 selected and a
     * tap on row 4, bean 1 is unflagged and rebound, then bean 4 is flagged and rebound. position
     * must be a valid index into mDatas.
     */
    public void  selectItem(int position){
        if(selectedPosition != position){
            if(selectedPosition>-1){
                mDatas.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }
            selectedPosition=position;
            mDatas.get(selectedPosition).setSelected(true);
            notifyItemChanged(selectedPosition);
        }

    }

    /**
     * The listener receives onItemChanged with the row position and the SKU id after a row tap or
     * a quantity change that passes its check.
     */
    public void setListener(OnSpecificationChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSpecificationChangeListener{
        void onItemChanged(int position,int id);
        void onItemReduced(int position,int id);
        void onItemAdded(int position,int id);
    }
}
