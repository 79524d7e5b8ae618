/*
 * Fills the wallet screen's RecyclerView with four menu entries and opens a screen for each.
 * attachRecyclerView creates a MeAdapter over the buttons list and replaces its contents with the
 * recharge, withdraw, bill and withdrawal-settings entries. It then installs a click listener that
 * starts the matching activity.
 */
package com.valrovex.topten.ui.personalinformation.wallet.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.ui.me.adapter.MeAdapter;
import com.valrovex.topten.ui.personalinformation.wallet.activity.BalanceReplenishmentActivity;
import com.valrovex.topten.ui.personalinformation.wallet.activity.BankCardActivity;
import com.valrovex.topten.ui.personalinformation.wallet.activity.BillActivity;
import com.valrovex.topten.ui.personalinformation.wallet.activity.PutForwardActivity;
import com.valrovex.topten.ui.personalinformation.wallet.contract.MyWalletContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyWalletPresenter extends MyWalletContract.Presenter {

    private MeAdapter adapter;
    private List<ButtonBean> buttons = new ArrayList<>();

    /**
     * The adapter must exist before loadMenuItems and setItemClickListener run, since both use it.
     */
    public void  attachRecyclerView(RecyclerView rv){
        adapter = new MeAdapter(context,R.layout.adapter_me,buttons);
        rv.setAdapter(adapter);
        loadMenuItems();
        setItemClickListener();
    }

    private void loadMenuItems() {
        // Ids 0 to 3 are the values the click handler switches on, so a new entry needs a matching
        // case.
        adapter.replaceAll(Arrays.asList(new ButtonBean(0, context.getString(R.string.recharge),false,false),
                new ButtonBean(1, context.getString(R.string.put_forward), false,false),
                new ButtonBean(2,context.getString(R.string.bill),false,false),
                new ButtonBean(3,context.getString(R.string.withdrawal_set),false,false)));
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The switch reads the clicked item's id rather than its position, so reordering
                // entries keeps each one opening the same screen, and an unknown id does nothing.
                // Each start call casts the inherited context to Activity, so this presenter needs
                // an Activity context.
                switch (adapter.getData().get(position).getId()) {
                    case 0:
                        BalanceReplenishmentActivity.start((Activity) context);
                        break;
                    case 1:
                        PutForwardActivity.start((Activity) context);
                        break;
                    case 2:
                        BillActivity.start((Activity) context);
                        break;
                    case 3:
                        BankCardActivity.start((Activity) context);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
