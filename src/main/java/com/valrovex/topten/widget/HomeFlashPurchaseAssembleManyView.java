/*
 * Home-page section combining a coloured title, a countdown and a three-column grid of goods, all
 * inflated from one layout. Callers fill it through setData, or through setTitle, setCountdownView
 * and setAdapterData separately. Events go to a single OnActionListener: taps on the "more" view,
 * taps on a grid item with its position and goods id, and the end of the countdown. Each event is
 * dropped while no listener is set, so the listener can be attached before or after the data.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.valrovex.topten.widget.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

public class HomeFlashPurchaseAssembleManyView extends FrameLayout implements View.OnClickListener {
    private TextView titleView;
    private CountdownView countdownView;
    private MyRecyclerView recyclerView;

    private HomeTimeLimitedFlashPurchaseAdapter adapter;

    private OnActionListener listener;

    /**
     * Empty list handed to the adapter when it is created. Later goods reach the adapter through
     * replaceAll, not through this field.
     */
    private List<GoodsCommodityBean> goods = new ArrayList<>();

    /**
     * Last countdown value passed to setCountdownView, forced to 0 when the layout has no
     * countdown view.
     */
    private long countdownMillis = 0;

    public HomeFlashPurchaseAssembleManyView(Context context) {
        this(context, null);
    }

    public HomeFlashPurchaseAssembleManyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initListeners must follow initViews, because it registers on the adapter and countdown view
     * that initViews creates and finds.
     */
    public HomeFlashPurchaseAssembleManyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
        loadAttributes(attrs);
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.home_flash_purchase_assemble_layout, this);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        countdownView = (CountdownView) view.findViewById(R.id.cv_count_down);
        recyclerView = (MyRecyclerView) view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.tv_more).setOnClickListener(this);
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 3));
        adapter = new HomeTimeLimitedFlashPurchaseAdapter(getContext(), R.layout.adapter_home_time_limited_flash_purchase, goods);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the title, then the countdown, then the goods; each step can also be called on its own.
     */
    public void setData(int textColor, String title, long countdown, List<GoodsCommodityBean> goods) {
        setTitle(textColor, title);
        setCountdownView(countdown);
        setAdapterData(goods);
    }

    /**
     * 设置适配器的数据
     */
    public void setAdapterData(List<GoodsCommodityBean> goods) {
        adapter.replaceAll(goods);
    }

    /**
     * 设置倒计时
     */
    public void setCountdownView(long millisInFuture) {
        if (countdownView == null) {
            countdownMillis = 0;
            return;
        }
        this.countdownMillis = millisInFuture;
        // A positive value starts the countdown. 0 or a negative value stops and resets it
        // instead, so an already-passed deadline never starts a run.
        if (millisInFuture > 0) {
            countdownView.start(millisInFuture);
        } else {
            countdownView.stop();
            countdownView.reset();
        }
    }

    /**
     * 停止计时
     */
    public void stopCountdown(){
        if (countdownView!=null) {
            countdownView.stop();
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(int textColor, String title) {
        // Returns silently if the layout has no tv_title view. textColor is applied as a colour
        // value, not as a resource id.
        if (titleView == null) {
            return;
        }
        titleView.setTextColor(textColor);
        titleView.setText(title);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null) {
                    // The goods id comes from the adapter's data at the clicked position, not from
                    // the goods field.
                    listener.onItemClick(position, adapter.getData().get(position).getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onCountdownEnd(CountdownView cv) {
                if (listener != null) {
                    listener.onCountdownEnd();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                if (listener != null) {
                    listener.onMoreClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置监听器
     */
    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    private void loadAttributes(AttributeSet attrs) {

    }

    public interface OnActionListener {
        void onMoreClick();

        void onItemClick(int position, int id);

        void onCountdownEnd();
    }
}
