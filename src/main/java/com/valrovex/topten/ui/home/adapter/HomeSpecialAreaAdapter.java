/*
 * Renders home special-zone sections and picks one of three compound views by zone type. Types 1
 * and 4 use HomeFlashPurchaseAssembleManyView and type 2 uses HomeMultipleBenefitsView, both with
 * a countdown; every other type uses HomeSpecialAreaView. The row layout for each type comes from
 * the MultiItemTypeSupport given to MultiItemCommonAdapter. Each view's callbacks are forwarded to
 * one optional SpecialAreaListener with the zone id added. When a row is attached again,
 * refreshCountdown restarts the countdown types from a freshly computed remaining time.
 */
package com.valrovex.topten.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.SpecialZoneBean;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.HomeFlashPurchaseAssembleManyView;
import com.valrovex.topten.widget.HomeMultipleBenefitsView;
import com.valrovex.topten.widget.HomeSpecialAreaView;

import java.util.List;

public class HomeSpecialAreaAdapter extends MultiItemCommonAdapter {
    private SpecialAreaListener listener;

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        // The cast throws at runtime for any element that is not a SpecialZoneBean.
        convertZone(holder, (SpecialZoneBean) item, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Runs on every attach, so countdowns on rows scrolled back into view restart from the
        // current remaining time.
        refreshCountdown((ViewHolder) holder);
    }

    public HomeSpecialAreaAdapter(Context context, List datas, MultiItemTypeSupport multiItemTypeSupport) {
        super(context, datas, multiItemTypeSupport);
    }

    protected void convertZone(final ViewHolder holder, final SpecialZoneBean item, int index) {
        // Each branch looks up a different view id, so the layout the type resolver picks for a
        // zone type must contain the id used for that type here.
        switch (item.getType()) {
            case 1:
            case 4:
                HomeFlashPurchaseAssembleManyView assembleManyView = holder.getView(R.id.hfpamv_view);
                // The colour is derived from the zone type and the countdown starts from the
                // remaining milliseconds of the zone's time; the view also receives the zone's
                // goods list.
                assembleManyView.setData(AppStateUtils.getStatusColor(mContext, item.getType()), item.getName(), AppStateUtils.getZoneRemainingMillis(item.getSpecialZoneTime()), item.getGoods());
                // A new listener is set on every bind, so callbacks carry the id, type and name of
                // the zone now bound, not those of an earlier use of the recycled view.
                assembleManyView.setListener(new HomeFlashPurchaseAssembleManyView.OnActionListener() {
                    @Override
                    public void onMoreClick() {
                        if (listener != null) listener.onHeaderClick(item.getId(), item.getType(), item.getName());
                    }

                    @Override
                    public void onItemClick(int cIndex, int dIndex) {
                        // The child view's two indexes are forwarded unchanged after the zone id.
                        if (listener != null) listener.onItemClick(item.getId(), cIndex, dIndex);
                    }

                    @Override
                    public void onCountdownEnd() {
                        if (listener != null) listener.onCountdownFinished(item.getId());
                    }
                });
                break;
            case 2:
                HomeMultipleBenefitsView multipleBenefitsView = holder.getView(R.id.hmbv_view);
                multipleBenefitsView.setData(AppStateUtils.getStatusColor(mContext, item.getType()), item.getName(), AppStateUtils.getZoneRemainingMillis(item.getSpecialZoneTime()), item.getGoods());
                multipleBenefitsView.setListener(new HomeMultipleBenefitsView.OnActionListener() {
                    @Override
                    public void onMoreClick() {
                        if (listener != null) listener.onHeaderClick(item.getId(), item.getType(), item.getName());
                    }

                    @Override
                    public void onItemClick(int positions, int index) {
                        if (listener != null) listener.onItemClick(item.getId(), positions, index);
                    }

                    @Override
                    public void onCountdownEnd() {
                        if (listener != null) listener.onCountdownFinished(item.getId());
                    }
                });
                break;
            // Type 3 and any unknown type fall through to the plain view, which gets no remaining
            // time and reports no countdown end.
            case 3:
            default:
                HomeSpecialAreaView specialAreaView = holder.getView(R.id.hsav_view);
                specialAreaView.setData(AppStateUtils.getStatusColor(mContext, item.getType()), item.getName(), item.getGoods());
                specialAreaView.setListener(new HomeSpecialAreaView.SpecialAreaViewListener() {
                    @Override
                    public void onItemClick(int cIndex, int dIndex) {
                        if (listener != null) listener.onItemClick(item.getId(), cIndex, dIndex);
                    }

                    @Override
                    public void onMoreClick() {
                        if (listener != null) listener.onHeaderClick(item.getId(), item.getType(), item.getName());
                    }
                });
                break;
        }
    }

    /**
     * Replaces any previous listener; passing null silences every callback, since each call site
     * checks for null.
     */
    public void setListener(SpecialAreaListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新倒计时
     */
    public void refreshCountdown(ViewHolder holder) {
        int index = holder.getAdapterPosition();
        // The zone is looked up by its current adapter position, so the type matches the data as
        // it is now.
        switch (((SpecialZoneBean) mDatas.get(index)).getType()) {
            case 1:
            case 4:
                HomeFlashPurchaseAssembleManyView assembleManyView = holder.getView(R.id.hfpamv_view);
                assembleManyView.setCountdownView(AppStateUtils.getZoneRemainingMillis(((SpecialZoneBean) mDatas.get(index)).getSpecialZoneTime()));
                break;
            case 2:
                HomeMultipleBenefitsView multipleBenefitsView = holder.getView(R.id.hmbv_view);
                multipleBenefitsView.setCountdownView(AppStateUtils.getZoneRemainingMillis(((SpecialZoneBean) mDatas.get(index)).getSpecialZoneTime()));
                break;
            // Zones without a countdown need nothing on reattach.
            case 3:
            default:
                break;
        }
    }

    public interface SpecialAreaListener {
        //专区标题更多
        void onHeaderClick(int id, int type, String name);

        //商品item点击（id -- 专区ID）
        void onItemClick(int id, int index, int goodsItemId);

        //倒计时结束
        void onCountdownFinished(int id);
    }
}
