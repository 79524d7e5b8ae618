/*
 * Defines the MVP pieces for submitting an appeal. The view triggers Presenter.uploadImage and
 * submitAppeal. The presenter calls the matching Model methods, adding a session id, and each
 * Model method returns an rx Observable of the server response. Results come back through
 * View2.showUploadResult, which echoes isMulti so the view can tell the two upload kinds apart,
 * and through onAppealFinished.
 */
package com.valrovex.topten.ui.systemmessage.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

/**
 * 申诉Contract
 */
public interface AppealContract {
    abstract class Presenter extends BasePresenter<View2, Model> {
        /**
         * isMulti chooses the upload endpoint in the model, the video one when true and the image
         * one when false. It is passed back unchanged in showUploadResult.
         */
        public abstract void uploadImage(String imagePath, boolean isMulti);

        public abstract void submitAppeal(int messageType, String title, String content, String photoUrl);
    }

    interface Model extends BaseModel {

        /**
         * The response body is the uploaded file's address as a String, which the view later
         * passes back as photoUrl.
         */
        Observable<BaseRespose<String>> uploadImage(String sessionId, String path, boolean isMulti);


        Observable<BaseRespose> submitAppeal(String sessionId, int messageType, String title, String content, String photoUrl);
    }

    interface View2 extends BaseView {

        void showUploadResult(String url, boolean success, boolean isMulti);

        void onAppealFinished();
    }
}
