/*
 * Drives the refund request screen. init binds three lists (order products, refund reasons and
 * picked images), fills the reasons and asks the server for the refund amount. On submit, each
 * picked image is uploaded on its own, and every reply, good or bad, raises a shared counter. When
 * the counter equals the number of picked images, the refund is sent with the uploaded image names
 * as JSON. The reason sent is the fixed text of the chosen preset, or the view's typed text for
 * any other choice. init must run first, since the other methods use the adapters it creates.
 */
package com.valrovex.topten.ui.order.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.order.adapter.ApplicationForRefundAdapter;
import com.valrovex.topten.ui.order.adapter.ReasonsForRefundsAdapter;
import com.valrovex.topten.ui.order.contract.ApplicationForRefundContract;
import com.valrovex.topten.ui.photo.GridImageAdapter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   : 申请退款
 */
public class ApplicationForRefundPresenter extends ApplicationForRefundContract.ApplicationForRefundPresenter {

    private ApplicationForRefundAdapter refundAdapter;
    private ReasonsForRefundsAdapter reasonsAdapter;
    private GridImageAdapter imageAdapter;
    /**
     * The adapters are built over these same lists, so adding to one and then notifying the
     * adapter changes what is shown.
     */
    private List<ButtonBean> buttonBeans = new ArrayList<>();
    private List<OrderPageUserBean.ListBean.OrderProductBean> products = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Caps the picker: the add cell may request 5 minus the images already picked.
     */
    private int maxImages = 5;
    /**
     * Stays -1 until init stores the ids passed in.
     */
    private int orderId = -1;
    private int productId = -1;
    private double price = 0;
    /**
     * Holds the names the server returned during the current submit. The counter below counts
     * finished uploads and is reset to 0 in submitRefund.
     */
    private List<JsonImageBean> uploadedImages = new ArrayList<>();
    private int uploadedCount = 0;

    public ApplicationForRefundPresenter() {
    }

    /**
     * The adapters are created before initReasons and loadRefundAmount because both read them. The
     * amount reply also writes into the first row of refundAdapter's data.
     */
    public void init(MyRecyclerView mRecyclerView, MyRecyclerView mReasonsforrefun, MyRecyclerView mApplyforrefundRv, int oid, int pid) {
        this.orderId = oid;
        this.productId = pid;
        refundAdapter = new ApplicationForRefundAdapter(context, R.layout.adapter_order_commodity_item, products);
        mRecyclerView.setAdapter(refundAdapter);

        reasonsAdapter = new ReasonsForRefundsAdapter(context, R.layout.adapter_reasons_for_refunds, buttonBeans);
        mReasonsforrefun.setAdapter(reasonsAdapter);

        imageAdapter = new GridImageAdapter(context, imagePaths);
        imageAdapter.setMaxCount(maxImages);
        imageAdapter.setListener(new ImageAddListener());
        mApplyforrefundRv.setAdapter(imageAdapter);

        initReasons();
        loadRefundAmount();
    }

    private void initReasons() {
        // The third preset starts selected, so a user who changes nothing submits reason id 2 with
        // the text typed in the view.
        reasonsAdapter.replaceAll(Arrays.asList(
                new ButtonBean(0, "拍多了/拍错了/不想要", false),
                new ButtonBean(1, "未按预定时间发货", false),
                new ButtonBean(2, " 其他原因", true)
        ));
    }

    /**
     * Zeroes the given product's price, shows it as the only product row and shows the amount as
     * text. Concatenating the double 0 gives "0.0".
     */
    public void resetPrice(OrderPageUserBean.ListBean.OrderProductBean bean) {
        price = 0;
        bean.setPrice(price);
        List<OrderPageUserBean.ListBean.OrderProductBean> list = new ArrayList<>();
        list.add(bean);
        refundAdapter.replaceAll(list);
        view.showRefundAmount(price + "");
    }


