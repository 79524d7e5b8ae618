/*
 * The presenter loads group members by id through the model. The view supplies the group size and
 * receives the settled result as a count, a status code and a settlement bean.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.SettlementAllBean;

import java.util.List;

import rx.Observable;

public interface WaitingForGroupContract {
    interface WaitingForGroupView extends BaseView {

        int getGroupSize();

        void onGroupSettled(String num, int status, SettlementAllBean bean);
    }

    abstract class WaitingForGroupPresenter extends BasePresenter<WaitingForGroupView, Model> {

        public abstract void loadGroupMembers(String id);
    }

    interface Model extends BaseModel {

        /**
         * The id is a string, and the reply is a list of member order details.
         */
        Observable<BaseRespose<List<OrderDetailsBean>>> requestGroupMembers(String id);
    }

}
