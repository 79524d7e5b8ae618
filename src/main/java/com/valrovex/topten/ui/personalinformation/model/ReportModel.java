/*
 * Supports filing a report. fetchReportInfo calls getComplaintType, and uploadReportImage sends a
 * file as multipart. submitReportRecord posts the report fields, including an img string, to
 * addComplaint. The upload builds its file part and a text/plain sessionId part locally, while the
 * other calls forward their arguments to the primary-environment service.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ReportBean;
import com.valrovex.topten.ui.personalinformation.contract.ReportContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ReportModel implements ReportContract.Model {
    @Override
    public Observable<BaseRespose> submitReportRecord(String sessionId, String reportedtype, int reportedids,
                                                      String content, String img, String contact) {
        // reportedtype is a String and reportedids an int. Both go to addComplaint unchanged,
        // together with content, img and contact.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addComplaint(sessionId, reportedtype, reportedids, content, img, contact)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Both branches send identical parts. isTemporary only picks the API method: uploadOrderVideo
     * when true, uploadOrderImage when false.
     */
    @Override
    public Observable<BaseRespose<String>> uploadReportImage(String sessionId, String imagePath, boolean isTemporary) {
        RequestBody imageBody = null;
        // A null or empty path leaves imageBody null, and it is still passed to whichever upload
        // method is chosen.
        if (!StringUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        Map<String, RequestBody> bodyParams = new HashMap<>();
        // The session id goes into the parts map as text/plain, in the same way
        // PersonalInformationModel.uploadAvatar builds it.
        bodyParams.put("sessionId", toTextBody(sessionId));
        if (isTemporary) {
            return ApiClient.getApiService(Environment2.getPrimaryType())
                    .uploadOrderVideo(imageBody, bodyParams)
                    .compose(RxSchedulers.applySchedulers());
        } else {
            return ApiClient.getApiService(Environment2.getPrimaryType())
                    .uploadOrderImage(imageBody, bodyParams)
                    .compose(RxSchedulers.applySchedulers());
        }
    }

    @Override
    public Observable<BaseRespose<ReportBean>> fetchReportInfo() {
        // getComplaintType takes no arguments, so no session id is sent, and the payload is parsed
        // as a ReportBean.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getComplaintType()
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Wraps a string as a text/plain request body for the parts map.
     */
    private RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
