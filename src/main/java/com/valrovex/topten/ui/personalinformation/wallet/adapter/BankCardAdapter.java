/*
 * Binds each bank card to a row showing the bank name, a masked number and a default marker. Taps
 * on the default and delete areas go to one listener with the row position and card id, and the
 * listener decides what happens.
 */
package com.valrovex.topten.ui.personalinformation.wallet.adapter;

import android.content.Context;
import android.view.View;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.BankcardPageBean;

import java.util.List;

public class BankCardAdapter extends CommonAdapter<BankcardPageBean> {

    /**
     * Optional; until setListener is called, taps on both action areas do nothing.
     */
    private OnCardActionListener listener;

    public BankCardAdapter(Context context, int layoutId, List<BankcardPageBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BankcardPageBean bankCard, final int position) {
        holder.setText(R.id.tv_title, StringUtils.isEmpty(bankCard.getBank_name()) ? "" : bankCard.getBank_name());
        final String ic_type = bankCard.getIc_type();
        if (!StringUtils.isEmpty(ic_type)) {
            // Only the last four characters follow the fixed mask, e.g. "6222001234567890" shows
            // as "**** **** **** **** **** 7890"; a value of four or fewer characters is appended
            // whole.
            if (ic_type.length() > 4) {
                holder.setText(R.id.tv_number, "**** **** **** **** **** " + ic_type.substring(ic_type.length() - 4));
            } else {
                holder.setText(R.id.tv_number, "**** **** **** **** **** " + ic_type);
            }
        } else {
            holder.setText(R.id.tv_number, "");
        }
        View iv_default = holder.getView(R.id.iv_default);
        // The marker is drawn selected only when default_state is exactly 1.
        iv_default.setSelected(bankCard.getDefault_state() == 1);
        holder.setOnClickListener(R.id.ll_default, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onSetDefault(position, bankCard.getId());
            }
        });
        holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onDelete(position, bankCard.getId());
            }
        });
    }

    public void setListener(OnCardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row position captured when the row was bound, together with that card's id.
     */
    public interface OnCardActionListener {
        void onSetDefault(int position, int cardId);

        void onDelete(int position, int cardId);
    }

}
