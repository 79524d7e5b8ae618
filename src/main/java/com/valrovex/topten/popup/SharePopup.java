/*
 * Bottom popup that shows share targets in a five-column grid and reports the id of the chosen
 * target. onCreate must run initViews before initData, because initData fills the adapter that
 * initViews creates. The adapter is built over the buttons list and then filled with three fixed
 * entries through replaceAll. A tap passes the tapped entry's id to the listener given at
 * construction and then closes the popup.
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

public class SharePopup extends BottomPopupView {

    private OnShareSelectListener listener;
    private RecyclerView recyclerView;
    private SharePopupAdapter adapter;
    /**
     * Starts empty and is the list handed to the adapter constructor; what it holds afterwards
     * depends on how replaceAll treats that list.
     */
    private List<ButtonBean> buttons = new ArrayList<>();

    public SharePopup(@NonNull Context context, OnShareSelectListener listener) {
        super(context);
        setListener(listener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        initData();
        initAdapterListeners();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new SharePopupAdapter(getContext(), R.layout.adapter_share_popup, buttons);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Ids are not in display order: the grid shows ids 0, 2, 1, so a listener must switch on
        // the id, not on the grid position.
        ButtonBean bean1 = new ButtonBean(0, "微信", R.mipmap.fx_btn_wx);
        ButtonBean bean2 = new ButtonBean(2, "微信朋友圈", R.mipmap.fx_btn_pyq);
        ButtonBean bean3 = new ButtonBean(1, "QQ", R.mipmap.fx_btn_qq);
        adapter.replaceAll(Arrays.asList(bean1, bean2, bean3));
    }

    private void initAdapterListeners() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (listener != null) {
                    // The id is read from the adapter's current data at the tapped position, not
                    // from the buttons field, so it matches whatever replaceAll installed.
                    listener.onShareSelected(adapter.getData().get(position).getId());
                }
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unconsumed, and a long press does not
                // dismiss the popup.
                return false;
            }
        });
    }

    public void setListener(OnShareSelectListener listener) {
        this.listener = listener;
    }

    public interface OnShareSelectListener {
        void onShareSelected(int type);
    }

}
