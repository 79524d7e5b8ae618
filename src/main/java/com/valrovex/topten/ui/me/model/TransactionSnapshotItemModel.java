/*
 * Loads the snapshot of one order by session id and order number from the primary-type API
 * service. It returns the Observable with RxSchedulers.applySchedulers applied.
 */
package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.OrderOrderSnapshotBean;
import com.valrovex.topten.ui.me.contract.TransactionSnapshotItemContract;

import rx.Observable;

public class TransactionSnapshotItemModel implements TransactionSnapshotItemContract.Model {
    @Override
    public Observable<BaseRespose<OrderOrderSnapshotBean>> fetchSnapshot(String sessionid, String oderNo) {
        // sessionid and oderNo go to getOrderSnapshot in that order. Both are Strings, so swapping
        // them would still compile and send the wrong values.
        return ApiClient.getApiService(Environment2.getPrimaryType()).
                getOrderSnapshot(sessionid,oderNo)
                .compose(RxSchedulers.applySchedulers());
    }
}
