/*
 * Binds share buttons into grid cells that show each button's icon and title, with an empty title
 * when the bean has none.
 */
package com.valrovex.topten.popup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;

import java.util.List;

public class SharePopupAdapter extends CommonAdapter<ButtonBean>{

    public SharePopupAdapter(Context context, int layoutId, List<ButtonBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Each bind passes getIcon() to setImageResource as a drawable resource id and sets the title
     * text; cells keep no state between binds.
     */
    @Override
    protected void convert(ViewHolder holder, ButtonBean itemBean, int position) {
        ((ImageView)holder.getView(R.id.iv_image)).setImageResource(itemBean.getIcon());
        holder.setText(R.id.tv_title,!StringUtils.isEmpty(itemBean.getTitle())?itemBean.getTitle():"");
    }
}
