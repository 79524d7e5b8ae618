/*
 * Declares a transfer screen that combines a paged list of transfers, an unpaged transfer log, an
 * information record and cancelling a transfer by id. The view receives the list, the log, a
 * refresh flag, whether transferring is allowed, and a completion signal.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.TransferLogBean;
import com.valrovex.topten.bean.TransferPage;
import com.valrovex.topten.bean.TransferVip;

import java.util.List;

public interface TransferListContract {
    interface TransferListView extends BaseView{
        /**
         * Receives a List of TransferVip, while the model returns a TransferPage, so the presenter
         * must take the list out of the page.
         */
        void showTransfers(List<TransferVip> transferBeanList);

        void showTransferLog(TransferLogBean transferLogs);

        void setRefreshing(boolean refreshing);

        void setCanTransfer(boolean canTransfer);

        void onRequestFinished();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose<TransferLogBean>> fetchTransferLog(String token);
        /**
         * Takes a sessionId, where the fetch calls take a token.
         */
        rx.Observable<BaseRespose> cancelTransfer(String sessionId, int transferId);
        /**
         * type is the same String that loadTransfers receives. Only this fetch is paged, and it
         * takes no page size.
         */
        rx.Observable<BaseRespose<TransferPage>> fetchTransferPage(String token, String type, int currentPage);
        rx.Observable<BaseRespose<InformationBean>> fetchInformation(String token);
    }

    abstract class TransferListPresenter extends BasePresenter<TransferListView, Model>{
        public abstract void cancelTransfer(int transferId);

        public abstract void loadTransfers(String type,int page);

        /**
         * loadTransferLog takes no type or page, because the log is not paged.
         */
        public abstract void loadTransferLog();

        /**
         * Is protected, unlike the other presenter methods, so only code in the same package or a
         * subclass can call it.
         */
        protected abstract void loadInformation();
    }
}
