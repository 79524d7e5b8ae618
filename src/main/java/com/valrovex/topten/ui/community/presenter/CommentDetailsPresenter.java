/*
 * Drives the reply thread under one comment. setupRecyclerView builds the adapter over the
 * comments list and wires the row taps; it must run first, because every other method uses that
 * adapter. loadComments sets isRefresh and the page, then collectComment fetches the replies of
 * view.getCommentId() and either replaces or appends them. Like taps store the row and reply id in
 * fields that replyComment reads. Avatar taps store the target user and nickname that sendComment
 * reads, and a successful send reloads the thread.
 */
package com.valrovex.topten.ui.community.presenter;

import android.support.v7.widget.RecyclerView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.ui.community.adapter.CommentDetailsAdapter;
import com.valrovex.topten.ui.community.contract.CommentDetailsContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailsPresenter extends CommentDetailsContract.CommentDetailsBasePresenter {

    /**
     * Written by loadComments and read by the callbacks when a response arrives, so the latest
     * call decides whether a response replaces or appends rows.
     */
    private boolean isRefresh = false;
    private boolean isLastPage = false;
    private int page = 1;
    private int pageSize = 10;
    private CommentDetailsAdapter adapter;
    private List<CircleCommentPageBean.ListBean.SubordinateBean> comments = new ArrayList<>();
    private int circleId;
    /**
     * clickedPosition and commentId are written by a like or avatar tap and read by replyComment;
     * this commentId is the tapped reply's, separate from view.getCommentId().
     */
    private int clickedPosition = -1;
    private int commentId = -1;
    /**
     * Stays -1 until an avatar tap; after that it holds that user's id, not a row index, together
     * with replyNick.
     */
    private int replyPosition = -1;
    private String replyNick;

    /**
     * Stores circleId for sendComment, which passes it with every post.
     */
    public void setupRecyclerView(RecyclerView rv_list, int circleId) {
        this.circleId = circleId;
        adapter = new CommentDetailsAdapter(context,R.layout.adapter_comment_list,comments);
        rv_list.setAdapter(adapter);
        showEmptyIfNeeded();
        setAdapterListener();
    }

    private void showEmptyIfNeeded() {
        if(adapter.getItemCount() <= 0) {
            view.onCommentPosted();
        }
    }

    private void setAdapterListener() {
        adapter.setOnActionListener(new CommentDetailsAdapter.OnCommentActionListener() {
            @Override
            public void onRootClick(int position) {
            }
            @Override
            public void onLikeClick(int position,int commentId) {
                // Stored in fields first because replyComment takes no arguments and reads them
                // from there.
                clickedPosition = position;
                CommentDetailsPresenter.this.commentId = commentId;
                replyComment();
            }
            @Override
            public void onAvatarClick(int position,int userId,int commentId) {
                // replyPosition holds the tapped user id; sendComment then uses it as the target
                // instead of matching by nickname, while the reply names the tapped nickname.
                replyPosition = userId;
                replyNick = adapter.getData().get(position).getUser_nick();
                CommentDetailsPresenter.this.commentId = commentId;
                view.showMessage(adapter.getData().get(position).getUser_nick());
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
        // With no parent comment id there is nothing to load, so only the refresh indicator is
        // stopped.
        if(view.getCommentId() == -1) {
            view.setRefreshing(isRefresh);
            return;
        }

        // The request carries only the session id and the parent comment id, and the replies come
        // back in the response's subordinate list.
        rxManager.add(model.fetchComments(
                AppStateUtils.getSessionId(),
                view.getCommentId())
                    .subscribe(new ResultCallback<CircleCommentPageBean.ListBean>(context, false) {
                        @Override
                        protected void onSuccess(BaseRespose<CircleCommentPageBean.ListBean> respose) {
                            super.onSuccess(respose);
                            if(respose.success()) {
                                if (isRefresh) {
                                    adapter.replaceAll(respose.data.getSubordinate());
                                } else {
                                    adapter.addAll(respose.data.getSubordinate());
                                }
                            } else {
                                // On failure the rows stay as they were and the server's desc is
                                // shown.
                                view.showToast(respose.desc);
                            }
                            view.setRefreshing(isRefresh);
                        }

                        @Override
                        protected void onError(String msg) {
                            super.onError(msg);
                            view.setRefreshing(isRefresh);
                        }
                    })
        );
    }

    @Override
    public void praiseComment() {
        // Acts on the parent comment from view.getCommentId(), unlike replyComment, which uses the
        // tapped reply's id.
        if(view.getCommentId() == -1) {
            return;
        }
        rxManager.add(model.likeComment(
                AppStateUtils.getSessionId(),
                view.getCommentId())
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        // The desc toast is shown before the success check, so failures are
                        // reported as well.
                        view.showToast(respose.desc);
                        if(respose.success()) {
                            view.togglePraise();
                        }
                    }
                })
        );
    }

    @Override
    public void replyComment() {
        final int position = clickedPosition;
        // Uses the commentId field from the last tap, so the like goes to that reply rather than
        // to the parent.
        rxManager.add(model.likeComment(AppStateUtils.getSessionId(),commentId)
                .subscribe(new ResultCallback(context,true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        view.showToast(respose.desc);
                        if(respose.success()){
                            // Toggles the flag: 1 becomes 0, and 0 or any other value becomes 1.
                            // The position is taken when the request is sent, not when the
                            // response arrives.
                            int isPraise = adapter.getData().get(position).getIsPraise();
                            adapter.getData().get(position).setIsPraise(isPraise==1?0:1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                })
        );
    }

    @Override
    public void sendComment(String reply) {
        // name is whatever AppStateUtils.extractReplyContent pulls from the input; when it is
        // empty, the text goes out unchanged with an empty target.
        String name = AppStateUtils.extractReplyContent(reply);
        int id = -1;
        String str = "";
        if(!StringUtils.isEmpty(name)) {
            // The tapped avatar's id is used only while the typed name still equals replyNick;
            // otherwise the rows are searched by nickname.
            if (replyPosition != -1 && name.equals(replyNick)) {
                id = replyPosition;
            } else {
                // The loop doesn't stop on a match, so with duplicate nicknames the last matching
                // row's user id is used.
                for (int last = 0; last < adapter.getItemCount(); last++) {
                    if (name.equals(adapter.getData().get(last).getUser_nick())) {
                        id = adapter.getData().get(last).getUser_id();
                    }
                }
            }
            // With no user id found, the view's user id fills the target slot. Example: id 57
            // gives "57"; no match with user id 10 gives "10".
            str = (id != -1) ? "" + id : "" + view.getUserId();
            // Drops everything up to and including the first colon, so "nick:hello" becomes
            // "hello"; with no colon, indexOf gives -1 and the whole text is kept.
            reply = reply.substring(reply.indexOf(":") + 1);
        }

        // The comment id is sent as text, so -1 would be sent as "-1".
        rxManager.add(model.postComment(
                view.getCommentId() + "",
                circleId,
                AppStateUtils.getSessionId(),
                str+"",
                reply).subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        view.showToast(respose.desc);
                        if(respose.success()){
                            // Reloads so the new reply appears, then clears the input box.
                            loadComments(true);
                            view.clearInput();
                        }
                    }
                })
        );
    }
}
