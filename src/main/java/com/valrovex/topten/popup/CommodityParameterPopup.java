/*
 * A bottom popup that shows a titled list of commodity parameters as name and value rows, with an
 * empty-state text when there are none. onCreate builds the list views and a CommonAdapter that
 * starts empty. showParameters, which must be called after creation, then sets the title and
 * either fills the adapter or shows the no-data view. The complete button only dismisses the
 * popup.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CommodityParameter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityParameterPopup extends BottomPopupView {

    private TextView titleView;
    private RecyclerView recyclerView;
    private TextView noDataView;
    private CommonAdapter<CommodityParameter> adapter;
    private TextView completeView;
    private List<CommodityParameter> parameters = new ArrayList<>();

    private final String TAG = CommodityParameterPopup.class.getSimpleName();

    public CommodityParameterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tvDialogTitle);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        noDataView = (TextView) findViewById(R.id.tvNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        completeView = (TextView) findViewById(R.id.tvComplete);
        AppStateUtils.disableItemAnimations(recyclerView);
        // The adapter starts with its own empty list; rows appear only after showParameters calls
        // replaceAll.
        adapter = new CommonAdapter<CommodityParameter>(getContext(), R.layout.rv_item_parameter, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, CommodityParameter bean, int position) {
                // Each row puts the parameter name in tvTitle and its value in tvDes.
                holder.setText(R.id.tvTitle, bean.getParameterName());
                holder.setText(R.id.tvDes, bean.getParameterValue());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void onCompleteClick(View view) {
        dismiss();
    }

    private void bindListeners() {
        completeView.setOnClickListener(view->onCompleteClick(view));
    }


    public void showParameters(List<CommodityParameter> list, String title) {
        // Concatenating with an empty string means a null title is displayed as the text null.
        titleView.setText(""+title);
        // On null or empty input the adapter keeps whatever rows it held before; they are only
        // hidden.
        if(list == null || list.size()<=0){
            recyclerView.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
        }
        else{
            adapter.replaceAll(list);
            recyclerView.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        // This layout's tvDialogTitle, recyclerView, tvNoData and tvComplete ids are the ones
        // bindViews looks up.
        return R.layout.dialog_commodity_parameter;
    }
}
