/*
 * Declares empty view, model and presenter types for the user agreement screen, so it can plug
 * into the shared MVP base classes without any calls of its own.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

/**
 * 用户协议契约
 */
public interface AgreementUserContract {
  interface AgreementUserView extends BaseView {
  }

  interface Model extends BaseModel {
  }

  abstract class AgreementUserPresenter extends BasePresenter<AgreementUserView, Model> {
  }
}
