/*
 * Binds each saved receiving address to a list row, showing name, mobile, a joined address and a
 * default marker, and forwards four kinds of row click to one listener. The adapter keeps no
 * selection state of its own: each click passes the row position and the entry's id, and the
 * listener decides what happens. The listener is optional and can be set after rows are bound,
 * because each click reads the field when it fires and does nothing while it is null.
 */
package com.valrovex.topten.ui.personalinformation.adapter;

import android.content.Context;
import android.view.View;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.AddressPageBean;

import java.util.List;

public class ReceivingAddressAdapter extends CommonAdapter<AddressPageBean.ListBean> {

    /**
     * Read at click time, not at bind time, so calling setListener later also affects rows that
     * are already bound.
     */
    private OnAddressActionListener listener;

    public ReceivingAddressAdapter(Context context, int layoutId, List<AddressPageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AddressPageBean.ListBean bean, final int position) {
        // When isEmpty reports the name as empty, the label prefix is still shown with nothing
        // after it.
        holder.setText(R.id.tv_name, "收货人：" + (!StringUtils.isEmpty(bean.getName()) ? bean.getName() : ""));
        holder.setText(R.id.tv_mobile, !StringUtils.isEmpty(bean.getMobile()) ? bean.getMobile() : "");

        holder.setText(R.id.tv_address_title,  "收货地址：");
        // Parts are joined with no separator, in the order province, city, region, detail, and
        // empty parts are skipped. For example, province "A", an empty city, region "C" and detail
        // "D" give "ACD".
        StringBuilder address = new StringBuilder();
        if (!StringUtils.isEmpty(bean.getProvince())) {
            address.append(bean.getProvince());
        }
        if (!StringUtils.isEmpty(bean.getCity())) {
            address.append(bean.getCity());
        }
        if (!StringUtils.isEmpty(bean.getRegion())) {
            address.append(bean.getRegion());
        }
        if (!StringUtils.isEmpty(bean.getDetailed_address())) {
            address.append(bean.getDetailed_address());
        }
        holder.setText(R.id.tv_address,address.toString());
        // Only an is_choice of exactly 1 marks the row; 0, 2 or any other value leaves it
        // unmarked. The state is set on every bind, to true or to false, so a reused row view
        // never keeps the previous entry's marker.
        holder.getView(R.id.iv_default).setSelected(bean.getIs_choice() == 1);

        // position and bean are captured when the row is bound, so each click reports the values
        // from that row's last bind.
        holder.setOnClickListener(R.id.ll_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDefaultClick(position, bean.getId());
                }
            }
        });

        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onEditClick(position, bean.getId());
                }
            }
        });

        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDeleteClick(position, bean.getId());
                }
            }
        });

        // Follows the same null rule as the other three handlers, written as an early return.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == listener) {
                    return;
                }
                listener.onRootClick(position, bean.getId());
            }
        });
    }

    /**
     * Every callback gets the bind-time adapter position and the entry's int id from getId.
     */
    public interface OnAddressActionListener {

        void onDefaultClick(int position, int addressId);

        void onEditClick(int position, int addressId);

        void onDeleteClick(int position, int addressId);

        void onRootClick(int position, int addressId);
    }

    /**
     * Passing null makes all four click actions do nothing.
     */
    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

}
