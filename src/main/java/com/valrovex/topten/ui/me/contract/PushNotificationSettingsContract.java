/*
 * Declares empty view, model and presenter types for the push notification settings screen so it
 * fits the shared MVP base classes.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

/**
 * 推送通知设置契约
 */
public interface PushNotificationSettingsContract {
  interface PushNotificationSettingsView extends BaseView {
  }

  interface Model extends BaseModel {
  }

  abstract class PushNotificationSettingsPresenter extends BasePresenter<PushNotificationSettingsView, Model> {
  }
}
