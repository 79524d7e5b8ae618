package com.valrovex.common.baserx;

import android.app.Activity;
import android.content.Context;

import com.valrovex.common.commonwidget.LoadingDialog;

import java.io.IOException;

import rx.Subscriber;

/**
 * A request's subscriber. Each result goes to {@link #onSuccess}; a failure becomes a message
 * for {@link #onError(String)}. With showProgress and an Activity context a loading dialog shows
 * while the request runs.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context context;
    private final String message;
    private final boolean showProgress;

    /** No loading dialog: these callers show their own. */
    public RxSubscriber(Context context) {
        this(context, null, false);
    }

    public RxSubscriber(Context context, boolean showProgress) {
        this(context, null, showProgress);
    }

    public RxSubscriber(Context context, String message, boolean showProgress) {
        this.context = context;
        this.message = message;
        this.showProgress = showProgress;
    }

    private boolean withDialog() {
        return showProgress && context instanceof Activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (withDialog()) {
            if (message == null) {
                LoadingDialog.showLoading((Activity) context);
            } else {
                LoadingDialog.showLoading((Activity) context, message, true);
            }
        }
    }

    @Override
    public void onCompleted() {
        if (withDialog()) {
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (withDialog()) {
            LoadingDialog.dismiss();
        }
        String text;
        if (e instanceof IOException) {
            text = "网络异常，请检查网络连接";
        } else if (e.getMessage() != null) {
            text = e.getMessage();
        } else {
            text = "请求失败";
        }
        onError(text);
    }

    protected abstract void onSuccess(T t);

    /** The request failed; {@code message} tells the user why. */
    protected void onError(String message) {
    }
}
