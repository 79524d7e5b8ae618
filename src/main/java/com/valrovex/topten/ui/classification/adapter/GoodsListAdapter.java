package com.valrovex.topten.ui.classification.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.countdownview.DisplayUtils;

import java.util.List;

public class GoodsListAdapter extends CommonAdapter<GoodsCommodityBean> {

    public GoodsListAdapter(Context context, int layoutId, List<GoodsCommodityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsCommodityBean item, int position) {
        //热门标签
        holder.setVisible(R.id.tv_hot,true);
        ImageView iv_image = holder.getView(R.id.iv_image);
        ViewGroup.LayoutParams para = iv_image.getLayoutParams();
        // image height: half of the screen width minus the side margin
        double width = AppApplication.getInstance().getScreenWidth() - DisplayUtils.dp2px(mContext, 20.0F);
        // For example, a 1080px screen at density 3 gives 20dp = 60px, so (1080 - 60) * 0.5 =
        // 510px, truncated to int.
        para.height = (int) (width*0.5);
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(item.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into(iv_image);
        holder.setText(R.id.tv_title, StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        holder.setText(R.id.tv_hot, "热度：" + item.getSales());
        // Goods in a special zone (special_zone holds its type) show the discount price, as the
        // details page does; the others show the regular price.
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(item.getSpecial_zone() != 0 ? item.getDiscount_price() : item.getPrice()));
    }
}
