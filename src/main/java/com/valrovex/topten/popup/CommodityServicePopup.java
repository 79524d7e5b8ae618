/*
 * A bottom popup that lists commodity services, each row with a title, a description, an optional
 * icon and an optional enter arrow. The adapter loads icons with Glide and shows the arrow only
 * for services whose jump status is 1. Tapping such a row opens CommonWebViewActivity on a
 * service-detail page built from the service id, using the popup's heading as the page title.
 * showServices, which must be called after onCreate, fills the list or shows the no-data text. The
 * layout is the same one the parameter popup uses.
 */
package com.valrovex.topten.popup;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CommodityService;
import com.valrovex.topten.ui.personalinformation.activity.CommonWebViewActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityServicePopup extends BottomPopupView {

    private TextView titleView;
    private RecyclerView recyclerView;
    private TextView noDataView;
    private CommonAdapter<CommodityService> adapter;
    private TextView completeView;
    private List<CommodityService> services = new ArrayList<>();

    private final String TAG = CommodityServicePopup.class.getSimpleName();

    public CommodityServicePopup(@NonNull Context context) {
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
        adapter = new CommonAdapter<CommodityService>(getContext(), R.layout.rv_item_service, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, CommodityService bean, int position) {
                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setText(R.id.tvDes, bean.getDesc());
                // An empty icon value skips the Glide load for that row and clears the icon.
                if(!StringUtils.isEmpty(bean.getIcon())){
                    Glide.with(CommodityServicePopup.this.getContext())
                            .load(bean.getIcon())
                            .into((ImageView) holder.getView(R.id.ivIcon));
                }
                else{
                    ((ImageView) holder.getView(R.id.ivIcon)).setImageDrawable(null);
                }

                // The arrow's visibility is set on every bind, so a recycled row never keeps the
                // arrow from an earlier service.
                final ImageView enterView = holder.getView(R.id.ivEnter);
                // Only a jump status of exactly 1 shows the arrow; any other value hides it, and
                // onServiceClick then ignores taps on that row.
                if(bean.getJumpStatus()==1){
                    enterView.setVisibility(VISIBLE);
                }
                else{
                    enterView.setVisibility(GONE);
                }

                // The click listener is replaced on every bind, so a recycled row view always
                // reports the service it currently shows.
                holder.getConvertView().setOnClickListener(view->onServiceClick(bean,view));

            }

            private void onServiceClick(CommodityService bean, View view) {
                if(bean.getJumpStatus()==1){
                    // The cast needs the popup to have been built with an Activity context. The
                    // page title is the current heading text, and the query is built from the id,
                    // so an id of 42 gives id=42&headerStatus=2.
                    CommonWebViewActivity.start((Activity) CommodityServicePopup.this.getContext(),titleView.getText().toString(), "https://www.shop.example/h5/#/pcServiceDetail?id="+bean.getId()+"&headerStatus=2");
                }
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


    public void showServices(List<CommodityService> list, String title) {
        // the heading is fixed; the passed title is not used
        titleView.setText("服务说明"+"");
        // Empty or null input leaves the earlier adapter rows in place and only hides the list.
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
        // The parameter popup's layout is reused, so the same tvDialogTitle, recyclerView,
        // tvNoData and tvComplete ids must exist in it.
        return R.layout.dialog_commodity_parameter;
    }
}
