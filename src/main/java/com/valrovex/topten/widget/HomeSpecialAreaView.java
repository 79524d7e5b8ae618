/*
 * Builds one home-page goods section and reports its taps through a single listener. The
 * constructor inflates the layout, wires the more link to this view's onClick, and wires grid item
 * clicks to the listener; setData then fills the title and the rows. Both click paths check the
 * listener when the tap happens, so it may be set before or after setData.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.ui.home.adapter.HomeTimeLimitedFlashPurchaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home section for a zone without a countdown: a title, a three-column goods grid and a more
 * link. It shares its layout with HomeFlashPurchaseAssembleManyView and hides the countdown.
 */
public class HomeSpecialAreaView extends FrameLayout implements View.OnClickListener {
    private TextView titleView;
    private HomeTimeLimitedFlashPurchaseAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at construction, so the grid shows no rows until
     * setData supplies them.
     */
    private List<GoodsCommodityBean> goods = new ArrayList<>();
    private SpecialAreaViewListener listener;

    public HomeSpecialAreaView(Context context) {
        this(context, null);
    }

    public HomeSpecialAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.home_flash_purchase_assemble_layout, this);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.cv_count_down).setVisibility(GONE);
        view.findViewById(R.id.tv_more).setOnClickListener(this);
        MyRecyclerView recyclerView = (MyRecyclerView) view.findViewById(R.id.recyclerView);
        // Three columns, so for example seven goods fill three rows, the last holding one item.
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 3));
        adapter = new HomeTimeLimitedFlashPurchaseAdapter(getContext(), R.layout.adapter_home_time_limited_flash_purchase, goods);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null) {
                    // The id is read from the adapter's current data at tap time, so the position
                    // always refers to the rows set by the latest setData call.
                    listener.onItemClick(position, adapter.getData().get(position).getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * textColor is a color value, not a resource id; the goods replace every row shown before.
     */
    public void setData(int textColor, String title, List<GoodsCommodityBean> goods) {
        titleView.setTextColor(textColor);
        titleView.setText(title);
        adapter.replaceAll(goods);
    }

    @Override
    public void onClick(View v) {
        // Only tv_more is registered with this view as its listener, so every click that reaches
        // here comes from the more link.
        if (listener != null) {
            listener.onMoreClick();
        }
    }

    public void setListener(SpecialAreaViewListener listener) {
        this.listener = listener;
    }

    /** A goods tap (position and goods id) and the more link. */
    public interface SpecialAreaViewListener {
        /**
         * id is the tapped GoodsCommodityBean's getId().
         */
        void onItemClick(int position, int id);

        void onMoreClick();
    }
}
