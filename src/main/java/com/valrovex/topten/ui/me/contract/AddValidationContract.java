package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.ui.me.bean.AddressInfo;
import com.valrovex.topten.ui.me.bean.FeeInfo;

import rx.Observable;

/**
 * 添加验证契约
 */
public interface AddValidationContract {
  interface AddValidationView extends BaseView {
    void showLoading();
    void hideLoading();
    void showUserInfo(AddressInfo info);
    void showValidationResult(FeeInfo feeInfo);
    void showError(String message);
  }

  interface Model extends BaseModel {
    Observable<BaseRespose<AddressInfo>> queryUserInfo(String authToken,String userId);
    Observable<BaseRespose<FeeInfo>> fetchValidateResult(String queryUpdate,String authToken,String data);
    Observable<BaseRespose<Object>> submitValidationForm(
        String userId, String token, String realName, String idNumber,
        String idCardPhotoFront, String idCardPhotoBack, String handheldIdCardPhoto,
        String mobile, String smsCode, String address, String city, String district,
        String provinceName, String remark);
    Observable<BaseRespose<String>> fetchToken(String mobile, String smsCode);
  }

  abstract class AddValidationPresenter extends BasePresenter<AddValidationView, Model> {
    public abstract void requestCode(String str);
    public abstract void verifyCode(String userId,String authToken);
    public abstract void submitValidation(
        String realName, String idNumber,
        String idCardPhotoFront, String idCardPhotoBack, String handheldIdCardPhoto,
        String mobile, String smsCode, String address, String city, String district,
        String provinceName, String remark);
    public abstract void loadStatus(String mobile);

  }
}
