/*
 * Builds and wires the popups of a product's share-and-prize screen, and sends share and claim
 * actions to the model. Six popups are created hidden and kept in fields: the prize, no-prize,
 * give-up, back, kouling and link popups. Later the adapter's VerifyListener, another popup or
 * dismissBackPopup shows them, so the methods that build them must run before the matching event.
 * setupList stores the IdentifyBean, whose goods data feeds every share URL and the follow-up
 * submitThrough call. A finished share to WeChat, WeChat Moments or QQ calls submitThrough, whose
 * response picks a plain success popup or a coupon popup one second later.
 */
package com.valrovex.topten.ui.home.presenter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.popup.SecondSharePopup;
import com.valrovex.topten.ui.home.PopupView.KoulingPopup;
import com.valrovex.topten.ui.home.PopupView.LinkPopup;
import com.valrovex.topten.ui.home.PopupView.LuckyDrawFailPopup;
import com.valrovex.topten.ui.home.PopupView.LuckyDrawSuccessPopup;
import com.valrovex.topten.ui.home.PopupView.ShareSuccessCouponsPopup;
import com.valrovex.topten.ui.home.PopupView.ShareSuccessPopup;
import com.valrovex.topten.ui.home.PopupView.commonPopup;
import com.valrovex.topten.ui.home.adapter.IdentifyThroughGroupedListAdapter;
import com.valrovex.topten.ui.home.bean.CategoryBean;
import com.valrovex.topten.ui.home.bean.IdentifyBean;
import com.valrovex.topten.ui.home.bean.StoreInfoBean;
import com.valrovex.topten.ui.home.contract.IdentifyThroughContract;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.ClipboardUtils;
import com.valrovex.topten.utils.ShareUtils;

import java.util.ArrayList;

public class IdentifyThroughPresenter extends IdentifyThroughContract.IdentifyThroughPresenter {
    private IdentifyThroughGroupedListAdapter adapter;
    private commonPopup backPopup;
    private commonPopup giveUpPopup;
    private LuckyDrawSuccessPopup luckyDrawSuccessPopup;
    private LuckyDrawFailPopup luckyDrawFailPopup;
    /**
     * Stays null until verifyIdentity succeeds and calls showKouling; share option 3 checks for
     * this.
     */
    private KoulingPopup koulingPopup;
    private LinkPopup linkPopup;
    private ShareSuccessPopup shareSuccessPopup;
    private ShareSuccessCouponsPopup shareCouponsPopup;
    /**
     * Assigned by setupList; its goods id, share code, title and image feed every share, so
     * setupList must run before any share callback.
     */
    private IdentifyBean identifyBean;
    /**
     * Recreated on each share click; the share callbacks and submitThrough dismiss whichever
     * instance is current.
     */
    private SecondSharePopup secondSharePopup;

