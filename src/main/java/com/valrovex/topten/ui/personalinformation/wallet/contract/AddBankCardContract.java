/*
 * Declares the add-bank-card roles. The presenter's addBankCard takes the card fields, and the
 * model sends them with a user id as an RxJava Observable. The view hears onAddSuccess. The
 * presenter method has no user id, so an implementation has to supply one itself.
 */
package com.valrovex.topten.ui.personalinformation.wallet.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

public interface AddBankCardContract {

    interface Model extends BaseModel {

        Observable<BaseRespose> requestAddBankCard(String userID, String bankId, String cardNumber, String isDefault,String bankName);
    }

    interface View2 extends BaseView {

        //添加成功
        void onAddSuccess();
    }

    abstract class Presenter extends BasePresenter<View2,Model> {

        public abstract void addBankCard(String bankId, String cardNumber, String isDefault,String bankName);
    }
}
