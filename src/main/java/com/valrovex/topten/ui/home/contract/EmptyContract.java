/*
 * Pairs a presenter whose submit takes only a url with a model whose postRequest also needs a
 * client string. The presenter therefore has to supply that client value itself.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

/**
 * 空列表页面
 */
public interface EmptyContract {

    interface Model extends BaseModel {
        rx.Observable<BaseRespose<Object>> postRequest(String url, String client);
    }

    interface EmptyView extends BaseView {

    }

    abstract class EmptyPresenter extends BasePresenter<EmptyView, Model> {
        public abstract void submit(String url);
    }
}