    /**
     * The listener shows luckyDrawSuccessPopup or luckyDrawFailPopup directly, so loadThroughInfo
     * and loadAgreement must have run before the adapter reports a result.
     */
    public void setupList(RecyclerView recyclerView, ArrayList<CategoryBean> list, IdentifyBean bean) {
        identifyBean = bean;
        adapter = new IdentifyThroughGroupedListAdapter(context, list, identifyBean);
        adapter.setListener(new IdentifyThroughGroupedListAdapter.VerifyListener() {
            @Override
            public void onExpandChanged(Boolean xx) {
                if (xx) {
                    luckyDrawSuccessPopup.show();
                } else {
                    luckyDrawFailPopup.show();
                }
            }

            @Override
            public void onShareClick() {
                // A new chooser is made for every click, so the field always refers to the latest
                // one, which the share callbacks dismiss.
                secondSharePopup = new SecondSharePopup(context
                        , new SecondSharePopup.OnShareListener() {

                    // Options 0 to 2 send the same URL, title, fixed description and goods image
                    // to WeChat, WeChat Moments and QQ. Option 3 shows the kouling popup and
                    // option 4 the link popup. Example: goods id 12, user id 7 and share code abc
                    // give a URL ending ?good_id=12&byUserId=7&shareCode=abc.
                    @Override
                    public void onShare(int type) {
                        //拼接分享参数
                        String shareUrl = AppStateUtils.getGoodsShareUrlText() + "?good_id=" + identifyBean.getData().getGoods().getId() + "&byUserId=" + AppStateUtils.getUserId() + "&shareCode=" + identifyBean.getData().getGoods().getShare_code();
                        // When StringUtils.isEmpty reports the goods title empty, "" is passed
                        // instead.
                        String title = !StringUtils.isEmpty(identifyBean.getData().getGoods().getTitle()) ? identifyBean.getData().getGoods().getTitle() : "";
                        String description = "点击查看详情";
                        if (type == 0) {
                            ShareUtils shareUtils = new ShareUtils();
                            // The result code is ignored. Any outcome closes the chooser and
                            // reports the share through submitThrough with "0" and the goods share
                            // code.
                            shareUtils.share((Activity) context, shareUrl, title, description, AppStateUtils.getFullImageUrl(identifyBean.getData().getGoods().getImage()), R.mipmap.logo_new2, SHARE_MEDIA.WEIXIN, new ShareUtils.ShareResultListener() {
                                @Override
                                public void onResult(int result) {
                                    secondSharePopup.dismiss();
                                    submitThrough("0", identifyBean.getData().getGoods().getShare_code());
                                }
                            });

                        } else if (type == 1) {
                            ShareUtils shareUtils = new ShareUtils();
                            // Same flow as option 0, with WeChat Moments as the target.
                            shareUtils.share((Activity) context, shareUrl, title, description, AppStateUtils.getFullImageUrl(identifyBean.getData().getGoods().getImage()), R.mipmap.logo_new2, SHARE_MEDIA.WEIXIN_CIRCLE, new ShareUtils.ShareResultListener() {
                                @Override
                                public void onResult(int result) {
                                    secondSharePopup.dismiss();
                                    submitThrough("0", identifyBean.getData().getGoods().getShare_code());
                                }
                            });

                        } else if (type == 2) {
                            ShareUtils shareUtils = new ShareUtils();
                            // Same flow as option 0, with QQ as the target.
                            shareUtils.share((Activity) context, shareUrl, title, description, AppStateUtils.getFullImageUrl(identifyBean.getData().getGoods().getImage()), R.mipmap.logo_new2, SHARE_MEDIA.QQ, new ShareUtils.ShareResultListener() {
                                @Override
                                public void onResult(int result) {
                                    secondSharePopup.dismiss();
                                    submitThrough("0", identifyBean.getData().getGoods().getShare_code());
                                }
                            });

                        } else if (type == 3) {
                            // The popup exists only after verifyIdentity has succeeded; until then
                            // a toast reports that getting the code failed.
                            if (koulingPopup != null) {
                                koulingPopup.show();
                            } else {
                                ToastUtils.showShort("获取口令失败");
                            }
                        } else if (type == 4) {
                            // setupList builds linkPopup before any click can arrive; if it were
                            // missing, the tap would do nothing.
                            if (linkPopup != null) {
                                linkPopup.show();
                            }

                        }
                    }
                });
                // Unlike the prebuilt popups, the chooser is shown at once.
                new XPopup.Builder(context)
                        .asCustom(secondSharePopup)
                        .show();
            }
        });
        recyclerView.setAdapter(adapter);
        // The back and link popups are built only after the adapter is attached. They stay hidden
        // until dismissBackPopup or share option 4 shows them.
        showBackPopup();
        //分享链接
        String link = AppStateUtils.getGoodsShareUrlText() + "?good_id=" + identifyBean.getData().getGoods().getId() + "&byUserId=" + AppStateUtils.getUserId() + "&shareCode=" + identifyBean.getData().getGoods().getShare_code();
        showLink(link);

    }

    /**
     * Builds the give-up confirmation. Index 0 ("放弃") closes the prize popup once
     * ClipboardUtils.canClick() allows it; the confirmation closes itself. It needs luckyDrawSuccessPopup from
     * loadThroughInfo.
     */
    @Override
    public void loadIdentityStatus() {
        //放弃领取奖励
        giveUpPopup = new commonPopup(context, "确认放弃领取该奖品?", "放弃", "领取");
        giveUpPopup.setToggleClickListener(new com.valrovex.topten.ui.home.PopupView.commonPopup.ResultListener() {
            @Override
            public void onResult(int index) {
                if (ClipboardUtils.canClick()) {
                    if (index == 0) {
                        luckyDrawSuccessPopup.dismiss();
                    }
                }
            }
        });

        // asCustom applies these options to giveUpPopup, and ending with dismiss instead of show
        // leaves it hidden. It appears only when index 0 of the prize popup calls
        // giveUpPopup.show().
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(giveUpPopup)
                .dismiss();

    }

