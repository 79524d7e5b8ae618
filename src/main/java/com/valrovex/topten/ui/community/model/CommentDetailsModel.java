/*
 * Wraps three comment calls as RxJava Observables for the comment-details contract: loading one
 * comment's thread by id, liking a comment and posting a new one. Each method builds the API
 * service for Environment2's primary type on every call, passes its arguments unchanged to one
 * endpoint and composes the transformer from RxSchedulers.applySchedulers().
 */
package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.ui.community.contract.CommentDetailsContract;

import rx.Observable;

public class CommentDetailsModel implements CommentDetailsContract.Model {
    @Override
    public Observable<BaseRespose<CircleCommentPageBean.ListBean>> fetchComments(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getSubordinate(sessionId,id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> likeComment(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .praiseComment(sessionId,id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> postComment(String id, int circleId, String content, String name, String time) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .commentCircle(id,circleId,content,name,time)
                .compose(RxSchedulers.applySchedulers());
    }
}
