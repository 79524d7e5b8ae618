/*
 * Shows a single-choice list of refund reasons in which each row's selector mirrors the item's
 * select flag. A tap moves the choice: it clears the flag on the previously chosen item, sets it
 * on the tapped one and rebinds both rows.
 */
package com.valrovex.topten.ui.order.adapter;

import android.content.Context;
import android.view.View;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

public class ReasonsForRefundsAdapter extends CommonAdapter<ButtonBean> {

    /**
     * -1 means nothing has been chosen through a tap yet. Items flagged as selected in the initial
     * data are not tracked here, so the first tap does not clear them.
     */
    private int selectedPosition = -1;

    public ReasonsForRefundsAdapter(Context context, int layoutId, List<ButtonBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ButtonBean item, int position) {
        viewHolder.setText(R.id.tv_title, StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        viewHolder.getView(R.id.iv_selection).setSelected(item.isSelect());
        viewHolder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing, so a tap can change the
                // choice but never clear it.
                if (selectedPosition != position) {
                    if (selectedPosition != -1) {
                        mDatas.get(selectedPosition).setSelect(false);
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                    mDatas.get(selectedPosition).setSelect(true);
                    notifyItemChanged(selectedPosition);
                }
            }
        });
    }
}
