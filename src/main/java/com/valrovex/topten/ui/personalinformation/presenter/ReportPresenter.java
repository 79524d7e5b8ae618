/*
 * Submits a report record, uploads report images and loads the report types, each as one model
 * request handed to rxManager. Upload results reach the view through onUploadResult, with isBanner
 * passed back on every path. submitReport dismisses LoadingDialog on both success and error. A
 * failed submit shows desc, and a successful one calls onRequestFinished.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.bean.ReportBean;
import com.valrovex.topten.ui.personalinformation.contract.ReportContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends ReportContract.ReportPresenter {

    private List<JsonImageBean> imageList = new ArrayList<>();

    @Override
    public void submitReport(String article_id,int reason_id,String remark,String phone,String image) {
        // With no session id no request is sent, and the view is not notified.
        if(!StringUtils.isEmpty(AppStateUtils.getSessionId()))
        rxManager.add(model.submitReportRecord(AppStateUtils.getSessionId(), article_id,reason_id,remark,phone,image)
                .subscribe(new ResultCallback(context) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        // The dialog is dismissed before the branch, so it closes on both
                        // outcomes.
                        LoadingDialog.dismiss();
                        if(db.success()) {
                            view.onRequestFinished();
                        }else{
                            view.showMessage(db.desc);
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        LoadingDialog.dismiss();
                    }
                }));
    }

    @Override
    public void uploadImage(String filePath,boolean isBanner) {
        // isBanner is sent to the model and is also captured by the callbacks below.
        rxManager.add(model.uploadReportImage(AppStateUtils.getSessionId(),filePath,isBanner)
                .subscribe(new ResultCallback<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<String> db) {
                        super.onSuccess(db);
                        // A failed or empty response reports failure like onError,
                        // sending "" and false. isBanner is passed back so the view knows which
                        // slot the image was for.
                        if(db.success() && !StringUtils.isEmpty(db.data)){
                            view.onUploadResult(db.data,true,isBanner);
                        }else{
                            view.onUploadResult("",false,isBanner);
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        // An error ends the same way as a failed or empty response. The view
                        // always gets one failure form: an empty string, false, and the original
                        // isBanner.
                        view.onUploadResult("",false,isBanner);
                    }
                }));
    }

    @Override
    public void loadReportTypes() {
        rxManager.add(model.fetchReportInfo()
                .subscribe(new ResultCallback<ReportBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<ReportBean> db) {
                        super.onSuccess(db);
                        // On a failed response nothing reaches the view, so showReportInfo only
                        // ever receives data from a successful response.
                        if(db.success()) {
                            view.showReportInfo(db.data);
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        // Runs only the base error handling, with no view call.
                        super.onError(errorMessage);
                    }
                }));
    }
}
