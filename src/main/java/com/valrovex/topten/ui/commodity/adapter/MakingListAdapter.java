/*
 * Binds each open group-buy order from OrderDetailsBean: the starter's avatar and nickname, how
 * many more people are needed, and a countdown to assemble_end_time. The countdown starts in
 * bindOrderDetails and restarts through refreshCountdown every time a row is attached to the
 * window. A tap on tv_delegation passes the row position and order id to the listener set with
 * setDelegationListener.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.countdownview.CountdownView;

import java.util.List;

/**
 * 正在拼的商品
 */

public class MakingListAdapter extends CommonAdapter<OrderDetailsBean> {

    /**
     * Stays null until setDelegationListener is called; until then, taps on tv_delegation do
     * nothing.
     */
    private OnDelegationClickListener delegationListener; //开团、去拼单监听
    @Override
    protected void convert(ViewHolder holder, OrderDetailsBean bean, int position) {
        bindOrderDetails(holder, bean, position);
    }

    //每个item显示的时候 刷新倒计时
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // refreshCountdown calls super.onViewAttachedToWindow itself, so the base attach handling
        // depends on going through that method.
        refreshCountdown((ViewHolder) holder);
    }


    /**
     * The list is raw-typed, but every item must be an OrderDetailsBean, because convert and
     * refreshCountdown read items as that type.
     */
    public MakingListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    protected void bindOrderDetails(ViewHolder holder, final OrderDetailsBean bean, final int position){

        //显示头像
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(bean.getUser_head()))
                .placeholder(R.mipmap.zwt02)
                .into((RCImageView) holder.getView(R.id.iv_image));

        //显示用户昵称
        holder.setText(R.id.tv_name,!StringUtils.isEmpty(bean.getUser_nick())?bean.getUser_nick():"");

        //显示差几人拼成
        int needed = bean.getAssemble_needed() - bean.getAlready_assemble();
        // needed is assemble_needed minus already_assemble, so 5 and 3 give 2 and the text reads
        // 还差2人拼成, with 2人 in red. If needed is zero or less, the number is left out and the text
        // reads 还差人拼成.
        String number = "还差<font color='#FC1406'>"+ (needed > 0 ?needed:"")+"人</font>拼成";
        ((TextView)holder.getView(R.id.tv_number)).setText(Html.fromHtml(number));

        //显示时间
        CountdownView countdownView = holder.getView(R.id.cv_count_down);
        // The countdown starts only for a non-empty end time, using the milliseconds that
        // AppStateUtils.getMillisUntil returns for it. With no end time, start is not called on
        // this bind.
        if(!StringUtils.isEmpty(bean.getAssemble_end_time())){
            countdownView.start(AppStateUtils.getMillisUntil(bean.getAssemble_end_time()));
        }

        //立即拼单
        holder.setOnClickListener(R.id.tv_delegation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(delegationListener != null){
                    // The position passed on is the one captured at bind time, together with the
                    // order's id.
                    delegationListener.onDelegationClick(position, bean.getId());
                }
            }
        });

        //倒计时完成
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onCountdownEnd(CountdownView cv) {
            }
        });
    }

    /**
     * 刷新倒计时
     */
    public void refreshCountdown(ViewHolder holder){
        super.onViewAttachedToWindow(holder);
        // The adapter position can be RecyclerView.NO_POSITION (-1), in which case mDatas.get
        // throws. Any exception from this lookup or from starting the countdown is caught and
        // ignored, so attaching a row never fails.
        int position = holder.getAdapterPosition();
        try{
            CountdownView cdTime = holder.getView(R.id.cv_count_down);
            cdTime.start(AppStateUtils.getMillisUntil(mDatas.get(position).getAssemble_end_time()));

        }catch (Exception e){

        }
    }

    /**
     * 开团、去拼单点击监听
     */
    public interface OnDelegationClickListener {
        /**
         * Receives the bound position and the order id of the tapped row.
         */
        void onDelegationClick(int position, int id);
    }

    /**
     * 判断是"开团"/"去拼单" 点击监听
     */
    public void setDelegationListener(OnDelegationClickListener listener) {
        // Passing null is allowed and turns the tv_delegation tap into a no-op.
        this.delegationListener = listener;
    }
}
