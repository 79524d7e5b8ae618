/*
 * Binds payment-method rows as a single choice. mSelected tracks the chosen position; a tap on a
 * different row clears the old row's flag, sets the new one, refreshes both rows and reports the
 * method's id.
 */
package com.valrovex.topten.ui.shoppingcart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

public class PaymentAdapter extends CommonAdapter<ButtonBean> {

    /**
     * -1 means no row is known as selected; findSelectedPosition syncs this with flags already set
     * in the data.
     */
    private int mSelected = -1;

    public interface OnPaymentSelectListener{
        void onPaymentSelected(int id);
    }

    private OnPaymentSelectListener listener;

    public void setOnPaymentSelectListener(OnPaymentSelectListener listener)
    {
        this.listener = listener;
    }

    public PaymentAdapter(Context context, int layoutId, List<ButtonBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ButtonBean buttonBean, final int position) {
        ((ImageView)holder.getView(R.id.iv_image)).setImageResource(buttonBean.getIcon());
        holder.setText(R.id.tv_title, StringUtils.isEmpty(buttonBean.getTitle()) ? "" : buttonBean.getTitle());
        holder.getView(R.id.iv_selection).setSelected(buttonBean.isSelect());
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing and fires no callback.
                if (mSelected != position) {
                    if (mSelected != -1) {
                        mDatas.get(mSelected).setSelect(false);
                        // Only the two affected rows are rebound, not the whole list.
                        notifyItemChanged(mSelected);
                    }
                    mSelected = position;
                    mDatas.get(mSelected).setSelect(true);
                    notifyItemChanged(mSelected);
                    if (listener != null)
                    {
                        listener.onPaymentSelected(buttonBean.getId());
                    }
                }
            }
        });
    }

    /**
     * Call this after data arrives with a preselected item; otherwise the first tap would not
     * clear that item's flag. If several items are flagged, the last one wins.
     */
    public void findSelectedPosition()
    {
        for (int i = 0; i < mDatas.size(); i++)
        {
            if (mDatas.get(i).isSelect())
            {
                mSelected = i;
            }
        }
    }
}
