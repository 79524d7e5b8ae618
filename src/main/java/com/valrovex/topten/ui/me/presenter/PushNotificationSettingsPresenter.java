/*
 * Declares the push-notification settings presenter, which adds no members beyond those it
 * inherits.
 */
package com.valrovex.topten.ui.me.presenter;

import com.valrovex.topten.ui.me.contract.PushNotificationSettingsContract;

public class PushNotificationSettingsPresenter extends PushNotificationSettingsContract.PushNotificationSettingsPresenter {

}
