/*
 * Declares a screen for reporting a shop: the presenter loads report info, uploads images one at a
 * time, and submits a reason code, description, image URLs and phone. Each upload yields a String,
 * and onUploadResult gives the view the url, a success flag and the isFirst flag, so the view can
 * tell which upload finished.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.ReportBean;

public interface ReportContract {
    interface ReportView extends BaseView{
        void showReportInfo(ReportBean reportTypes);
        void onUploadResult(String url, boolean success, boolean isFirst);
        void onRequestFinished();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose<ReportBean>> fetchReportInfo();
        /**
         * imageUrls is a single String, so several uploaded URLs have to be combined into one
         * value before submitting.
         */
        rx.Observable<BaseRespose> submitReportRecord(String token, String shopId, int reason, String description, String imageUrls, String phone);
        rx.Observable<BaseRespose<String>> uploadReportImage(String token, String filePath, boolean isFirst);
    }

    abstract class ReportPresenter extends BasePresenter<ReportView, Model>{
        public abstract void uploadImage(String filePath, boolean isFirst);

        public abstract void submitReport(String shopId, int reason, String description, String imageUrls, String phone);

        public abstract void loadReportTypes();
    }
}
