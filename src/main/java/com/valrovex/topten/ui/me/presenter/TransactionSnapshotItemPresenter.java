/*
 * Loads the snapshot of a single order for the current session and hands it to the view. The order
 * id is sent as a decimal string, and the view is updated only when the response reports success
 * and carries data; otherwise only the base callback handling runs.
 */
package com.valrovex.topten.ui.me.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.OrderOrderSnapshotBean;
import com.valrovex.topten.ui.me.contract.TransactionSnapshotItemContract;
import com.valrovex.topten.utils.AppStateUtils;

public class TransactionSnapshotItemPresenter extends TransactionSnapshotItemContract.TransactionSnapshotItemPresenter {

    @Override
    public void loadSnapshot(int orderId) {
        rxManager.add(model.fetchSnapshot(AppStateUtils.getSessionId(), orderId+"").subscribe(new ResultCallback<OrderOrderSnapshotBean>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<OrderOrderSnapshotBean> baseRespose) {
                super.onSuccess(baseRespose);
                if (baseRespose.success()) {
                    if (baseRespose.data != null) {
                        view.showSnapshot(baseRespose.data);
                    }
                }
            }
        }));
    }
}
