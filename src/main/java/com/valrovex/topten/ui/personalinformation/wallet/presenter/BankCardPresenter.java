/*
 * Runs the withdrawal accounts screen: a bank card list whose rows can be set as default or
 * deleted, and WeChat and Alipay accounts that can be bound, edited or unbound. initViews must run
 * first, because it creates the adapter, keeps the button and label views that callbacks rewrite,
 * loads wallet info and builds the unbind popup. Row actions pass their position and card id
 * through fields to setDefaultCard and deleteCard. Each bind or unbind callback sets the labels at
 * once, then reloads wallet info so they end up matching the server.
 */
package com.valrovex.topten.ui.personalinformation.wallet.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.BankcardPageBean;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.home.PopupView.AlipayEditorPopup;
import com.valrovex.topten.ui.home.PopupView.commonPopup;
import com.valrovex.topten.ui.personalinformation.wallet.adapter.BankCardAdapter;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BankCardContract;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BankCardPresenter extends BankCardContract.Presenter {

    /**
     * isRefresh records whether the current load is a pull-to-refresh and is passed back to the
     * view's setRefreshing; isLoading blocks a load-more while a request is running.
     */
    private boolean isRefresh = false;
    private boolean isLoading = false;
    private int pageIndex = 1;
    private int pageSize = 10;

    private List<BankcardPageBean> cardList = new ArrayList<>();
    private BankCardAdapter cardAdapter;

    private commonPopup unbindPopup;
    public AlipayEditorPopup alipayPopup;
    /**
     * Assigned from outside this class; requestWechatAuth uses it, so it must be set first.
     */
    public IWXAPI wxApi;
    /**
     * Both are -1 until a row action is tapped; deleteCard removes the row by selectedIndex, not
     * by id.
     */
    private int selectedIndex = -1;
    private int selectedCardId = -1;

    private Button wxButton;
    private Button alipayButton;
    private TextView wxNameView;
    private TextView alipayNameView;
    /**
     * Latest wallet info from loadWalletInfo. The unbind confirm reads the first WeChat or Alipay
     * entry from it, so an unbind needs a successful load with that list non-empty.
     */
    private WithdrawalInfo walletInfo;

    /**
     * The views are stored before loadWalletInfo sends its request, because that callback writes to
     * them. The unbind popup is also built here, so showUnbindPopup needs this to run first.
     */
    public void initViews(RecyclerView recyclerView, Button wxButton, Button alipayButton, TextView wxNameView, TextView alipayNameView) {
        cardAdapter = new BankCardAdapter(context, R.layout.adapter_bank_card, cardList);

        this.wxButton = wxButton;
        this.alipayButton = alipayButton;
        this.wxNameView = wxNameView;
        this.alipayNameView = alipayNameView;
        recyclerView.setAdapter(cardAdapter);
        setAdapterListener();
        loadWalletInfo();
        initUnbindPopup();
    }

    /**
     * Set by showUnbindPopup before the popup is shown, then read by the confirm handler.
     */
    private String accountType;

    public void initUnbindPopup() {
        unbindPopup = new commonPopup(context, "确认解绑该账号?", "取消", "确认");
        unbindPopup.setToggleClickListener(new commonPopup.ResultListener() {
            @Override
            public void onResult(int result) {
                // A tap rejected by ClipboardUtils.canClick is ignored and leaves the popup open.
                if (!ClipboardUtils.canClick()) {
                    return;
                }
                unbindPopup.dismiss();
                // Result 1 unbinds. Type "2" sends the WeChat entry's id as wxId; any other type
                // sends the Alipay entry's id as alipayId, with the other id empty.
                if (result == 1) {
                    if (accountType == "2") {
                        unbindAccount(accountType, String.valueOf(
                                walletInfo.getWxWithdrawal().get(0).getId()), "");
                    } else {
                        unbindAccount(accountType, "", String.valueOf(
                                walletInfo.getZfbWithdrawal().get(0).getId()));
                    }
                }
            }
        });
        // Passes the builder's settings, here no dismissing on an outside touch, to the popup
        // without showing it; showUnbindPopup shows it later.
        new com.lxj.xpopup.XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(unbindPopup).dismiss();
    }

    /**
     * Both actions store the row and card id in fields first, because setDefaultCard and
     * deleteCard take no arguments and read those fields.
     */
    private void setAdapterListener() {
        cardAdapter.setListener(new BankCardAdapter.OnCardActionListener() {
            @Override
            public void onSetDefault(int position, int cardId) {
                selectedIndex = position;
                selectedCardId = cardId;
                setDefaultCard();
            }

            @Override
            public void onDelete(int position, int cardId) {
                selectedIndex = position;
                selectedCardId = cardId;
                new com.lxj.xpopup.XPopup.Builder(context)
                        .asCustom(new TextHintPopup(context, "确认删除该？", new TextHintPopup.OnHintConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteCard();
                            }

                            @Override
                            public void onCancel() {
                            }
                        })).show();
            }
        });
    }

    @Override
    public void reload(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isLoading && !this.isRefresh) {
            view.setRefreshing(this.isRefresh);
            return;
        }
        pageIndex = this.isRefresh ? 1 : ++pageIndex;
        isLoading = true;
        loadBankCards();
    }

    public void startWechatAuth() {
        // The cast throws when the context is not an Activity. On completion the profile map's
        // openid and name bind a WeChat account with type "2" and empty Alipay fields.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                ToastUtils.showShort("请稍后");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                System.out.println(map);
                bindBankCard("2", map.get("openid"), map.get("name"), "", "");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort("授权取消");
            }
        });
    }

    @Override
    public void loadBankCards() {
        rxManager.add(model.requestBankCards(AppStateUtils.getSessionId()).subscribe(new ResultCallback<List<BankcardPageBean>>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<List<BankcardPageBean>> respose) {
                super.onSuccess(respose);
                if (respose.success()) {
                    // The answer is every card of the user, unpaged, so a load-more replaces the
                    // list as a refresh does.
                    cardAdapter.replaceAll(respose.data);
                } else {
                    view.showMessage(respose.desc);
                }
                // setRefreshing is reached on success, failure and error alike.
                isLoading = false;
                view.setRefreshing(isRefresh);
            }

            @Override
            protected void onError(String msg) {
                super.onError(msg);
                isLoading = false;
                view.setRefreshing(isRefresh);
            }
        }));
    }

    @Override
    public void loadWalletInfo() {
        // On success the info is stored first. Then WeChat and Alipay each show an edit label and
        // the first entry's name when their list is non-empty, or a bind label and an unbound text
        // otherwise, before the info goes to the view. A failed response only shows its message
        // and keeps the previous info.
        rxManager.add(model.requestWalletInfo(AppStateUtils.getSessionId()).subscribe(new ResultCallback<WithdrawalInfo>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<WithdrawalInfo> respose) {
                super.onSuccess(respose);
                if (!respose.success() || respose.data == null) {
                    view.showMessage(respose.desc);
                    return;
                }
                WithdrawalInfo walletInfoBean = respose.data;
                walletInfo = walletInfoBean;
                if (walletInfoBean.getWxWithdrawal().size() > 0){
                    wxButton.setText("编辑");
                    wxNameView.setText("微信昵称:" + walletInfoBean.getWxWithdrawal().get(0).get_wx_name());
                }else {
                    wxButton.setText("绑定");
                    wxNameView.setText("未绑定");
                }
                if (walletInfoBean.getZfbWithdrawal().size() > 0){
                    alipayButton.setText("编辑");
                    alipayNameView.setText("支付宝账号:" + walletInfoBean.getZfbWithdrawal().get(0).getZfu_name());
                }else {
                    alipayButton.setText("绑定");
                    alipayNameView.setText("未绑定");
                }
                view.showWalletInfo(walletInfoBean);
            }

            @Override
            protected void onError(String msg) {
                super.onError(msg);
            }
        }));
    }

    @Override
    public void unbindAccount(String type, String wxId, String alipayId) {
        // The labels are reset in onSuccess whatever the response says, and the loadWalletInfo
        // that follows rewrites them from the server's data.
        rxManager.add(model.unbindAccount(AppStateUtils.getSessionId(), type, wxId, alipayId).subscribe(new ResultCallback<Object>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<Object> respose) {
                super.onSuccess(respose);
                if (type == "2"){
                    wxButton.setText("绑定");
                    wxNameView.setText("未绑定");
                }else {
                    alipayButton.setText("绑定");
                    alipayNameView.setText("未绑定");
                }
                loadWalletInfo();
            }

            @Override
            protected void onError(String msg) {
                super.onError(msg);
            }
        }));
    }

    @Override
    public void bindBankCard(String type, String openId, String name, String aliPay, String aliPayName) {
        // Type "2" binds WeChat with openId and name; any other type, such as "3" from the Alipay
        // popup, binds an Alipay account with aliPay and aliPayName. The matching row shows the
        // submitted name or account at once, then loadWalletInfo refreshes both rows.
        rxManager.add(model.requestBindBankCard(AppStateUtils.getSessionId(), type, openId, name, aliPay, aliPayName).subscribe(new ResultCallback<Object>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<Object> respose) {
                super.onSuccess(respose);
                if (type == "2"){
                    wxButton.setText("编辑");
                    wxNameView.setText("微信昵称:" + name);
                }else {
                    alipayButton.setText("编辑");
                    alipayNameView.setText("支付宝账号:" + aliPay);
                }
                loadWalletInfo();
            }

            @Override
            protected void onError(String msg) {
                super.onError(msg);
            }
        }));
    }

    @Override
    public void setDefaultCard() {
        // Uses the selectedCardId set by the row listener. On success only cards with that id are
        // flagged default, every other card is cleared and the whole list is redrawn, e.g. setting
        // card 7 clears whichever card was default before.
        rxManager.add(model.setDefaultCard(AppStateUtils.getSessionId(), selectedCardId).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess(respose);
                view.showMessage(respose.desc);
                if (respose.success()) {
                    for (int i = 0; i < cardAdapter.getItemCount(); i++) {
                        if (cardAdapter.getData().get(i).getId() == selectedCardId) {
                            cardAdapter.getData().get(i).setDefault_state(1);
                        } else {
                            cardAdapter.getData().get(i).setDefault_state(0);
                        }
                    }
                    cardAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    public void deleteCard() {
        // Deletes by selectedCardId, then on success removes the bean at selectedIndex, the
        // position captured when the row was bound. The two must still refer to the same card when
        // the response arrives.
        rxManager.add(model.deleteCard(AppStateUtils.getSessionId(), selectedCardId).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess(respose);
                view.showMessage(respose.desc);
                if (respose.success()) {
                    cardAdapter.remove(cardAdapter.getData().get(selectedIndex));
                }
            }
        }));
    }

    @Override
    public void initAlipayPopup() {
        alipayPopup = new AlipayEditorPopup(context);
        alipayPopup.setToggleClickListener(new AlipayEditorPopup.ConfirmListener() {
            @Override
            public void onConfirm(String aliPay, String aliPayName) {
                bindBankCard("3", "", "", aliPay, aliPayName);
            }
        });

        new com.lxj.xpopup.XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(alipayPopup).dismiss();


    }

    @Override
    public void requestWechatAuth() {

        // Sends a WeChat authorization request with the user-info scope through wxApi; the return
        // value of sendReq is not used here.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    @Override
    public void showUnbindPopup(String type) {
        accountType = type;
        unbindPopup.show();


    }
}