    /**
     * Builds backPopup without showing it. Index 0 only closes it, and any other index calls
     * view.backToHome and then closes it. Both are ignored while ClipboardUtils.canClick() returns
     * false.
     */
    public void showBackPopup() {
        backPopup = new commonPopup(context, "确认返回首页,放弃一切操作?", "取消", "确定");
        backPopup.setToggleClickListener(new com.valrovex.topten.ui.home.PopupView.commonPopup.ResultListener() {
            @Override
            public void onResult(int index) {
                if (ClipboardUtils.canClick()) {
                    if (index == 0) {
                        backPopup.dismiss();
                    } else {
                        view.backToHome();
                        backPopup.dismiss();
                    }
                }
            }
        });

        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(backPopup)
                .dismiss();
    }

    /**
     * Shows backPopup, so showBackPopup, run by setupList, must have created it first.
     */
    public void dismissBackPopup() {
        backPopup.show();
    }

    /**
     * Built and shown at once with the store detail's name; touching outside does not close it.
     */
    public void showShareSuccess(StoreInfoBean storeInfo) {
        shareSuccessPopup = new ShareSuccessPopup(context, storeInfo.getDetail().getName());
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(shareSuccessPopup)
                .show();

    }

    /**
     * Used when the store info has a nonzero count; it gets the whole detail object rather than
     * only the name.
     */
    public void showShareCoupons(StoreInfoBean storeInfo) {
        shareCouponsPopup = new ShareSuccessCouponsPopup(context, storeInfo.getDetail());
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(shareCouponsPopup)
                .show();

    }

    /**
     * Sends the session id, coupon and product ids, with "" as the last argument. On success
     * the response data's string form becomes the kouling text. Failures get only ResultCallback's
     * default handling.
     */
    @Override
    public void verifyIdentity(String couponId, String productId) {
        rxManager.add(
                model
                        .submitThroughForm(AppStateUtils.getSessionId(), couponId, productId, "")
                        .subscribe(
                                new ResultCallback(context, true) {
                                    @Override
                                    protected void onSuccess(BaseRespose baseRespose) {
                                        super.onSuccess(baseRespose);
                                        if (baseRespose.success()) {
                                            //展示口令
                                            showKouling(baseRespose.data.toString());
                                        }
                                    }
                                }
                        )
        );
    }

    /**
     * Sends the session id and both arguments to getThroughInfo; the share callbacks pass "0" and
     * the goods share code. On success the data is cast to StoreInfoBean, so the model must
     * deliver that type for this request.
     */
    @Override
    public void submitThrough(String couponId, String productId) {
        rxManager.add(
                model
                        .getThroughInfo(AppStateUtils.getSessionId(), couponId, productId)
                        .subscribe(
                                new ResultCallback(context, true) {
                                    @Override
                                    protected void onSuccess(BaseRespose baseRespose) {
                                        super.onSuccess(baseRespose);
                                        if (baseRespose.success()) {
                                            // secondSharePopup is assigned only in onShareClick,
                                            // so this step relies on a share chooser having been
                                            // created.
                                            secondSharePopup.dismiss();
                                            StoreInfoBean storeInfo = (StoreInfoBean) baseRespose.data;
                                            // new Handler() binds to the Looper of the thread
                                            // running onSuccess. The result popup appears 1000 ms
                                            // later.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //处理完成之后的弹窗
                                                    if (storeInfo.getCount() == 0) {
                                                        showShareSuccess(storeInfo);
                                                    } else {
                                                        showShareCoupons(storeInfo);
                                                    }
                                                }
                                            }, 1000L);
                                        }
                                    }
                                }
                        )
        );
    }

    //中奖弹窗
    @Override
    public void loadThroughInfo() {
        // Prepares the prize popup hidden, and touching outside will not close it. Its index 0
        // shows giveUpPopup, so loadIdentityStatus must have run before the user taps it.
        luckyDrawSuccessPopup = new LuckyDrawSuccessPopup(context);
        luckyDrawSuccessPopup.setToggleClickListener(new LuckyDrawSuccessPopup.ResultListener() {
            @Override
            public void onResult(int index) {
                if (index == 0) {
                    giveUpPopup.show();
                }
            }
        });
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(luckyDrawSuccessPopup)
                .dismiss();
    }

    //未中奖弹窗
    @Override
    public void loadAgreement() {
        // Unlike the prize popup, the no-prize popup closes on an outside touch and gets no click
        // listener here.
        luckyDrawFailPopup = new LuckyDrawFailPopup(context);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(luckyDrawFailPopup)
                .dismiss();
    }

    public void showKouling(String content) {
        // Each call replaces the previous popup and keeps it hidden until share option 3 shows it.
        koulingPopup = new KoulingPopup(context, content);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(koulingPopup)
                .dismiss();
    }

    public void showLink(String link) {
        // setupList calls this once with the same URL format that the share options send.
        linkPopup = new LinkPopup(context, link);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(linkPopup)
                .dismiss();
    }

}
