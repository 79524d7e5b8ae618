/*
 * Declares the roles for entering return shipping details. The model fetches the list of express
 * companies and saves a tracking entry, taking a token first each time. The presenter loads the
 * companies and submits the same fields without the token; the view shows the list and a loading
 * state.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.ExpressBean;

import java.util.List;

import rx.Observable;

public interface FillExpressContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<List<ExpressBean>>> fetchExpressCompanies(String token);

        /**
         * fastmailComId identifies the company chosen from the fetched list, order carries the
         * tracking number, and remark is free text.
         */
        Observable<BaseRespose> saveExpress(String token, int orderGoodsId,
                                     int fastmailComId,
                                     String order,
                                     String remark);
    }

    interface FillExpressView extends BaseView {
        void showExpressCompanies(List<ExpressBean> data);

        void showLoading();
    }

    abstract class FillExpressPresenter extends BasePresenter<FillExpressView, Model> {
        public abstract void loadExpressCompanies();

        public abstract void submitExpress(int orderGoodsId,
                                           int fastmailComId,
                                           String order, String remark);
    }
}
