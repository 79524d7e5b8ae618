/*
 * Defines the MVP roles for an add-validation form screen. The view shows a loading state, address
 * info, a fee result and an uploaded image URL. The model returns Rx observables that wrap each
 * server reply in BaseRespose, and the presenter sits between them. The presenter methods take no
 * session id, user id or token, so an implementation has to supply those itself when it calls the
 * model.
 */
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
    void showUploadedImage(String url);
  }

  interface Model extends BaseModel {
    Observable<BaseRespose<AddressInfo>> fetchAddresses(String sessionId,String shopId);
    Observable<BaseRespose<FeeInfo>> fetchFee(String sessionId,String shopId,String cityId);
    /**
     * The fourteen plain strings are positional, so callers must keep this exact order; swapping
     * two of them still compiles.
     */
    Observable<BaseRespose<Object>> submitValidationForm(
        String userId, String token, String realName, String idNumber,
        String idCardPhotoFront, String idCardPhotoBack, String handheldIdCardPhoto,
        String mobile, String smsCode, String address, String city, String district,
        String provinceName, String remark);
    Observable<BaseRespose<String>> uploadImage(String sessionId, String path);
  }

  abstract class AddValidationPresenter extends BasePresenter<AddValidationView, Model> {
    public abstract void loadAddresses(String shopId);
    public abstract void loadFee(String shopId,String cityId);
    public abstract void submitValidation(
        String realName, String idNumber,
        String idCardPhotoFront, String idCardPhotoBack, String handheldIdCardPhoto,
        String mobile, String smsCode, String address, String city, String district,
        String provinceName, String remark);
    public abstract void uploadImage(String path);

  }
}
