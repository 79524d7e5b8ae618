/*
 * Attaches a WaitingForGroupAdapter to a RecyclerView. The adapter draws on this presenter's own
 * orders list and uses the waiting-for-group row layout, and then loadData is called.
 */
package com.valrovex.topten.ui.commodity.presenter;

import android.support.v7.widget.RecyclerView;

import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.ui.commodity.adapter.WaitingForGroupAdapter;
import com.valrovex.topten.ui.commodity.contract.SuccessfulParticipationContract;

import java.util.ArrayList;
import java.util.List;

public class SuccessfulParticipationPresenter extends
        SuccessfulParticipationContract.SuccessfulParticipationPresenter
{

    private WaitingForGroupAdapter adapter;

    /**
     * Passed to the adapter in bind, so rows are drawn from this list.
     */
    private List<OrderDetailsBean> orders = new ArrayList<>();

    public void bind(RecyclerView recyclerView) {
        this.adapter = new WaitingForGroupAdapter(context,
                R.layout.adapter_waiting_for_group, orders);

        recyclerView.setAdapter(this.adapter);

        loadData();

    }

    private void loadData() {
    }
}
