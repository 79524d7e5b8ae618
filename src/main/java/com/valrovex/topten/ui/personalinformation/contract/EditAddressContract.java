/*
 * Declares an address form that either updates an existing address by id or creates a new one; the
 * view is told to go back or that the request has finished. Both model calls take a token and the
 * same fields, and only updateAddress also takes an id.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

public interface EditAddressContract {
    interface EditAddressView extends BaseView{
        void goBack();
        void onRequestFinished();
    }
    interface Model extends BaseModel{
        rx.Observable<BaseRespose> updateAddress(String token, int id,String name,String mobile, String province, String city, String region, String detail, int is_select);
        rx.Observable<BaseRespose> addAddress(String token,String name, String mobile, String province, String city, String region, String detail, int is_select);

    }

    abstract class EditAddressPresenter extends BasePresenter<EditAddressView, Model>{
        /**
         * All four methods take name, mobile, province, city, region, detail and is_select in that
         * order. Swapping any two of the String arguments would still compile.
         */
        public abstract void saveAddress(int id,String name, String mobile, String province, String city, String region, String detail, int is_select);

        public abstract void createAddress(String name, String mobile, String province, String city, String region, String detail, int is_select);
    }
}
