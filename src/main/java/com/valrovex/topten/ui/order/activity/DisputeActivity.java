/*
 * Shows the message history of a dispute for one refund and lets the user post a new message with
 * up to three pictures or videos. initView reads refundId, builds the picture grid and the message
 * list, wires the post button and loads the list through DisputePresenter, which answers through
 * showDisputes. Posting runs in steps: uploadImages sends each selected file to the presenter, and
 * each showUploadResult callback adds one uploaded URL. submitDispute sends the text with the URLs
 * as JSON only when their count equals the selection; with nothing selected it submits at once.
 * selectedMedia is shared by the grid, the picker and the upload step.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.DisputeBean;
import com.valrovex.topten.bean.ImageBean;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.ui.order.presenter.DisputePresenter;
import com.valrovex.topten.ui.order.adapter.DisputeImageAdapter;
import com.valrovex.topten.ui.order.contract.DisputeContract;
import com.valrovex.topten.ui.order.model.DisputeModel;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

//纠纷
public class DisputeActivity extends BaseActivity<DisputePresenter, DisputeModel> implements CommonTitleBar.CommonTitleBarListener, DisputeContract.DisputeView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rvDispute)
    MyRecyclerView rvDispute;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvPicture)
    MyRecyclerView rvPicture;

    public final int mode = 0;
    private static final String TAG = "DisputeActivity";
    /**
     * Read once in initView with 0 as the default, and sent with the list request and with each
     * submission.
     */
    private int refundId;
    private CommonAdapter<DisputeBean> disputeAdapter;
    /**
     * URLs collected from upload callbacks; the list is cleared before each post so the count
     * check in showUploadResult starts from zero.
     */
    private List<JsonImageBean> uploadedImages = new ArrayList<>();
    /**
     * The current picker selection; it is replaced whole on each picker result and handed back to
     * the picker so earlier choices stay marked.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private GridImageAdapter imageAdapter;
    private int maxSelect = 3;
    private int selectMode = 0;
    /**
     * Message text captured on post; it is kept in a field because submitDispute may run later,
     * from showUploadResult.
     */
    private String content;

    public static void start(Activity activity, int refundId) {
        Intent intent = new Intent(activity, DisputeActivity.class);
        intent.putExtra("refundId", refundId);
        activity.startActivity(intent);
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
    public int getLayoutId() {
        return R.layout.activity_dispute;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        refundId = getIntent().getIntExtra("refundId", 0);
        titlebar.setListener(this);
        rvDispute.setLayoutManager(new LinearLayoutManager(context));
        rvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        // addPicListener is a field initialized when the object is built, so it is already set
        // here even though it is declared further down. The grid limit of 3 matches the picker's
        // own limit.
        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setSelectMax(3);
        rvPicture.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Position indexes selectedMedia directly, so the grid and this list must hold the
                // same items in the same order.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    Log.e(TAG, "media.getPath()" + media.getPath());
                    Log.e(TAG, "media.getPath()" + media.getCompressPath());
                    Log.e(TAG, "media.getPath()" + media.getCutPath());
                    // The picker's type code chooses the preview: 1 opens the image pager at this
                    // position, 2 plays the video and 3 plays audio; other values do nothing.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(DisputeActivity.this).themeStyle(R.style.picture_default_style).externalPicturePreview(position, selectedMedia);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(DisputeActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(DisputeActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        disputeAdapter = new CommonAdapter<DisputeBean>(context, R.layout.rv_item_dispute, new ArrayList<DisputeBean>()) {
            @Override
            protected void convert(ViewHolder holder, DisputeBean data, int position) {
                holder.setText(R.id.tvBusinessTitle, data.getProduct_name());
                holder.setText(R.id.tvBusinessDes, data.getContent());
                holder.setText(R.id.tvBusinessTime, data.getCreate_time());
                MyRecyclerView rvBusiness = holder.getView(R.id.rvBusiness);
                rvBusiness.setLayoutManager(new GridLayoutManager(context, 3));
                // Rows are recycled, so both branches set the nested grid's visibility, and
                // messages without images hide it.
                if (!StringUtils.isEmpty(data.getImgList())) {
                    rvBusiness.setVisibility(View.VISIBLE);
                    String imageStr;
                    // The image list may arrive as a JSON array wrapped in one more pair of
                    // quotes. In that case the first and last characters are cut off, so a quoted
                    // "[...]" becomes [...] before Gson parses it into ImageBean items.
                    if (data.getImgList().startsWith("\"")) {
                        imageStr = data.getImgList().substring(1, data.getImgList().length() - 1);
                    } else {
                        imageStr = data.getImgList();
                    }
                    Log.e(TAG, "imageStr" + imageStr);
                    List<ImageBean> imageBeans = new Gson().fromJson(imageStr, new TypeToken<List<ImageBean>>() {
                    }.getType());
                    Log.e(TAG, "imageBeans" + imageBeans.size());
                    rvBusiness.setAdapter(new DisputeImageAdapter(context, imageBeans));
                } else {
                    rvBusiness.setVisibility(View.GONE);
                }

                TextView tvBusiness = holder.getView(R.id.tvBusiness);
                // The sender type chooses the bubble background: USER, PLATFORM, and any other
                // value, null included, falls to the business style.
                if ("USER".equals(data.getMessage_type())) {
                    tvBusiness.setText("");
                    tvBusiness.setBackground(context.getResources().getDrawable(R.drawable.bg_my));
                } else {
                    if ("PLATFORM".equals(data.getMessage_type())) {
                        tvBusiness.setText("");
                        tvBusiness.setBackground(context.getResources().getDrawable(R.drawable.bg_platform));
                    } else {
                        tvBusiness.setText("");
                        tvBusiness.setBackground(context.getResources().getDrawable(R.drawable.bg_business));
                    }
                }

            }
        };
        rvDispute.setAdapter(disputeAdapter);
        findViewById(R.id.tvPost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is required; an empty message shows a toast and stops before
                // anything is uploaded.
                content = etContent.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    showToast("");
                    return;
                } else {
                    if (uploadedImages != null) {
                        uploadedImages.clear();
                    }
                    uploadImages();
                }

            }
        });
        loadDisputes();
    }

    private void uploadImages() {
        // The loading dialog stays up across the uploads; a failed upload dismisses it in
        // showUploadResult.
        LoadingDialog.showLoading((Activity) context, "", true);
        if (selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia media = selectedMedia.get(i);
                // Type code 2 marks a video, which later decides the MIME type written into the
                // JSON.
                int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                boolean isVideo = false;
                if (mediaType == 2) {
                    isVideo = true;
                }
                // Content URIs are turned into file paths through the MediaStore DATA column; if
                // the query returns no row, the path passed on is null.
                if (media.getPath().startsWith("content://")) {
                    Uri uri = Uri.parse(media.getPath());
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                    String pathReal = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
                    presenter.uploadImage(pathReal, isVideo);
                } else {
                    presenter.uploadImage(media.getPath(), isVideo);
                }
            }
        } else {
            // With no selection, nothing is uploaded and the dispute is submitted at once without
            // image JSON.
            presenter.submitDispute(refundId,content,"",AppStateUtils.getUserId());
        }
    }

    /**
     * 打开相册
     */
    public void openPictureSelector() {
        // Opens the combined image and video gallery in multiple-selection mode, with the camera,
        // at most 3 items and videos of 10 to 60 seconds. Request code 188 is the one
        // onActivityResult checks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .selectionMedia(selectedMedia)
                .maxSelectNum(3)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .videoMaxSecond(60)
                .videoMinSecond(10)
                .forResult(188);
    }

    private GridImageAdapter.OnAddClickListener addPicListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            openPictureSelector();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The returned list replaces selectedMedia, so the grid, the previews and the
                // upload loop all use the new selection.
                case 188:
                    // 图片选择
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void loadDisputes() {
        // Shows a loading dialog before requesting the messages for refundId.
        LoadingDialog.showLoading((Activity) context);
        presenter.loadDisputeList(refundId);
    }

    @Override
    public void onTitleBarClick(View view, int whichButton, String text) {
        if (whichButton == 2) {
            goBack();
        }
    }

    /**
     * Despite its name, this closes the screen: it shows a toast, posts the order-item event and
     * finishes.
     */
    @Override
    public void hideLoading() {
        showToast("");
        AppStateUtils.postOrderItemEvent();
        finish();
    }

    @Override
    public void showUploadResult(String imgUrl, boolean isSuccessed, boolean isVideo) {
        if (isSuccessed) {
            Log.e(TAG, "imgUrl" + imgUrl);
            LoadingDialog.showLoading((Activity) context, "", true);
            JsonImageBean jsonImageBean = new JsonImageBean();
            jsonImageBean.setUrl(imgUrl);
            // Video uploads are tagged video/mp4 and all others image/jpeg in the JSON sent with
            // the dispute.
            if (isVideo) {
                jsonImageBean.setType("video/mp4");
            } else {
                jsonImageBean.setType("image/jpeg");
            }
            uploadedImages.add(jsonImageBean);
            // Submission waits until one URL has arrived for each selected file. For example, with
            // 3 selected, the first two callbacks only store their URL, and the third sends all
            // three as a JSON array of url and type objects in the order the callbacks arrived.
            if (uploadedImages.size() == selectedMedia.size() && uploadedImages.size() > 0) {
                Log.e(TAG, "imgUrlList" + uploadedImages.size());
                presenter.submitDispute(refundId,content,new Gson().toJson(uploadedImages),AppStateUtils.getUserId());
            }
        } else {
            // A failed upload stops the post: the dialog closes, and URLs already collected stay
            // until the next post clears them.
            LoadingDialog.dismiss();
            showToast("上传文件失败");
        }
    }
    @Override
    public void showDisputes(List<DisputeBean> disputeBeanList) {
        // A null or empty list changes nothing; otherwise the items are appended to what the
        // adapter already holds.
        if (disputeBeanList == null || disputeBeanList.size() == 0) {
            return;
        } else {
            disputeAdapter.addAll(disputeBeanList);
            disputeAdapter.notifyDataSetChanged();
        }
    }
}
