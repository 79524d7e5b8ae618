/*
 * Fetches the app's basic configuration as soon as the splash presenter is created, and stores the
 * returned data through AppStateUtils. The request is added to rxManager with the presenter's
 * other subscriptions.
 */
package com.valrovex.topten.ui.main.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.AppBasicGetBean;
import com.valrovex.topten.ui.main.contract.SplashContract;
import com.valrovex.topten.utils.AppStateUtils;

public class SplashPresenter extends SplashContract.SplashPresenter {

    @Override
    public void onCreate() {
        super.onCreate();
        loadAppBasic();
    }

    /**
     * 拉取app配置
     */
    @Override
    public void loadAppBasic() {
        rxManager.add(model.fetchAppBasic()
                .subscribe(new ResultCallback<AppBasicGetBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<AppBasicGetBean> model) {
                        super.onSuccess(model);
                        // The data is saved without checking model.success(), unlike
                        // MainPresenter.loadAppConfig.
                        AppStateUtils.saveAppBasic(model.data);
                    }
                }));
    }

}
