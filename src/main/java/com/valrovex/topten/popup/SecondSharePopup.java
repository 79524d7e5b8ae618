/*
 * Shows a bottom sheet with five share choices laid out in a five-column grid and reports which
 * one was tapped. onCreate builds the grid and SharePopupAdapter, fills it with fixed ButtonBean
 * entries carrying ids 0 to 4, then attaches the click handler. A tap passes the entry's id to the
 * OnShareListener given at construction and closes the sheet.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.popup.adapter.SharePopupAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecondSharePopup extends BottomPopupView {

    private RecyclerView recyclerView;
    private List<ButtonBean> shareItems = new ArrayList<>();
    private SharePopupAdapter shareAdapter;
    private OnShareListener listener;

    public SecondSharePopup(@NonNull Context context, OnShareListener listener) {
        super(context);
        setListener(listener);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Five columns match the five entries, so they sit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        shareAdapter = new SharePopupAdapter(getContext(), R.layout.adapter_share_popup, shareItems);
        recyclerView.setAdapter(shareAdapter);
    }

    /**
     * Must run after initViews, which creates shareAdapter.
     */
    private void initData() {
        // Listeners compare the shareType id, not the tapped position.
        shareAdapter.replaceAll(Arrays.asList(new ButtonBean(0, "微信", R.mipmap.fx_btn_wx),
                new ButtonBean(1, "微信朋友圈", R.mipmap.fx_btn_pyq),
                new ButtonBean(2, "QQ", R.mipmap.fx_btn_qq),
                new ButtonBean(3, "口令分享", R.mipmap.fx_btn_kl),
                new ButtonBean(4, "复制链接", R.mipmap.fx_btn_lk)));
    }

    private void initListeners() {
        shareAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null) {
                    // The id is read from the adapter's current data at the tapped position, so
                    // the first entry sends 0 and the last sends 4.
                    listener.onShare(shareAdapter.getData().get(position).getId());
                }
                // Closes even without a listener, so every tap ends the sheet.
                SecondSharePopup.this.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_popup;
    }

    public interface OnShareListener {
        void onShare(int shareType);
    }
}
