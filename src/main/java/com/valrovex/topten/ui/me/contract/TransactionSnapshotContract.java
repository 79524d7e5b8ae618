/*
 * Declares empty view, model and presenter types for the transaction snapshot screen so it fits
 * the shared MVP base classes.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

/**
 * 交易快照契约
 */
public interface TransactionSnapshotContract {
  interface TransactionSnapshotView extends BaseView {
  }

  interface Model extends BaseModel {
  }

  abstract class TransactionSnapshotPresenter extends BasePresenter<TransactionSnapshotView, Model> {
  }
}
