/*
 * Drives a single-choice grid of amount buttons: each row shows its bean's title and is drawn
 * selected from the bean's flag. A tap moves that flag between rows, and selectedPosition
 * remembers the chosen row, with -1 meaning none.
 */
package com.valrovex.topten.ui.personalinformation.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

public class BalanceReplenishmentAdapter extends CommonAdapter<ButtonBean> {

    /**
     * Index of the row whose bean is flagged selected, or -1; the click handler and
     * restoreSelection keep it in step with the beans.
     */
    private int selectedPosition = -1;

    public BalanceReplenishmentAdapter(Context context, int layoutId, List<ButtonBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ButtonBean panel, final int position) {
        final TextView issueName = holder.getView(R.id.tv_title);
        String title = panel.getTitle();
        issueName.setText(StringUtils.isEmpty(title) ? "" : title);
        issueName.setSelected(panel.isSelect());
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping another row clears the old one first, so at most one bean stays flagged;
                // e.g. with row 2 selected, tapping row 5 clears and redraws row 2, then sets and
                // redraws row 5.
                if (selectedPosition != position) {
                    if (selectedPosition != -1) {
                        mDatas.get(selectedPosition).setSelect(false);
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                    mDatas.get(selectedPosition).setSelect(true);
                    notifyItemChanged(selectedPosition);
                } else {
                    if (selectedPosition != -1) {
                        mDatas.get(selectedPosition).setSelect(false);
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = -1;
                }
            }
        });
    }

    /**
     * Call this after replacing the data so clicks start from the beans' own flags. The last
     * flagged row wins, and with none flagged the old index is kept.
     */
    public void restoreSelection() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) selectedPosition = i;
        }
    }
}
