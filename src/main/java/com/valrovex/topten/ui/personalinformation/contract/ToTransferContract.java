/*
 * Declares a VIP transfer form. The presenter takes a number, a password and a double count, and
 * the model call also needs a userId that the presenter must supply itself.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

public interface ToTransferContract {
    interface ToTransferView extends BaseView{
        void onRequestFinished();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose> transferVip(String userId, String number, String password, double count);
    }

    abstract class ToTransferPresenter extends BasePresenter<ToTransferView, Model>{

        public abstract void transfer(String number, String password, double count);
    }
}
