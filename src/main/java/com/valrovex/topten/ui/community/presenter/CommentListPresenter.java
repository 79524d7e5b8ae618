/*
 * Drives the paged comment list of one circle. setupRecyclerView stores the circle id, builds the
 * adapter, starts a refresh through the view when the list is empty and wires the row taps. Row
 * and avatar taps open CommentDetailsActivity for that comment, and like taps toggle the praise
 * flag. loadComments moves the page, then collectComment fetches it, replaces or appends rows and
 * tracks isLastPage; it undoes the page step when a load-more fails. sendReply posts a new
 * top-level comment and reloads from page 1.
 */
package com.valrovex.topten.ui.community.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.ui.community.activity.CommentDetailsActivity;
import com.valrovex.topten.ui.community.adapter.CommentListAdapter;
import com.valrovex.topten.ui.community.contract.CommentListContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListPresenter extends CommentListContract.CommentListBasePresenter {

    /**
     * Written by loadComments and read by the callbacks when they fire, so responses follow the
     * most recent call.
     */
    private boolean isRefresh = false;
    private boolean isLastPage = false;
    /**
     * 1-based page sent with pageSize on each fetch; loadComments changes it before collectComment
     * reads it.
     */
    private int page = 1;
    private int pageSize = 10;
    private CommentListAdapter adapter;
    private List<CircleCommentPageBean.ListBean> comments = new ArrayList<>();
    /**
     * Stays -1 until setupRecyclerView runs; collectComment sends nothing while it is -1.
     */
    private int circleId = -1;
    /**
     * Written by a like tap and read by praiseComment, which takes no arguments.
     */
    private int clickedPosition = -1;
    private int commentId = -1;

    public void setupRecyclerView(RecyclerView rv_list, int circleId) {
        this.circleId = circleId;
        adapter = new CommentListAdapter(context,R.layout.adapter_comment_list,comments);
        rv_list.setAdapter(adapter);
        refreshIfEmpty();
        setAdapterListener();
    }

    private void refreshIfEmpty() {
        // Starts a refresh when the adapter has no rows at setup.
        if(adapter.getItemCount() <= 0) {
            view.startRefresh();
        }
    }

    private void setAdapterListener() {
        adapter.setOnActionListener(new CommentListAdapter.OnCommentListActionListener() {
            @Override
            public void onRootClick(int position) {
                // Passes the row's own bean and the circle id, so the details page starts from
                // data already loaded.
                CommentDetailsActivity.start((Activity) context, adapter.getData().get(position),circleId);
            }
            @Override
            public void onLikeClick(int position,int commentId) {
                clickedPosition = position;
                CommentListPresenter.this.commentId = commentId;
                praiseComment();
            }
            @Override
            public void onAvatarClick(int position,int userId) {
                CommentDetailsActivity.start((Activity) context, adapter.getData().get(position),circleId);
            }
        });
    }

    @Override
    public void loadComments(boolean isRefresh) {
        this.isRefresh = isRefresh;
        /**
         * 判断是不是最后一页
         */
        if(isLastPage && !this.isRefresh) {
            view.setRefreshing(this.isRefresh);
            return;
        } else if(!this.isRefresh) {
            page = page + 1;
        } else {
            page = 1;
        }

        collectComment();
    }

    @Override
    public void collectComment() {
        if(circleId == -1) {
            return;
        }

        // Sends the page and pageSize set by loadComments, 10 rows per page as initialised.
        rxManager.add(model.fetchComments(
                AppStateUtils.getSessionId(),
                circleId,
                page, pageSize)
                    .subscribe(new ResultCallback<CircleCommentPageBean>(context, false) {
                        @Override
                        protected void onSuccess(BaseRespose<CircleCommentPageBean> respose) {
                            super.onSuccess(respose);
                            if(respose.success()) {
                                if (isRefresh) {
                                    adapter.replaceAll(respose.data.getList());
                                } else {
                                    adapter.addAll(respose.data.getList());
                                }
                                // Taken from each successful response, so loadComments blocks
                                // load-more once the server reports the end.
                                isLastPage = respose.data.isLastPage();
                            } else {
                                // Undoes the step loadComments made. On page 2, load-more sets
                                // page 3, and a failure puts it back to 2, so the next attempt
                                // asks for page 3 again.
                                if (!isRefresh) {
                                    page = page - 1;
                                }
                                view.showMessage(respose.desc);
                            }
                            view.setRefreshing(isRefresh);
                        }

                        @Override
                        protected void onError(String msg) {
                            super.onError(msg);
                            // Same rollback for a failed request, keeping page equal to the last
                            // page actually loaded.
                            if (!isRefresh) {
                                page = page - 1;
                            }
                            view.setRefreshing(isRefresh);
                        }
                    })
        );
    }

    @Override
    public void praiseComment() {
        final int position = clickedPosition;
        rxManager.add(model.likeComment(
                AppStateUtils.getSessionId(),
                commentId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        // desc is shown before the success check, so failures are reported too.
                        view.showMessage(respose.desc);
                        if(respose.success()){
                            // Toggles the flag: 1 becomes 0, and 0 or any other value becomes 1,
                            // read at the position taken when the request was sent.
                            int isPraise = adapter.getData().get(position).getIsPraise();
                            adapter.getData().get(position).setIsPraise(isPraise==1?0:1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                })
        );
    }

    @Override
    public void sendReply(String content) {
        // Sends empty strings for the parent comment id and the reply target, where
        // CommentDetailsPresenter.sendComment fills both.
        rxManager.add(model.postComment(
                "",
                circleId,
                AppStateUtils.getSessionId(),
                "",
                content).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess(respose);
                view.showMessage(respose.desc);
                if(respose.success()){
                    // Reloads from the first page, so the reloaded rows replace the list.
                    loadComments(true);
                    view.clearInput();
                }
            }
        })
        );
    }
}
