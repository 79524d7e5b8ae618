/*
 * Binds home goods rows whose look depends on a shared displayMode. Mode 1 adds a running
 * countdown, mode 2 a global-purchase label and an indented title, and mode 5 shows the regular
 * price as the main price; modes 3 to 5 hide the struck-through original price. convert casts each
 * item to GoodsCommodityBean and hands it to convertGoods. Because views are recycled,
 * onViewAttachedToWindow restarts the countdown through refreshCountdown whenever a row comes back
 * on screen. Clicks, countdown ends and attachments are reported through one optional
 * RecommendItemListener.
 */
package com.valrovex.topten.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.SpecialZoneBean;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.countdownview.DisplayUtils;
import com.valrovex.topten.widget.countdownview.CountdownView;

import java.util.List;

/**
 * 首页列表数据适配器
 */
public class HomeRecommendAdapter extends CommonAdapter {
    private RecommendItemListener listener;
    /**
     * Read on every bind, so a change made through setDisplayMode only shows on rows that are
     * bound or refreshed afterwards.
     */
    private int displayMode = 0;

    /**
     * The cast throws at runtime for any list element that is not a GoodsCommodityBean.
     */
    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        convertGoods(holder, (GoodsCommodityBean) item, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        refreshCountdown((ViewHolder) holder);
    }

    public HomeRecommendAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    protected void convertGoods(ViewHolder holder, GoodsCommodityBean item, final int position) {
        // specialZoneTimeBean is null when either the zone or its time is missing, and that turns
        // off the countdown for this row.
        final SpecialZoneBean.SpecialZoneTimeBean specialZoneTimeBean = item.getSpecialZone() != null && item.getSpecialZone().getSpecialZoneTime() != null ?
                item.getSpecialZone().getSpecialZoneTime() : null;

        final int id = item.getId();
        final int goodsId = item.getGoods_id();

        holder.setVisible(R.id.tv_global_purchase, displayMode == 2);//全球购
        holder.setVisible(R.id.ll_count_down, displayMode == 1);//限时抢购倒计时
        // countdownView is non-null only in mode 1 with a zone time; the same null check later
        // decides whether an end listener is attached.
        final CountdownView countdownView = specialZoneTimeBean != null && displayMode == 1 ?
                (CountdownView) holder.getView(R.id.cv_count_down) : null;
        //限时抢购倒计时
        if (specialZoneTimeBean != null && displayMode == 1)
            countdownView.start(AppStateUtils.getZoneRemainingMillis(specialZoneTimeBean));

        ImageView imageView = holder.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image height is half of the screen width minus 20 dp; for example, with a width of
        // 1080 px and 20 dp converting to 60 px, (1080 - 60) * 0.5 = 510 px.
        layoutParams.height = (int) ((AppApplication.getInstance().getScreenWidth() - DisplayUtils.dp2px(mContext, 20.0F)) * 0.5);

        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(item.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into(imageView);
        String title = !StringUtils.isEmpty(item.getTitle()) ? item.getTitle() : "";
        // In mode 2, seven tab characters indent the title; mode 2 is also the only mode that
        // shows tv_global_purchase.
        holder.setText(R.id.tv_title, displayMode == 2 ? "\t\t\t\t\t\t\t" + title : title);
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(displayMode == 5 ? item.getPrice() : item.getDiscount_price()));
        // The original price text below is set in every mode, even when the view is hidden.
        holder.setVisible(R.id.tv_original_price, displayMode != 3 && displayMode != 4 && displayMode != 5);
        TextView textView = holder.getView(R.id.tv_original_price);
        textView.setText("¥" + AppStateUtils.formatPrice(item.getPrice()));
        // The strike-through flag is added to the paint's existing flags.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        //倒计时结束事件
        if (countdownView != null)
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onCountdownEnd(CountdownView cv) {
                    if (listener != null) listener.onCountdownFinished();
                }
            });

        // position, id and goodsId are captured at bind time, so a click reports the values of the
        // item that was bound to this holder at that moment.
        holder.setOnClickListener(R.id.fl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(position, id, goodsId);
            }
        });
    }

    /**
     * 刷新倒计时
     */
    public void refreshCountdown(ViewHolder holder) {
        // The base attach handler is called here because onViewAttachedToWindow delegates to this
        // method instead of calling super itself.
        super.onViewAttachedToWindow(holder);
        int index = holder.getAdapterPosition();
        // Items without a special zone make getSpecialZone() return null and throw, and so does a
        // position of -1; the empty catch swallows any such exception, so those rows stay as they
        // were bound.
        try {
            if (((GoodsCommodityBean) mDatas.get(index)).getSpecialZone().getSpecialZoneTime() != null && displayMode == 1) {
                ((CountdownView) holder.getView(R.id.cv_count_down)).start(AppStateUtils.getZoneRemainingMillis(((GoodsCommodityBean) mDatas.get(index)).getSpecialZone().getSpecialZoneTime()));
            }
        } catch (Exception e) {
        }
        // onAttached fires on every attach, whether or not a countdown was restarted.
        if (listener != null) listener.onAttached();
    }

    public void setListener(RecommendItemListener listener) {
        this.listener = listener;
    }

    /**
     * 0:默认显示
     * 1:显示倒计时
     * 2:显示全球购图片
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * onItemClick receives the adapter position, then the item's id, then its goods_id; every call
     * site checks the listener for null first.
     */
    public interface RecommendItemListener {
        void onAttached();

        void onItemClick(int index, int actId, int goodsItemId);

        void onCountdownFinished();
    }
}
