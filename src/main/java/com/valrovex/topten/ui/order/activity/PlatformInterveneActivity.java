/*
 * Lets the user ask for platform intervention on a refund. It shows the order's product, takes a
 * reason and up to three picked media files, and submits them with the refund id. With nothing
 * picked, submission goes straight to the presenter. Otherwise each file is uploaded first, and
 * showUploadResult collects the returned URLs in uploadedImages. Once every selected file has
 * succeeded, it submits the list as JSON built with Gson. showLoading shows a toast, posts the
 * order-item event and closes the page.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.order.contract.PlatformInterveneContract;
import com.valrovex.topten.ui.order.model.PlatformInterveneModel;
import com.valrovex.topten.ui.order.presenter.PlatformIntervenePresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlatformInterveneActivity extends BaseActivity<PlatformIntervenePresenter, PlatformInterveneModel> implements CommonTitleBar.CommonTitleBarListener, PlatformInterveneContract.PlatformInterveneView {
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.ivCommodity)
    RCImageView ivCommodity;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tvCommodityName)
    TextView tvCommodityName;
    public final int type = 0;
    private OrderPageUserBean.ListBean orderBean;
    private String reason;
    private int refundId;
    /**
     * Cleared on each submit press, so the completion count covers only the current round of
     * uploads.
     */
    private List<JsonImageBean> uploadedImages;//上传的文件
    private int maxSelectNum = 3;//最大选择几张图
    /**
     * Current picker selection; replaced as a whole by each picker result and shared with the
     * image adapter.
     */
    private List<LocalMedia> selectList;
    private GridImageAdapter imageAdapter;

    @BindView(R.id.top_view)
    View topView;


    public static void start(Activity context, OrderPageUserBean.ListBean bean) {
        Intent intent = new Intent(context, PlatformInterveneActivity.class);
        intent.putExtra("order", bean);
        context.startActivity(intent);
    }

    /**
     * The lists are created here, so they exist before initView runs or any picker result arrives.
     */
    public PlatformInterveneActivity() {
        uploadedImages = new ArrayList<>();
        selectList = new ArrayList<>();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {

        rvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        // onPickListener is a field initializer, so it is already set when this runs; the adapter
        // caps picks at maxSelectNum.
        imageAdapter = new GridImageAdapter(this, onPickListener);
        imageAdapter.setSelectMax(maxSelectNum);
        rvPicture.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Position indexes selectList directly, so the adapter's list and selectList must
                // stay the same; the size check ignores clicks when nothing is picked.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Case 1 opens an image gallery preview at the clicked position, case 2 plays
                    // a video, and case 3 plays audio; any other result does nothing.
                    switch (PictureMimeType.pictureToVideo(pictureType)) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(PlatformInterveneActivity.this).themeStyle(R.style.picture_default_style).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(PlatformInterveneActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(PlatformInterveneActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        titlebar.setListener(this);
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交联系平台干预
                reason = etReason.getText().toString();
                // Clearing before the upload loop keeps files from an earlier attempt out of the
                // completion count.
                uploadedImages.clear();
                submitIntervene();
            }
        });

        loadOrderData();
    }

    /**
     * 加载订单信息
     */
    private void loadOrderData() {
        // Requires the order extra and its nested order; both are used directly.
        orderBean = (OrderPageUserBean.ListBean) getIntent().getSerializableExtra("order");
        refundId = orderBean.getRefund_id();
        Glide.with(context).load(orderBean.getOrder().getImage()).placeholder(R.mipmap.zwp02).into(ivCommodity);
        tvCommodityName.setText(orderBean.getOrder().getTitle());
    }

    private void submitIntervene() {
        // The loading dialog covers the whole submit, uploads included.
        LoadingDialog.showLoading((Activity) context, "", true);
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                boolean needCompress = false;
                // Only media classified as 2 (video) is flagged; showUploadResult receives such a
                // flag and uses it to choose between video/mp4 and image/jpeg.
                if (PictureMimeType.pictureToVideo(media.getPictureType()) == 2) {
                    needCompress = true;
                }

                if (media.getPath().startsWith("content://")) {
                    Uri newUri = Uri.parse(media.getPath());
                    Cursor returnCursor = getContentResolver().query(newUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                    String path = returnCursor != null && returnCursor.moveToFirst() ? returnCursor.getString(0) : null;
                    presenter.uploadEvidence(path, needCompress);
                } else {
                    presenter.uploadEvidence(media.getPath(), needCompress);
                }
            }
        } else {
            // With no files, the image argument is an empty string and nothing is uploaded.
            presenter.submitIntervene(refundId, reason, "", AppStateUtils.getUserId());
        }

    }

    private GridImageAdapter.OnAddClickListener onPickListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            openPictureSelector();
        }
    };

    public void openPictureSelector() {
        // Opens with the current picks, allows all media types, multi-select mode 2, camera, and
        // videos of 10 to 60 s; request code 188 must match onActivityResult.
        PictureSelector.create(this).openGallery(PictureMimeType.ofAll()).selectionMedia(selectList).maxSelectNum(maxSelectNum).imageSpanCount(3).selectionMode(2).previewImage(true).previewVideo(true).isCamera(true).imageFormat(".JPEG").videoMaxSecond(60).videoMinSecond(10).forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The result replaces selectList, so the adapter is given the new list and
                    // told to redraw.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectList);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_intervene;
    }

    @Override
    public void onTitleBarClick(View view, int status, String title) {
        if (status == 2) {
            goBack();
        }
    }


    @Override
    public void showLoading() {
        // Shows an empty toast, then posts the order-item event and finishes.
        showToast("");
        AppStateUtils.postOrderItemEvent();
        finish();
    }

    @Override
    public void showUploadResult(String fileUrl, boolean isSuccess, boolean needCompress) {

        if (isSuccess) {
            // Shows the loading dialog again after each successful file while others may still be
            // uploading.
            LoadingDialog.showLoading((Activity) context, "", true);
            JsonImageBean imageBean = new JsonImageBean();
            imageBean.setUrl(fileUrl);
            if (needCompress) {
                imageBean.setType("video/mp4");
            } else {
                imageBean.setType("image/jpeg");
            }
            uploadedImages.add(imageBean);
            // Submits only when the successes equal the selection size; with three picks, the
            // third success triggers it. The size check keeps an empty selection from submitting
            // here.
            if (uploadedImages.size() == selectList.size() && uploadedImages.size() > 0) {
                presenter.submitIntervene(refundId, reason, new Gson().toJson(uploadedImages), AppStateUtils.getUserId());
            }
        } else {
            // A failed upload closes the dialog and shows a toast, and the count can no longer
            // reach the selection size in this round.
            LoadingDialog.dismiss();
            showToast("上传文件失败");
        }
    }
}
