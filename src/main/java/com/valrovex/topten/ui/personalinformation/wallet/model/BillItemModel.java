/*
 * Fetches one page of balance records and picks the endpoint and its trailing arguments from type.
 */
package com.valrovex.topten.ui.personalinformation.wallet.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.IntegralRecordPageBean;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BillItemContract;

import rx.Observable;

public class BillItemModel implements BillItemContract.Model {



    @Override
    public Observable<BaseRespose<IntegralRecordPageBean>> requestRecords(String token, int current, int size, int type) {
        // Only 11 and 12 are special: they go to getBalancePage with fixed trailing arguments 0,1
        // and 0,2. Any other type goes to getBalancePageByState unchanged. Example: type 11,
        // current 1, size 10 calls getBalancePage(token,1,10,0,1); type 3 calls
        // getBalancePageByState(token,1,10,3).
        if (type == 11) {
            return ApiClient.getApiService(Environment2.getPrimaryType())
                    .getBalancePage(token,current,size,0,1)
                    .compose(RxSchedulers.applySchedulers());
        }  else if (type == 12) {
            return ApiClient.getApiService(Environment2.getPrimaryType())
                    .getBalancePage(token,current,size,0,2)
                    .compose(RxSchedulers.applySchedulers());
        } else {
            return ApiClient.getApiService(Environment2.getPrimaryType())
                    .getBalancePageByState(token,current,size,type)
                    .compose(RxSchedulers.applySchedulers());
        }

    }

}