    @Override
    public void uploadImage(String pathStr) {
        rxManager.add(
                model.uploadImage(AppStateUtils.getSessionId(), pathStr)
                        .subscribe(new ResultCallback<String>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<String> s) {
                                super.onSuccess(s);
                                // A failed or empty reply adds no name but is still counted below,
                                // so the refund goes out with only the images that did upload.
                                if (s.success() && !StringUtils.isEmpty(s.data)) {
                                    uploadedImages.add(new JsonImageBean(s.data));
                                }
                                onImageUploaded();
                            }

                            @Override
                            protected void onError(String s) {
                                super.onError(s);
                                onImageUploaded();
                            }
                        })
        );
    }

    // submits the refund once every selected image has been handled
    private void onImageUploaded() {
        // Example: three picked images give three replies. The third reply makes the count 3,
        // which equals imagePaths.size(), and submitRefund runs once.
        uploadedCount++;
        if (uploadedCount == imagePaths.size()) {
            submitRefund();
        }
    }

    @Override
    public void submitRefund() {
        // Reset here so that a later submit counts from zero.
        uploadedCount = 0;
        // Empty string when no upload succeeded, otherwise a JSON array of the uploaded entries.
        String images = uploadedImages.size() > 0 ? new Gson().toJson(uploadedImages) : "";
        // Defaults to 2 when nothing is selected. If several items are selected, the last one wins
        // because the loop never stops early.
        int reasonId = 2;
        for (int i = 0; i < reasonsAdapter.getItemCount(); i++)
            if (reasonsAdapter.getData().get(i).isSelect())
                reasonId = reasonsAdapter.getData().get(i).getId();
        String refundDesc = "";
        if (reasonId == 0) {
            refundDesc = "拍多了/拍错了/不想要";
        } else if (reasonId == 1) {
            refundDesc = "未按预定时间发货";
        } else {
            // Any id other than 0 or 1, including the default 2, takes the text the user typed.
            refundDesc = view.getRefundReason();
        }

        rxManager.add(
                model.submitRefundApply(AppStateUtils.getSessionId(), orderId, productId, refundDesc,  images, 1)
                        .subscribe(new ResultCallback(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose listBaseResponse) {
                                super.onSuccess(listBaseResponse);
                                view.showMessage(listBaseResponse.desc);
                                if (listBaseResponse.success()) {
                                    // The toast shows desc on both success and failure. The
                                    // view closes only on success.
                                    view.showSubmitSuccess();
                                }
                            }
                        })
        );
    }

    @Override
    public void submit() {
        // Names from an earlier attempt are dropped before new uploads start. uploadedImages is
        // then filled in the order the replies arrive.
        uploadedImages.clear();
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                uploadImage(imagePaths.get(i));
            }
        } else {
            submitRefund();
        }

    }

    @Override
    public void loadRefundAmount() {
        rxManager.add(
                model.fetchRefundAmount(AppStateUtils.getSessionId(), productId + "", "1", orderId + "")
                        .subscribe(new ResultCallback<String>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<String> s) {
                                super.onSuccess(s);
                                if (s.success() && !StringUtils.isEmpty(s.data)) {
                                    // The raw text is shown first. If it does not parse as a
                                    // number, the row price is set to 0 while the label keeps the
                                    // raw text.
                                    view.showRefundAmount(s.data);
                                    double amount = 0;
                                    try {
                                        amount = Double.valueOf(s.data);
                                    } catch (Exception e) {
                                    }
                                    // Only the first product row gets the amount. With no rows,
                                    // the amount is only shown in the label.
                                    if (refundAdapter.getData() != null && refundAdapter.getData().size() > 0) {
                                        refundAdapter.getData().get(0).setPrice(amount);
                                        refundAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        })
        );
    }


    public class ImageAddListener implements GridImageAdapter.ImageAdapterListener {

        @Override
        public void onItemClick(int viewId, View view) {
            // Example: with 2 images picked, the picker opens for up to 3 more. With 5 picked, it
            // does not open.
            int selectMax = maxImages - imagePaths.size();
            if (selectMax > 0) {
                ApplicationForRefundPresenter.this.view.openImagePicker(selectMax);
            }
        }

        @Override
        public void onImageDeleted() {
        }
    }

    /**
     * Appends without a limit check. The limit holds only through the count passed to
     * openImagePicker.
     */
    public void addImages(List<String> photos) {
        for (int i = 0; i < photos.size(); i++) {
            imagePaths.add(photos.get(i));
        }
        // The grid adapter holds imagePaths itself, so a notify is enough to show the new items.
        imageAdapter.notifyDataSetChanged();
    }


}
