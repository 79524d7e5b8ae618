/*
 * Subscribes to BaseRespose-wrapped API responses. On failure it shows the error message as a
 * short toast. On success it posts the response code, wrapped in a TextHolder, on the event bus
 * under AGAIN_LOGIN. Subclasses that override onSuccess call super to keep that post.
 */
package com.valrovex.topten.app;

import android.content.Context;

import com.valrovex.common.bus.EventBus;
import com.valrovex.common.baserx.RxSubscriber;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.model.TextHolder;

public class ResultCallback<T> extends RxSubscriber<BaseRespose<T>> {
    public ResultCallback(Context context) {
        super(context);
    }

    public ResultCallback(Context context, boolean isShowProgress) {
        super(context, isShowProgress);
    }

    public ResultCallback(Context context, String message, boolean isShowProgress) {
        super(context, message, isShowProgress);
    }

    @Override
    protected void onError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onSuccess(BaseRespose<T> l) {
        // Every success is posted, whatever the code is, so listeners must check the code
        // themselves.
        EventBus.getInstance().post(AppConstants.AGAIN_LOGIN, new TextHolder(l.code));
    }


}
