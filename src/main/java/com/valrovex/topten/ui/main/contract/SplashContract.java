/*
 * Declares the splash screen contract: an empty SplashView, a presenter with a single loadAppBasic
 * entry point, and a model whose only call fetches the basic app settings wrapped in BaseRespose.
 */
package com.valrovex.topten.ui.main.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.AppBasicGetBean;

import rx.Observable;

public interface SplashContract {
//   View V
    interface SplashView extends BaseView {

    }
// P

    abstract class SplashPresenter extends BasePresenter<SplashView, Model> {
        public abstract   void loadAppBasic();
    }

//   M 里面也可以写异步回调
    interface Model extends BaseModel {
        Observable<BaseRespose<AppBasicGetBean>> fetchAppBasic();
        }
}
