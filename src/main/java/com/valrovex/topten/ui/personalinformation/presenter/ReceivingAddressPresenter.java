/*
 * Drives a paged list of receiving addresses. setupRecyclerView builds the adapter over
 * addressList and wires the row actions. loadAddresses and loadMore fetch pages of pageSize items,
 * and the row actions choose, edit, set as default or delete an address. Default and delete taps
 * store selectedIndex and selectedId in shared fields, and setDefaultAddress and deleteAddress
 * read those fields, so both act on the last row recorded. setupRecyclerView must run before any
 * load or row action, because adapter is null until then and every success path writes through it.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.personalinformation.activity.EditAddressActivity;
import com.valrovex.topten.ui.personalinformation.adapter.ReceivingAddressAdapter;
import com.valrovex.topten.ui.personalinformation.contract.ReceivingAddressContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceivingAddressPresenter extends ReceivingAddressContract.ReceivingAddressPresenter {

    /**
     * Created in setupRecyclerView and null before that call.
     */
    private ReceivingAddressAdapter adapter;
    /**
     * Mode of the current page request: true replaces the list from page 1, and false appends the
     * next page. loadAddresses sets it, and loadMore's callbacks read it.
     */
    private boolean refreshing = false;
    /**
     * Copied from the last successful response. It stops loadAddresses from requesting past the
     * end unless refreshing.
     */
    private boolean lastPage = false;
    /**
     * 1-based index of the page most recently requested.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    /**
     * Backing list given to the adapter. The presenter reads rows back only through
     * adapter.getData().
     */
    private List<AddressPageBean.ListBean> addressList = new ArrayList<>();
    /**
     * Holds -1 until a default or delete tap records a row. selectedId follows the same rule.
     */
    private int selectedIndex = -1;
    private int selectedId = -1;

    public void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new ReceivingAddressAdapter(context,R.layout.adapter_receiving_address,addressList);
        recyclerView.setAdapter(adapter);
        setItemListener();
    }

    private void setItemListener() {
        adapter.setListener(new ReceivingAddressAdapter.OnAddressActionListener() {
            @Override
            public void onRootClick(int position, int address_id) {
                // The bean at the tapped position goes to the view, and address_id is not used.
                view.onAddressChosen(adapter.getData().get(position));
            }

            @Override
            public void onDefaultClick(int position, int address_id) {
                // Records the tapped row, then calls setDefaultAddress, which sends
                // setDefaultAddressById for selectedId.
                selectedIndex = position;
                selectedId = address_id;
                setDefaultAddress();
            }

            @Override
            public void onEditClick(int position, int address_id) {
                // context is cast to Activity, so this presenter's context must be an Activity
                // when an edit is tapped.
                EditAddressActivity.start((Activity) context,1,adapter.getData().get(position));
            }

            @Override
            public void onDeleteClick(int position, int address_id) {
                // The selection is stored before the popup. Confirm calls deleteAddress, which
                // sends deleteAddressById. Cancel sends nothing but leaves the selection set.
                selectedIndex = position;
                selectedId = address_id;
                new XPopup.Builder(context)
                        .asCustom(new TextHintPopup(context, "确认删除该地址？", new TextHintPopup.OnHintConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteAddress();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
            }
        });
    }

    @Override
    public void loadAddresses(boolean refreshing) {
        this.refreshing = refreshing;
        // nothing more to load once the last page was reached, unless refreshing
        if(lastPage && !this.refreshing){
            view.setRefreshing(this.refreshing);
        }else{
            // With pageNum 3 and refreshing false, page 4 is requested. With refreshing true, the
            // request always restarts at page 1.
            this.pageNum = this.refreshing ? 1:this.pageNum + 1;
            loadMore();
        }
    }

    @Override
    public void loadMore(){
        rxManager.add(model.fetchAddressPage(AppStateUtils.getSessionId(), pageNum,pageSize)
                .subscribe(new ResultCallback<AddressPageBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<AddressPageBean> db) {
                        super.onSuccess(db);
                        if(db.success()){
                            // refreshing is read when the response arrives, not when the request
                            // was sent.
                            if(refreshing)
                                adapter.replaceAll(db.data.getList());
                            else
                                adapter.addAll(db.data.getList());

                            // Only successful responses update lastPage, so a failed one keeps the
                            // previous value.
                            lastPage = db.data.isLastPage();
                        }else{
                            view.showMessage(db.desc);
                            // Undoes the increment from loadAddresses so the next append asks for
                            // the same page again. For example, a failed request for page 4 leaves
                            // pageNum at 3.
                            if (!refreshing) pageNum--;
                        }
                        view.setRefreshing(refreshing);
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        // The same rollback runs on error, so both failure paths keep pageNum in
                        // step with the pages actually loaded.
                        if (!refreshing) pageNum--;
                        view.setRefreshing(refreshing);
                    }
                }));
    }

    @Override
    public void setDefaultAddress() {
        rxManager.add(model.setDefaultAddressById(AppStateUtils.getSessionId(), selectedId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        view.showMessage(db.desc);
                        if(db.success()) {
                            // Sets is_choice to 1 on the row whose id equals selectedId and to 0
                            // on every other loaded row, then redraws the whole list. The change
                            // is made locally and no page is fetched again.
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                if (adapter.getData().get(i).getId() == selectedId) {
                                    adapter.getData().get(i).setIs_choice(1);
                                } else {
                                    adapter.getData().get(i).setIs_choice(0);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void deleteAddress() {
        rxManager.add(model.deleteAddressById(AppStateUtils.getSessionId(), selectedId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        view.showMessage(db.desc);
                        if(db.success()) {
                            // Removes the bean at selectedIndex, the position recorded at tap
                            // time, rather than looking the row up by selectedId.
                            adapter.remove(adapter.getData().get(selectedIndex));
                        }
                    }
                }));
    }

    @Override
    public void clearAddresses() {
        rxManager.add(model.deleteAllAddresses(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        view.showMessage(db.desc);
                        if(db.success()) {
                            // The list is emptied locally, with no reload, before the view is
                            // signalled.
                            adapter.clear();
                            view.onRequestFinished();
                        }
                    }
                }));
    }
}
