/*
 * Implements the main screen's model by turning each request into a call on the API service and
 * composing it with the shared RxSchedulers transformer. Every method asks ApiClient for a service
 * of Environment2.getPrimaryType() at call time rather than caching one, so the environment in
 * effect at each call is the one used. The three user-specific calls add the session id from
 * AppStateUtils, and no method handles errors here; failures reach the subscriber through the
 * returned Observable.
 */
package com.valrovex.topten.ui.main.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.AppBasicGetBean;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.NewUserNotice;
import com.valrovex.topten.bean.VersionGetapkBean;
import com.valrovex.topten.ui.home.bean.PlatformBean;
import com.valrovex.topten.ui.main.bean.NoticeData;
import com.valrovex.topten.ui.main.contract.MainContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

import rx.Observable;

/**
 * 仓库
 *
 */
public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseRespose<AppBasicGetBean>> fetchAppBasic() {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getAppBasic()
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> fetchInformation(String id) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getUserInformation(id)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The interface names this parameter id; it is passed unchanged to getAdvAdvList.
     */
    @Override
    public Observable<BaseRespose<List<AdvAdvListBean>>> fetchAdvList(int name) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getAdvAdvList(name)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VersionGetapkBean> fetchVersion(String versionName) {
        // The platform argument is the fixed string ANDROID, so callers only supply the version
        // name.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getAppVersion(versionName,"ANDROID")
                .compose(RxSchedulers.applySchedulers());
    }


    @Override
    public Observable<BaseRespose<NewUserNotice>> fetchNewUserNotice(int type) {
        // The session id is read from AppStateUtils each time this method is called, so a
        // changed code is used by the next request.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getNewNotice(AppStateUtils.getSessionId(),type)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<NoticeData>> fetchOrderList() {
        // Unlike fetchNewUserNotice, the second argument is fixed at 0 instead of coming from the
        // caller.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getUnreadNewNotice(AppStateUtils.getSessionId(),0)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<PlatformBean>> fetchHomeBean() {
        // Uses the same session id source as the two methods above.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getAppBasicSetting(AppStateUtils.getSessionId())
                .compose(RxSchedulers.applySchedulers());
    }


}
