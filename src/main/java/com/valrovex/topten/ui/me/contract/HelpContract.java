/*
 * Declares empty view, model and presenter types for the help screen so it fits the shared MVP
 * base classes.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

/**
 * 帮助契约
 */
public interface HelpContract {
  interface HelpView extends BaseView {
  }

  interface Model extends BaseModel {
  }

  abstract class HelpPresenter extends BasePresenter<HelpView, Model> {
  }
}
