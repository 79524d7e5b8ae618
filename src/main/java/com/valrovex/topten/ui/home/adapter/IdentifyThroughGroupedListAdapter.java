/*
 * Shows a verification result as a grouped list. Group 0 is a fixed block with one child that
 * holds the action buttons and the code's status. Each later group g is messageGroups[g - 1], with
 * a tappable header and a child row for each item. Expansion is kept per category in
 * checkedStates, parallel to messageGroups by index; tapping a header flips the flag, and
 * notifyDataChanged makes getChildrenCount report either the items or zero. verifyResult, set once
 * in the constructor, supplies the buttons and the status text of group 0.
 */
package com.valrovex.topten.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.home.bean.CategoryBean;
import com.valrovex.topten.ui.home.bean.IdentifyBean;
import com.valrovex.topten.ui.personalinformation.activity.CommonScondWebViewActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class IdentifyThroughGroupedListAdapter extends GroupedRecyclerViewAdapter{

    /**
     * Categories are indexed by group position minus one, because group 0 is the fixed block.
     */
    protected ArrayList<CategoryBean> messageGroups;
    /**
     * One expand flag per category index, where false means collapsed; the list only grows, so
     * each flag belongs to an index, not to a category object.
     */
    protected ArrayList<Boolean> checkedStates = new ArrayList<>();
    private IdentifyBean verifyResult;
    private VerifyListener listener;
    private Boolean expanded =false;
    public IdentifyThroughGroupedListAdapter(Context context, ArrayList<CategoryBean> messageCategoryGroups, IdentifyBean verifyResult) {
        super(context);
        this.verifyResult=verifyResult;
        messageGroups=messageCategoryGroups;
        // checkedStates is filled here and extended in updateData, so every later index g - 1 stays
        // below its size.
        for (int i = 0; i < messageGroups.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * A null argument is ignored and the previous listener is kept.
     */
    public void setListener(VerifyListener listener) {
        if (listener!=null)
            this.listener=listener;
    }

    @Override
    public int getGroupCount() {
        if (messageGroups!=null){
            // One extra group for the fixed block: three categories give a count of 4, and no list
            // gives 1.
            return messageGroups.size()+1;
        }
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The fixed block has exactly one child, the action panel.
        if (groupPosition==0){
            return 1;
        }
        CategoryBean expandable = messageGroups.get(groupPosition-1);
        boolean isExpanded;
        // A collapsed category reports no children; an expanded one reports its item count, for
        // example 3 rows for 3 items.
        if ((isExpanded = checkedStates.get(groupPosition - 1))) {
            return expandable.getItems().size() != 0 ? expandable.getItems().size() : 0;
        }
        return 0;
    }
    /**
     * Clears the list object the caller passed in and leaves the expand flags as they are, so a
     * later list reuses them by index.
     */
    public void clearData(){
        messageGroups.clear();
        notifyDataChanged();
    }

    public void updateData(ArrayList<CategoryBean> messageCategoryGroups, int selCounts) {
        messageGroups = messageCategoryGroups;
        // Pads the flags only up to the new size; for example, 3 flags and 5 categories add two
        // false flags, and groups that already existed keep their expand state by index.
        while (messageGroups != null && checkedStates.size() < messageGroups.size()) {
            checkedStates.add(false);
        }
        notifyDataChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Only category groups get a header; the fixed block at position 0 has none.
        if (groupPosition==0||groupPosition==messageGroups.size()+1){
            return false;
        }
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.validation_head_item;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.validation_head_item;
    }

    @Override
    public int getChildLayout(int viewType) {
        // View type 546 maps to the fixed block's layout and 547 to a separate layout; every other
        // type uses the category item row.
        if (viewType==546)
            return R.layout.validation_message_head_item;
        if (viewType==547)
            return R.layout.validation_lucky_draw_item;
        return R.layout.validation_message_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Only group 0's child uses type 546; category children get the library's default type and
        // therefore the item row layout.
        if (groupPosition==0){
            return 546;
        }

        return super.getChildViewType(groupPosition, childPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
    @Override
    public void onBindHeaderViewHolder(final BaseViewHolder headHolder, final int groupPosition) {
        // Same guard as hasHeader, so only category groups are bound here.
        if (groupPosition>0&&groupPosition!=messageGroups.size()+1){
            headHolder.setText(R.id.message_title,messageGroups.get(groupPosition-1).getName());
            // The arrow shows com_jt_sh when the group is expanded and com_jt_xl when it is
            // collapsed.
            headHolder.setImageResource(R.id.arrow_img, checkedStates.get(groupPosition - 1) ? R.mipmap.com_jt_sh : R.mipmap.com_jt_xl);
            headHolder.get(R.id.arrow_show_hide_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // groupPosition is captured at bind time; the flag at that index is flipped
                    // and the arrow updated at once, then notifyDataChanged re-queries the child
                    // counts so the rows appear or vanish.
                    checkedStates.set(groupPosition - 1, !checkedStates.get(groupPosition - 1));
                    if (checkedStates.get(groupPosition - 1)) {
                        headHolder.setImageResource(R.id.arrow_img, R.mipmap.com_jt_sh);
                    } else {
                        headHolder.setImageResource(R.id.arrow_img, R.mipmap.com_jt_xl);
                    }

                    notifyDataChanged();
                }
            });
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        if (groupPosition==0){
            ImageView img = holder.get(R.id.share_btn);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener must be set before the share button is tapped, since it is called
                    // here without a null check.
                    listener.onShareClick();
                }
            });
            holder.get(R.id.shop_store_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both navigation buttons read ids from verifyResult's goods, and mContext
                    // must be an Activity for the cast to succeed.
                    ShopActivity.start((Activity) mContext,verifyResult.getData().getGoods().getShop_id());
                }
            });
            //产品详情
            holder.get(R.id.product_details_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommodityDetailsActivity.start((Activity) mContext,verifyResult.getData().getGoods().getId());
                }
            });
            // The coupon page address carries the current session id taken from AppStateUtils.
            holder.get(R.id.coupon_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //  领取优惠券
                    CommonScondWebViewActivity.start((Activity) mContext,"优惠券","https://www.store.example/h5/#/shareCoupon?sessionId="+AppStateUtils.getSessionId()+"&headerStatus=1&platform=2");
                }
            });
            //验证码状态
            TextView scanNumtv = holder.get(R.id.scan_num_tv);
            // verifyType 0 shows the days remaining, for example "有效期剩余:5天"; any other type shows
            // the scan count instead.
            if (verifyResult.getData().getVerifyType()==0){
                scanNumtv.setText("有效期剩余:"+verifyResult.getData().getTimeRemaining()+"天");
            }else {
                scanNumtv.setText("扫描次数:"+verifyResult.getData().getScansTimes());
            }

        }else {
            // childPosition indexes the items of the expanded category; the text is the item's
            // title and subtitle joined by a colon.
            CategoryBean.CategoryItem messageItem = (CategoryBean.CategoryItem) messageGroups.get(groupPosition - 1).getItems().get(childPosition);
            holder.setText(R.id.message_text,messageItem.getTitle()+":"+messageItem.getSubtitle());
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
    private List<String> getSampleTags(){
        List<String> tags=new ArrayList<>();
        tags.add("北京7天");
        tags.add("苹果笔记");
        tags.add("华为手机");
        tags.add("女朋友");
        tags.add("奥迪一辆");
        tags.add("双色球彩");
        tags.add("奥迪两辆");
        tags.add("双色球仿");
        return tags;
    }

    /**
     * onShareClick is fired by the share button in group 0.
     */
    public interface VerifyListener{
        void onShareClick();
        void onExpandChanged(Boolean isExpanded);
    }
}
