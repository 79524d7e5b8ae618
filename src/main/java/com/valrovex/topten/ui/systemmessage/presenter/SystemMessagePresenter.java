/*
 * Runs the paged, filterable list of system messages: setupList builds the adapter and wires its
 * delete, click and link actions, loadMessages chooses the page, and the two fetch methods merge
 * each reply into the adapter. isRefresh, isLastPage and pageIndex are fields shared by every
 * fetch, so the two fetch methods affect each other's paging. setupList must run before any fetch,
 * because the callbacks write into the adapter. Deleting and marking all as read report back
 * through onDeleted and onCleared.
 */
package com.valrovex.topten.ui.systemmessage.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.personalinformation.activity.CommonWebViewActivity;
import com.valrovex.topten.ui.systemmessage.activity.AppealActivity;
import com.valrovex.topten.ui.systemmessage.adapter.SystemMessageAdapter;
import com.valrovex.topten.ui.systemmessage.contract.SystemMessageContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemMessagePresenter extends SystemMessageContract.Presenter {

    /**
     * Created in setupList and used by every fetch callback, so it must exist before any reply
     * arrives.
     */
    private SystemMessageAdapter adapter;
    private boolean isRefresh = false;
    private boolean isLastPage = false;
    /**
     * Page last requested, shared by fetchMessages and fetchMessagesByType.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<NoticePageBean.ListBean> dataList = new ArrayList<>();

    public void setupList(RecyclerView rv) {

        adapter = new SystemMessageAdapter(context, R.layout.rv_item_msg, dataList);
        adapter.setListener(new SystemMessageAdapter.ItemActionListener() {
            @Override
            public void onDelete(int position, int id) {
                // Delete first asks for confirmation in a popup; only onConfirm sends the request,
                // and cancelling does nothing. For id 42 the request sends "(42)".
                new XPopup.Builder(context).asCustom(new TextHintPopup(context, "确认删除该消息？", new TextHintPopup.OnHintConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The ids are sent as a parenthesised list
                        deleteMessages("(" + id + ")");
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();
            }

            @Override
            public void onItemClick(int position, int messageId) {
                // The message id is passed to AppealActivity.
                AppealActivity.start((Activity) context, messageId);
            }

            @Override
            public void onOpenUrl(int position, String url, int messageId) {
                // Opens url in the web view screen under a fixed title.
                CommonWebViewActivity.start((Activity) context, "查看详情", url);
            }

        });
        rv.setAdapter(adapter);
        // An empty list at setup signals at once that loading is finished.
        if (adapter.getItemCount() <= 0) {
            view.onLoadFinished();
        }
        setItemListener();
    }

    @Override
    public void loadMessages(boolean isRefresh, int type, int status) {
        // Example: after pages 1 and 2, a load-more requests page 3, and a refresh requests page
        // 1. Loading goes through fetchMessagesByType.
        this.isRefresh = isRefresh;
        // Past the last page a load-more sends nothing; with type and status unchanged, the view
        // is only told to end its loading state.
        if (isLastPage && !this.isRefresh) {
            view.showMessages(this.isRefresh);
        } else {
            // A refresh restarts at the first page, loading more moves to the next one
            this.pageIndex = this.isRefresh? 1: ++pageIndex;
            fetchMessagesByType(type, status);
        }
    }

    @Override
    public void fetchMessages(int type, int status) {
        // Fetches a page filtered by int type and status through fetchMessages. It merges the page
        // the same way fetchMessagesByType does.
        rxManager.add(model.fetchMessages(AppStateUtils.getSessionId(), type, status, pageIndex, pageSize)
                .subscribe(new ResultCallback<NoticePageBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<NoticePageBean> response) {
                        super.onSuccess(response);
                        // A refresh replaces the items and a load-more appends them; unlike
                        // fetchMessagesByType, a failure here leaves pageIndex unchanged.
                        if (response.success()) {
                            if (isRefresh) {
                                adapter.replaceAll(response.data.getList());
                            } else {
                                adapter.addAll(response.data.getList());
                            }
                            isLastPage = response.data.isLastPage();
                        } else {
                            view.showMessage(response.desc);
                        }
                        view.showMessages(isRefresh);
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        // An error only ends the view's loading state; isLastPage and the list
                        // stay as they were.
                        view.showMessages(isRefresh);
                    }
                }));
    }

    @Override
    public void fetchMessagesByType(int type, int status) {
        // A type of -1 means no type filter
        rxManager.add(model.fetchMessagesByType(AppStateUtils.getSessionId(), type == -1? "": String.valueOf(type), status, pageIndex, pageSize)
                .subscribe(new ResultCallback<NoticePageBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<NoticePageBean> response) {
                        super.onSuccess(response);
                        // On success the page is merged by isRefresh and isLastPage is updated
                        // from the reply, which controls whether later load-mores send requests.
                        if (response.success()) {
                            if (isRefresh) {
                                adapter.replaceAll(response.data.getList());
                            } else {
                                adapter.addAll(response.data.getList());
                            }
                            isLastPage = response.data.isLastPage();
                        } else {
                            // Example: a load-more that asked for page 3 fails; pageIndex drops
                            // back to 2, so the next load-more requests page 3 again.
                            if (!isRefresh) pageIndex--;
                            view.showMessage(response.desc);
                        }
                        view.showMessages(isRefresh);
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        // Errors roll back a load-more's page the same way, so a retry asks for
                        // the same page.
                        if (!isRefresh) pageIndex--;
                        view.showMessages(isRefresh);
                    }
                }));
    }

    @Override
    public void deleteMessages(String ids) {
        // ids goes to the model as given; the reply's desc text is shown for any reply, and
        // onDeleted follows only a successful one. With no onError override, errors get only
        // ResultCallback's own handling.
        rxManager.add(model.deleteMessage(AppStateUtils.getSessionId(), ids)
                .subscribe(new ResultCallback(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        view.showMessage(response.desc);
                        if (response.success()) {
                            view.onDeleted();
                        }
                    }
                }));
    }

    @Override
    public void markAllRead() {
        // Sends only the session id. The view hears back only on success, through
        // onCleared.
        rxManager.add(model.markAllRead(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        // A rejected reply shows nothing from here, since desc is not passed to
                        // the view.
                        super.onSuccess(response);
                        if (response.success()) {
                            view.onCleared();
                        }
                    }
                }));
    }

    private void setItemListener() {
    }
}
