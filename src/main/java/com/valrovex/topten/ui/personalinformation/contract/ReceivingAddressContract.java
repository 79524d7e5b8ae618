/*
 * Declares the address list built from the same AddressPageBean.ListBean rows that
 * ReceivingAddressAdapter binds. The presenter pages through addresses by token, page and page
 * size, sets a default, deletes one address or all of them, and can hand a chosen address to the
 * view.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.AddressPageBean;

public interface ReceivingAddressContract {
    interface ReceivingAddressView extends BaseView{
        void onAddressChosen(AddressPageBean.ListBean bean);
        void setRefreshing(boolean refreshing);
        void onRequestFinished();
    }

    interface Model extends BaseModel{
        /**
         * Needs only the token, with no id.
         */
        rx.Observable<BaseRespose> deleteAllAddresses(String token);
        /**
         * Takes an int id, the same type as the addressId that the adapter's callbacks pass.
         */
        rx.Observable<BaseRespose> setDefaultAddressById(String token,int addressId);
        rx.Observable<BaseRespose<AddressPageBean>> fetchAddressPage(String token, int currentPage,int pageSize);
        rx.Observable<BaseRespose> deleteAddressById(String token, int id);
    }

    abstract class ReceivingAddressPresenter extends BasePresenter<ReceivingAddressView, Model>{
        public abstract void loadAddresses(boolean more);

        public abstract void loadMore();

        /**
         * deleteAddress, setDefaultAddress and clearAddresses take no id, though the model calls need
         * one, so the target must be held before they are called.
         */
        public abstract void deleteAddress();

        public abstract void setDefaultAddress();

        public abstract void clearAddresses();
    }
}
