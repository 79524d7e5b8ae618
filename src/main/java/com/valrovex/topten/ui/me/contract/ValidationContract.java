/*
 * MVP roles for a validation step with an agreement checkbox, an SMS code countdown and a next
 * step. The model's submitValidationData needs a mobile number and an SMS code, which the
 * presenter's submitValidation does not take, so the presenter implementation must hold them
 * itself.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.ui.me.bean.ExpressCompany;
import com.valrovex.topten.ui.me.bean.PagedList;

import java.util.List;

import rx.Observable;

/**
 * 验证页面契约
 */
public interface ValidationContract {
  interface ValidationView extends BaseView {
    void showAgreementChecked(boolean isChecked);
  }

  interface Model extends BaseModel {
    Observable<BaseRespose<List<ExpressCompany>>> fetchValidationList(String userId);
    Observable<BaseRespose<PagedList>> fetchValidationInfo(String userId, String token);
    Observable<BaseRespose<Object>> submitValidationData(String realName, String idNumber, String mobile, String smsCode);
    Observable<BaseRespose<Object>> checkValidation(String mobile, String smsCode);
  }

  abstract class ValidationPresenter extends BasePresenter<ValidationView, Model> {
    public abstract void sendCode(String mobile);
    public abstract void submitValidation(String token, String realName, String idNumber);
    public abstract void setAgreementChecked(boolean isChecked);
    /**
     * checkInput receives only the real name; the other form fields are not passed here.
     */
    public abstract void checkInput(String realName);
    public abstract void startCountdown();
    public abstract void nextStep();
  }
}
