/*
 * Drives an after-sales request for an order: it shows the order's products and lets the user pick
 * a refund type, a reason, a note and pictures or videos (the picker allows three), then sends the
 * request through RefundPresenter. start() passes the order and a re-apply flag as extras.
 * initView() reads them, wires the adapters and the reason picker, and calls initData(), which in
 * re-apply mode prefills the form and asks the presenter for the earlier request's detail. On
 * submit each local media file is uploaded first; showUploadResult() collects the URLs and sends
 * the request once every grid item has one. selectedProducts, selectedMedia, jsonImages,
 * refundType and reason are state shared across these steps and read at submit time.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.bean.JsonOrderProductBean;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.bean.RefundImage;
import com.valrovex.topten.ui.order.presenter.RefundPresenter;
import com.valrovex.topten.ui.order.adapter.RefundCommodityAdapter;
import com.valrovex.topten.ui.order.contract.RefundContract;
import com.valrovex.topten.ui.order.model.RefundModel;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 商品售后申请页面
 */

public class RefundActivity extends BaseActivity<RefundPresenter, RefundModel> implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener, RefundContract.RefundView {

    private static final String TAG = RefundActivity.class.getSimpleName();

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tvRefund)
    TextView tvRefund;
    @BindView(R.id.tvRefundAndReturn)
    TextView tvRefundAndReturn;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.etExplain)
    EditText etExplain;
    @BindView(R.id.rvPicture)
    MyRecyclerView rvPicture;
    @BindView(R.id.rvCommodity)
    MyRecyclerView rvCommodity;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.tvSelectReason)
    TextView tvSelectReason;


    /**
     * The order passed by start(). In re-apply mode its refund fields (getRefund_types,
     * getRefund_id, getCause, getRemark) and its nested getOrder() are read; otherwise its own
     * number, shop name and id are read.
     */
    private OrderPageUserBean.ListBean order;
    private GridImageAdapter pictureAdapter;
    /**
     * True when re-applying. It selects the prefill path in initData(), the adapter's third
     * argument, the amount shown per type, and which order id is submitted.
     */
    private boolean againApply;
    private OptionsPickerView reasonPicker;
    /**
     * Options for the reason picker. onOptionsSelect indexes this list with the first option, so
     * its order must match the picker rows.
     */
    private List<String> reasons = new ArrayList<>();


    public final int initialStatus = 0;


    /**
     * 图片信息集合
     */
    private List<JsonImageBean> jsonImages = new ArrayList<>();

    /**
     * 申请售后编码
     */
    private int refundId = 0;

    /**
     * 申请原因
     */
    private String reason;

    /**
     * 最大添加图片个数
     */
    private int maxPictures = 3;

    /**
     * Sent unchanged as the applyType argument of every submitRefund call; nothing in this class
     * changes it.
     */
    private int applyType = 1;

    /**
     * 商品退货类型
     */
    private int refundType = 2;

    /**
     * Entry point of the screen. initView() reads the order back with getSerializableExtra, and
     * reads the flag with a default of false.
     */
    public static void start(Activity mContext, OrderPageUserBean.ListBean order, boolean isAgainApply) {
        Intent intent = new Intent(mContext, RefundActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("isAgainApply", isAgainApply);
        mContext.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initPresenter() {
        ((RefundPresenter) presenter).attach(this, model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // start() must have supplied the order, because it is dereferenced below without a null
        // check.
        order = (OrderPageUserBean.ListBean) getIntent().getSerializableExtra("order");
        againApply = getIntent().getBooleanExtra("isAgainApply", false);
        titlebar.setListener(this);

        // Choosing a row stores the reason that the post check requires and shows it in
        // tvSelectReason. Only the first option index is used, since a single list is set.
        reasonPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                reason = reasons.get(options1);
                tvSelectReason.setText(reason);
            }
        }).build();

        RefundCommodityAdapter refundCommodityAdapter;
        // In re-apply mode the earlier refund type replaces the default 2 before initData() reads
        // it, and the order is passed to the adapter. In both modes an order with no product list
        // has its nested getOrder() wrapped as a one-item list.
        if (againApply) {
            refundType = order.getRefund_types();
            refundCommodityAdapter = new RefundCommodityAdapter(context, R.layout.rv_refund_commodity, order, order.getOrderProduct() == null ? Arrays.asList(order.getOrder()) : order.getOrderProduct());
        } else {
            refundCommodityAdapter = new RefundCommodityAdapter(context, R.layout.rv_refund_commodity, null, order.getOrderProduct() == null ? Arrays.asList(order.getOrder()) : order.getOrderProduct());
        }
        rvCommodity.setLayoutManager(new LinearLayoutManager(context));
        rvCommodity.setAdapter(refundCommodityAdapter);

        // Three-column grid backed by selectedMedia. Changes to that list followed by a notify
        // update the grid, and the add tile calls openPictureSelector().
        rvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        pictureAdapter = new GridImageAdapter(this, addPicClickListener);
        pictureAdapter.setSelectMax(3);
        pictureAdapter.setList(selectedMedia);
        rvPicture.setAdapter(pictureAdapter);

        pictureAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Does nothing on an empty selection; otherwise position is used as an index into
                // selectedMedia.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    String pictureType = media.getPictureType();
                    // 1 图片, 2 视频, 3 音频
                    switch (PictureMimeType.pictureToVideo(pictureType)) {
                        // Images open a preview of the whole selection starting at this item,
                        // while video and audio open a player for this single path.
                        case 1:
                            PictureSelector
                                    .create(RefundActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .externalPicturePreview(position, selectedMedia);
                            break;
                        case 2:
                            PictureSelector.create(RefundActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(RefundActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Each change in the product list replaces selectedProducts and recomputes the amount as
        // the sum of getOrderDetailPrice, e.g. 12.5 + 30 shows 42.5. Type 3 always shows zero.
        refundCommodityAdapter.setListener(new RefundCommodityAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(HashMap<Integer, OrderPageUserBean.ListBean.OrderProductBean> selectedProducts) {
                RefundActivity.this.selectedProducts = selectedProducts;
                double selectedPrice = 0;
                if (refundType == 3) {
                    tvRefundMoney.setText(AppStateUtils.formatPrice(0) + "");
                } else {
                    for (OrderPageUserBean.ListBean.OrderProductBean selectedProduct : selectedProducts.values()) {
                        selectedPrice += selectedProduct.getOrderDetailPrice();
                    }
                    tvRefundMoney.setText(AppStateUtils.formatPrice(selectedPrice) + "");
                }
            }
        });

        // These run last, after reasonPicker and the adapters exist, because initData() fills the
        // picker and may call updateRefundTypeViews().
        initListeners();

        initData();
    }

    /**
     * 初始化点击事件
     */
    private void initListeners() {
        tvRefund.setOnClickListener(this);
        tvRefundAndReturn.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        findViewById(R.id.tvPost).setOnClickListener(this);
        findViewById(R.id.tvSelectReason).setOnClickListener(this);
    }

    private void initData() {
        reasons.add("拍多了/拍错了/不想要");
        reasons.add("未按预定时间发货");
        reasons.add("");
        reasonPicker.setPicker(reasons);

        // Re-apply prefill: refundType picks which button gets the selected icon. Types 1 and 2
        // show the order's full price, type 3 shows zero, and any other value leaves both the
        // amount and the icons untouched.
        if (againApply) {
            switch (refundType) {
                case 1:
                    tvRefundMoney.setText(AppStateUtils.formatPrice(order.getPrice()) + "");
                    updateRefundTypeViews(tvRefundAndReturn, tvRefund, tvChange);
                    break;
                case 2:
                    tvRefundMoney.setText(AppStateUtils.formatPrice(order.getPrice()) + "");
                    updateRefundTypeViews(tvRefund, tvRefundAndReturn, tvChange);
                    break;
                case 3:
                    tvRefundMoney.setText(AppStateUtils.formatPrice(0) + "");
                    updateRefundTypeViews(tvChange, tvRefundAndReturn, tvRefund);
                    break;
            }
            // The earlier request's id replaces the default 0 and is sent back with the submit.
            refundId = order.getRefund_id();
            tvOrderNumber.setText(order.getOrder().getOrder_number() + "");
            etExplain.setText(order.getRemark());
            reason = order.getCause();
            tvSelectReason.setText(reason);
            tvShopName.setText(order.getOrder().getShop_name());
            // showRefundDetail() is the view callback that fills selectedProducts and the grid in
            // this mode. Until it runs, or the product list reports a change, selectedProducts
            // stays null and the post check stops submission.
            presenter.loadRefundDetail(refundId);
        } else {
            // New application: the number and shop name come from the order itself, not from a
            // nested order.
            tvOrderNumber.setText(order.getOrder_number() + "");
            tvShopName.setText(order.getShop_name());
        }
    }

    /**
     * 申请售后
     */
    private void submitRefund() {
        LoadingDialog.showLoading((Activity) context, "", true);
        // The adapter's list decides which media are sent, and its size is the count
        // showUploadResult() waits for.
        List<LocalMedia> photoList = pictureAdapter.getList();
        if (photoList.size() > 0) {
            Log.e(TAG, "photoList" + photoList.size());
            for (int i = 0; i < photoList.size(); i++) {
                LocalMedia localMedia = photoList.get(i);
                String pictureType = localMedia.getPictureType();
                boolean isVideo = PictureMimeType.pictureToVideo(pictureType) == 2;

                // Entries whose path starts with http skip upload and count straight away as
                // uploaded. Local ones are passed to presenter.uploadImage together with the video
                // flag.
                if (!localMedia.getPath().startsWith("http")) {
                    if (localMedia.getPath().startsWith("content://")) {
                        Uri uri = Uri.parse(localMedia.getPath());
                        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                        String tempUrl = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
                        presenter.uploadImage(tempUrl, isVideo);
                    } else {
                        presenter.uploadImage(localMedia.getPath(), isVideo);
                    }
                } else {
                    showUploadResult(photoList.get(i).getPath(), true, isVideo);
                }
            }
        } else {
            // With no pictures the request is sent directly with an empty image string. The
            // product list is serialised by Gson as a list of order-product ids, or as an empty
            // string when nothing is selected.
            List<JsonOrderProductBean> orderProducts = null;

            if (selectedProducts != null && selectedProducts.size() != 0) {
                orderProducts = new ArrayList<>();
                for (OrderPageUserBean.ListBean.OrderProductBean selectedProduct : selectedProducts.values()) {
                    JsonOrderProductBean orderProductBean = new JsonOrderProductBean();
                    orderProductBean.setOrderProductId(selectedProduct.getId());
                    orderProducts.add(orderProductBean);
                }
            }

            // Re-apply sends getOrder_id() and a new application sends getId(); showUploadResult()
            // repeats the same choice.
            int orderId;
            if (againApply) {
                orderId = order.getOrder_id();
            } else {
                orderId = order.getId();
            }

            presenter.submitRefund(
                    refundId,
                    orderId,
                    orderProducts == null ? "" : new Gson().toJson(orderProducts).toString(),
                    applyType,
                    refundType,
                    "",
                    reason,
                    etExplain.getText().toString().trim()
            );
        }
    }

    @Override
    public void showLoading() {
        showToast("提交申请成功");
        AppStateUtils.postOrderItemEvent();
        AppStateUtils.postOrderDetailsMapEvent(1, selectedProducts);
        finish();
    }

    @Override
    public void showUploadResult(String url, boolean upload, boolean isVideo) {
        // Each successful result appends one image entry. Its type is video/mp4 or image/jpeg,
        // chosen by the isVideo flag computed in submitRefund().
        if (upload) {
            LoadingDialog.showLoading((Activity) context, "", true);
            JsonImageBean imageBean = new JsonImageBean();
            imageBean.setUrl(url);

            if (isVideo) {
                imageBean.setType("video/mp4");
            } else {
                imageBean.setType("image/jpeg");
            }
            jsonImages.add(imageBean);

            // Submits once the collected count equals the grid's size. E.g. with one http picture
            // and two local ones, the http one makes the count 1 at once, and the two upload
            // results raise it to 2 and then 3, which sends the request. Entries are stored in the
            // order the results arrive.
            if (jsonImages.size() == pictureAdapter.getList().size() && jsonImages.size() > 0) {

                List<JsonOrderProductBean> orderProducts = null;
                if (selectedProducts != null && selectedProducts.size() != 0) {
                    orderProducts = new ArrayList<>();
                    for (OrderPageUserBean.ListBean.OrderProductBean selectedProduct : selectedProducts.values()) {
                        JsonOrderProductBean orderProductBean = new JsonOrderProductBean();
                        orderProductBean.setOrderProductId(selectedProduct.getId());
                        orderProducts.add(orderProductBean);
                    }
                }

                int orderId;
                if (againApply) {
                    orderId = order.getOrder_id();
                } else {
                    orderId = order.getId();
                }

                Log.e(TAG, "new Gson().toJson(jsonImageBeans)" + new Gson().toJson(jsonImages));
                Log.e(TAG, "new Gson().toJson(jsonOrderProductBeans)" + new Gson().toJson(orderProducts));
                presenter.submitRefund(
                        refundId,
                        orderId,
                        orderProducts == null ? "" : new Gson().toJson(orderProducts).toString(),
                        applyType,
                        refundType,
                        jsonImages == null ? "" : new Gson().toJson(jsonImages),
                        reason,
                        etExplain.getText().toString().trim()
                );
            }
        } else {
            // A failed upload closes the loading dialog and nothing is submitted; URLs already
            // collected stay until the next post clears them.
            LoadingDialog.dismiss();
            showToast("上传文件失败");
        }
    }

    @Override
    public void showRefundDetail(RefundDetailBean refundDetailBean) {
        if (refundDetailBean == null) return;

        // Replaces any selection with one entry keyed by the detail's goods SKU id. Only its id
        // (the detail's id) is set, which is all the submit path reads. In re-apply mode the
        // amount comes from order.getPrice(), not from these entries.
        selectedProducts = new HashMap<>();
        OrderPageUserBean.ListBean.OrderProductBean orderProductBean = new OrderPageUserBean.ListBean.OrderProductBean();
        orderProductBean.setId(refundDetailBean.getId());
        selectedProducts.put(refundDetailBean.getGoods_sku_id(), orderProductBean);

        // Without an image list the grid stays as it was, but the product selection above is
        // already in place.
        if (refundDetailBean.getRefundImageList() == null) {
            return;
        }
        List<LocalMedia> tempMedias = new ArrayList<>();
        for (RefundImage refundImage : refundDetailBean.getRefundImageList()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(refundImage.getImage());
            // Only image/jpeg and image/jpg count as pictures. Any other type, including other
            // image types, is marked video/mp4 for preview and upload.
            if ("image/jpeg".equals(refundImage.getType()) || "image/jpg".equals(refundImage.getType())) {
                localMedia.setPictureType("image/jpeg");
            } else {
                localMedia.setPictureType("video/mp4");
            }
            tempMedias.add(localMedia);
        }
        Log.e(TAG, "tempUrl" + tempMedias.size());
        // Appended to the list the grid shows. Paths that start with http later take the no-upload
        // branch in submitRefund().
        selectedMedia.addAll(tempMedias);
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRefund:
                // Types map to buttons: 2 is tvRefund, 1 is tvRefundAndReturn and 3 is tvChange.
                // The value is sent as refundType on submit.
                refundType = 2;
                double selectedPrice = 0;
                // In re-apply mode the amount is the order's price. Otherwise it is the sum of the
                // selected prices, and it is left as shown when nothing has been selected yet.
                if (againApply) {
                    tvRefundMoney.setText(AppStateUtils.formatPrice(order.getPrice()) + "");
                } else {
                    if (selectedProducts != null) {
                        for (OrderPageUserBean.ListBean.OrderProductBean selectedProduct : selectedProducts.values()) {
                            selectedPrice += selectedProduct.getOrderDetailPrice();
                        }
                        tvRefundMoney.setText(AppStateUtils.formatPrice(selectedPrice) + "");
                    }
                }
                updateRefundTypeViews(tvRefund, tvRefundAndReturn, tvChange);
                break;
            case R.id.tvRefundAndReturn:
                refundType = 1;
                selectedPrice = 0;
                if (againApply) {
                    tvRefundMoney.setText(AppStateUtils.formatPrice(order.getPrice()) + "");
                } else {
                    if (selectedProducts != null) {
                        for (OrderPageUserBean.ListBean.OrderProductBean selectedProduct : selectedProducts.values()) {
                            selectedPrice += selectedProduct.getOrderDetailPrice();
                        }
                        tvRefundMoney.setText(AppStateUtils.formatPrice(selectedPrice) + "");
                    }
                }
                updateRefundTypeViews(tvRefundAndReturn, tvRefund, tvChange);
                break;
            case R.id.tvChange:
                // Change shows a zero amount in either mode.
                refundType = 3;
                tvRefundMoney.setText(AppStateUtils.formatPrice(0) + "");
                updateRefundTypeViews(tvChange, tvRefund, tvRefundAndReturn);
                break;
            case R.id.tvPost:
                // Posting needs at least one selected product and a chosen reason. Each failed
                // check shows a toast and returns before any loading dialog appears.
                if (selectedProducts == null || selectedProducts.size() == 0) {
                    showToast("");
                    return;
                }
                if (StringUtils.isEmpty(reason)) {
                    showToast("");
                    return;
                }
                LoadingDialog.showLoading((Activity) context, "", true);
                // Restarts the uploaded-URL count that showUploadResult() compares with the grid
                // size. Without it, a second post after a failed upload would also count the
                // earlier URLs.
                if (jsonImages != null) {
                    jsonImages.clear();
                }
                submitRefund();
                break;
            case R.id.tvSelectReason:
                reasonPicker.show();
                break;
        }
    }

    /**
     * Marks one option as chosen with the select icon on its left and gives the other two the
     * unselect icon; callers pass the chosen view first.
     */
    private void updateRefundTypeViews(TextView tvSelected, TextView tvUn1, TextView tvUn2) {
        Drawable selectDrawable = getResources().getDrawable(R.mipmap.refund_select);
        selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
        Drawable unselectDrawable = getResources().getDrawable(R.mipmap.refund_unselect);
        // Both icons get the select icon's size, so the text does not move when the choice
        // changes.
        unselectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
        tvSelected.setCompoundDrawables(selectDrawable, null, null, null);
        tvUn1.setCompoundDrawables(unselectDrawable, null, null, null);
        tvUn2.setCompoundDrawables(unselectDrawable, null, null, null);
    }


    @Override
    public void onTitleBarClick(View v, int i, String s) {
        // Only event 2, the left back button, is handled; all other title bar events are ignored.
        switch (i) {
            // 左侧返回按钮
            case 2:
                goBack();
                break;
        }
    }

    /**
     * Media shown in the grid and preselected in the picker. It holds both entries from
     * showRefundDetail() and local picks.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Selected products to refund. It is null until the product adapter reports a change or
     * showRefundDetail() fills it.
     */
    private HashMap<Integer, OrderPageUserBean.ListBean.OrderProductBean> selectedProducts;
    private GridImageAdapter.OnAddClickListener addPicClickListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            openPictureSelector();
        }
    };

    /**
     * Opens the gallery for all media types with the current selection preselected, at most
     * maxPictures items, and camera and previews enabled. Request code 188 must match the one
     * checked in onActivityResult().
     */
    public void openPictureSelector() {
        PictureSelector.create(RefundActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .selectionMedia(selectedMedia)
                .maxSelectNum(maxPictures)
                .imageSpanCount(maxPictures)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds selectedMedia: first the http entries from the current list, then the picker's
        // picks whose file exists.
        List<LocalMedia> temp = new ArrayList<>();
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
                    // Keeps the entries whose path starts with http from the old list. E.g. one
                    // http image plus two new picks gives a grid of three.
                    for (LocalMedia localMedia : selectedMedia) {
                        Log.e(TAG, "localMedia" + localMedia.getPath());
                        if (localMedia.getPath().startsWith("http")) {
                            temp.add(localMedia);
                        }
                    }

                    List<LocalMedia> tempPic = new ArrayList<>();
                    for (LocalMedia localMedia : pictureList) {
                        Log.e(TAG, "localMedia111111111" + localMedia.getPath());
                        if (StringUtils.isEmpty(localMedia.getPath())) {
                            continue;
                        }
                        String filePath = localMedia.getPath();
                        if (filePath.startsWith("content://")) {
                            Uri uri = Uri.parse(filePath);
                            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                filePath = cursor.getString(0);
                            }
                        }
                        File file = new File(filePath);
                        if (file.exists()) {
                            tempPic.add(localMedia);
                        }
                    }
                    // The clear happens only after both loops, because the first loop reads the
                    // old contents.
                    if (selectedMedia != null) selectedMedia.clear();
                    selectedMedia.addAll(temp);
                    selectedMedia.addAll(tempPic);

                    // The adapter gets the rebuilt list and is notified so the grid redraws.
                    pictureAdapter.setList(selectedMedia);
                    pictureAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
