/*
 * Home-page section with a coloured title, a countdown and a two-column grid of goods. It inflates
 * the same layout as the flash-purchase section but fills the grid with the recommend adapter.
 * Data enters through setData or its three separate setters. Taps on "more", item taps and the end
 * of the countdown reach one OnActionListener, and each is ignored while no listener is set.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.ui.home.adapter.HomeRecommendAdapter;
import com.valrovex.topten.widget.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

public class HomeMultipleBenefitsView extends FrameLayout implements View.OnClickListener {
    private TextView titleView;
    private CountdownView countdownView;
    private MyRecyclerView recyclerView;

    private HomeRecommendAdapter adapter;

    private OnActionListener listener;

    /**
     * Empty list given to the adapter when it is created. setAdapterData passes new goods to the
     * adapter's replaceAll rather than to this field.
     */
    private List<GoodsCommodityBean> goods = new ArrayList<>();

    public HomeMultipleBenefitsView(@NonNull Context context) {
        this(context, null);
    }

    public HomeMultipleBenefitsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initListeners relies on the adapter and countdown view set up in initViews, so this order
     * must stay.
     */
    public HomeMultipleBenefitsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        adapter = new HomeRecommendAdapter(getContext(), R.layout.adapter_home_recommend, goods);
        recyclerView.setAdapter(adapter);
    }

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
        // Does nothing when the layout lacks the countdown view, and unlike the flash-purchase
        // section it stores no countdown value.
        if (countdownView == null) {
            return;
        }
        // A positive value starts the countdown. 0 or a negative value stops and resets it, so a
        // passed deadline shows a cleared timer instead of running.
        if (millisInFuture > 0) {
            countdownView.start(millisInFuture);
        } else {
            countdownView.stop();
            countdownView.reset();
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(int textColor, String title) {
        if (titleView == null) {
            return;
        }
        titleView.setTextColor(textColor);
        titleView.setText(title);
    }

    private void initListeners() {
        // Only item clicks are forwarded; the adapter's attach and countdown-finished callbacks
        // are left empty.
        adapter.setListener(new HomeRecommendAdapter.RecommendItemListener() {
            @Override
            public void onAttached() {

            }

            @Override
            public void onItemClick(int position, int id, int cid) {
                if (listener != null) {
                    // The adapter also supplies cid, which is dropped here because
                    // OnActionListener.onItemClick takes only position and id.
                    listener.onItemClick(position, id);
                }
            }

            @Override
            public void onCountdownFinished() {

            }
        });
        // Raises the section's onCountdownEnd when this view's own countdown finishes.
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
