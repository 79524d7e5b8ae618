/*
 * MVP roles for showing one order snapshot: the model returns an OrderOrderSnapshotBean that the
 * view displays through showSnapshot.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.OrderOrderSnapshotBean;

import rx.Observable;

/**
 * 交易快照详情契约
 */
public interface TransactionSnapshotItemContract {
  interface TransactionSnapshotItemView extends BaseView {
    void showSnapshot(OrderOrderSnapshotBean bean);
  }

  interface Model extends BaseModel {
    Observable<BaseRespose<OrderOrderSnapshotBean>> fetchSnapshot(String orderId, String userId);
  }

  abstract class TransactionSnapshotItemPresenter extends BasePresenter<TransactionSnapshotItemView, Model> {
    /**
     * Takes the order id as an int, while fetchSnapshot wants it as a String plus a user id, so
     * the implementation converts it and supplies the user id.
     */
    public abstract void loadSnapshot(int orderId);
  }
}
