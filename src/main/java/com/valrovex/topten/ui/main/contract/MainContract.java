/*
 * Groups the three roles of the main screen into one contract: View2 receives results, Presenter
 * drives loading and tab handling, and Model supplies the network calls as Observables. Presenter
 * is typed over View2 and Model through BasePresenter, so a concrete presenter is bound to an
 * implementation of each. Every Model method except fetchVersion wraps its payload in BaseRespose,
 * while the version result arrives bare.
 */
package com.valrovex.topten.ui.main.contract;

import android.os.Bundle;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.AppBasicGetBean;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.NewUserNotice;
import com.valrovex.topten.bean.VersionGetapkBean;
import com.valrovex.topten.ui.home.bean.PlatformBean;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.main.bean.NoticeData;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import rx.Observable;

public interface MainContract {
    /**
     * These are the callbacks the presenter uses to push results to the screen; showOrderList
     * takes the whole wrapped response, while showOrderItem takes a single entry of NoticeData.
     */
    interface View2 extends BaseView {

        // 版本号
        void showVersion(VersionGetapkBean bean);

        // 新手派单
        void showNewUserNotice(BaseRespose<NewUserNotice> date);

        // 最新订单
        void showOrderList(BaseRespose<NoticeData> date);

        // 最新订单Item
        void showOrderItem(NoticeData.NoticeItem noticeItem);

    }

    abstract class Presenter extends BasePresenter<View2, Model> {

        /**
         * It takes the saved Bundle, so any state kept across recreation is restored through the
         * presenter rather than the view.
         */
        public abstract void restoreState(Bundle bundle);

        public abstract void loadAppConfig();

        public abstract void loadInformation(String string);

        /**
         * It receives the activity as well as the indicator, so an implementation holds a
         * reference to the screen beyond the View2 callbacks.
         */
        public abstract void bindIndicator(MagicIndicator magicIndicator, MainActivity mainActivity, int index);

        public abstract void onTabSelected(int position);

        public abstract void loadAdvertisements();
        public abstract void loadUserNotice();
        public abstract void loadHomeData();
        public abstract void loadOrders();

    }

    interface Model extends BaseModel {
        Observable<BaseRespose<AppBasicGetBean>> fetchAppBasic();

        Observable<BaseRespose<NewUserNotice>> fetchNewUserNotice(int type);

        Observable<BaseRespose<NoticeData>> fetchOrderList();

        Observable<BaseRespose<PlatformBean>> fetchHomeBean();

        Observable<BaseRespose<InformationBean>> fetchInformation(String id);

        Observable<BaseRespose<List<AdvAdvListBean>>> fetchAdvList(int id);

        Observable<VersionGetapkBean> fetchVersion(String versionName);

    }

}
