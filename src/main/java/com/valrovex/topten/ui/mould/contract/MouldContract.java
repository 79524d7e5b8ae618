/*
 * Declares the three roles of the mould screen. The model returns an Observable of a wrapped
 * MouldBean response, the view can be told to load data, and the presenter base, typed on both,
 * must implement loadMould.
 */
package com.valrovex.topten.ui.mould.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.MouldBean;

public interface MouldContract {
     interface Model extends BaseModel{
         rx.Observable<BaseRespose<MouldBean>> getMould(int memberUserId);
    }

    interface MouldView extends BaseView {
        void loadData();
    }

    abstract class MouldPresenter extends BasePresenter<MouldView, Model> {
        public abstract void loadMould(int memberUserId);
    }
}
