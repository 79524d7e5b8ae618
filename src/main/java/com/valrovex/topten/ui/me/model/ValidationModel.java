package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.bean.ExpressCompany;
import com.valrovex.topten.ui.me.bean.PagedList;
import com.valrovex.topten.ui.me.contract.ValidationContract;

import java.util.List;

import rx.b_2;

/**
 * Every call here goes to the primary environment and passes the session id first.
 */
public class ValidationModel implements ValidationContract.Model {
    @Override
    public b_2<BaseRespose<PagedList>> fetchValidationInfo(String sessionId, String status) {
        // The third argument is always the fixed string "10", and callers cannot change it through
        // this method.
        return ApiClient.getApiService(Environment2.getPrimaryType()).
                getValidationPage(sessionId, status, "10").a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose<List<ExpressCompany>>> fetchValidationList(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getExpressCompanies(sessionId)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * company, orderNumber and courierNumber are forwarded in this order. All are Strings, so
     * swapping them compiles without complaint.
     */
    @Override
    public b_2<BaseRespose<Object>> submitValidationData(String sessionId, String company, String orderNumber, String courierNumber) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).submitCourierNumber(sessionId, company, orderNumber, courierNumber)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose<Object>> checkValidation(String sessionId, String orderNumber) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).checkValidation(sessionId, orderNumber)
                .a(RxSchedulers.applySchedulers());
    }
}
