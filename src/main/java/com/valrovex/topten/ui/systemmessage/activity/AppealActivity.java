/*
 * Collects a title, body text and up to three picked media items, uploads each item through the
 * presenter, then submits the appeal. Tapping Post checks both text fields, clears earlier upload
 * results and calls submitAppeal. That method either submits at once with no attachments or starts
 * one upload per selected item. Each upload result reaches showUploadResult, which appends an
 * AppealImage and, once the count matches selectedMedia, sends the list as JSON. selectedMedia is
 * shared: the picker result replaces it, the grid displays it, and the upload count is measured
 * against it.
 */
package com.valrovex.topten.ui.systemmessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.bus.EventBus;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.AppealImage;
import com.valrovex.topten.bean.DisputeBean;
import com.valrovex.topten.model.SystemMessageEvent;
import com.valrovex.topten.ui.systemmessage.contract.AppealContract;
import com.valrovex.topten.ui.systemmessage.model.AppealModel;
import com.valrovex.topten.ui.systemmessage.presenter.AppealPresenter;
import com.valrovex.topten.widget.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity<AppealPresenter, AppealModel> implements CommonTitleBar.CommonTitleBarListener, AppealContract.View2 {
    private final static String TAG = "AppealActivity";
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvPicture)
    MyRecyclerView rvPicture;
    public final int initialType = 0;
    private CommonAdapter<DisputeBean> disputeAdapter;
    private int unusedCount;

    /* 图片adapter */
    private GridImageAdapter imageAdapter;
    /* 已上传的图片（提交申诉用） */
    private List<AppealImage> appealImages = new ArrayList<>();
    /* 用户选择的原始图片（选择带回来的） */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Limit handed to the grid adapter; openPictureSelector passes its own literal 3 to the
     * picker.
     */
    private int maxSelectNum = 3;
    private int type = 0;
    /**
     * Captured when Post is tapped and reused by showUploadResult after the last upload, so they
     * must not change between the two.
     */
    private String title;
    private String content;
    /**
     * Appeal id read from the launch intent in initView and sent with every submit.
     */
    private int appealId;

    /**
     * Puts appealId into the intent as an int extra; initView reads it back under the same key,
     * with 0 when it is absent.
     */
    public static void start(Activity activity, int appealId) {
        Intent intent=new Intent(activity, AppealActivity.class);
        intent.putExtra("",appealId);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Gives topView to the inherited immersionBar as its title-bar view before the status-bar
        // settings are applied.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // Read here rather than in onCreate because initView is where this activity sets up its
        // state.
        appealId = getIntent().getIntExtra("", 0);
        titlebar.setListener(this);
        // Three columns, matching the three-item selection limit.
        rvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        /** 原始图片 */
        imageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        imageAdapter.setSelectMax(maxSelectNum);
        rvPicture.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // An empty selection ignores the tap; otherwise position is used directly as an
                // index into selectedMedia, the same list the grid was given.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    Log.e(TAG, "media.getPath()" + media.getPath());
                    Log.e(TAG, "media.getPath()" + media.getCompressPath());
                    Log.e(TAG, "media.getPath()" + media.getCutPath());
                    // The mapped type chooses image preview over the whole selection, video
                    // playback or audio playback; any other value falls through and does nothing.
                    switch (mediaType) {
                        case 1:
                            //查看图片
                            PictureSelector.create(AppealActivity.this).themeStyle(R.style.picture_default_style).externalPicturePreview(position, selectedMedia);
                            break;
                        case 2:
                            //查看视频
                            PictureSelector.create(AppealActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 查看音频
                            PictureSelector.create(AppealActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        findViewById(R.id.tvPost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = etTitle.getText().toString();
                content = etContent.getText().toString();
                if (StringUtils.isEmpty(title)) {
                    showToast("");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    showToast("");
                    return;
                }
                // Clears results from an earlier attempt so the count in showUploadResult starts
                // at zero; after a round where 2 of 3 uploads succeeded, a retry would otherwise
                // reach 3 after one new success.
                if (appealImages != null) {
                    appealImages.clear();
                }
                submitAppeal();
            }
        });
        initData();
    }

    /**
     * Shows a loading dialog and then either submits with an empty attachment string when nothing
     * is selected, or starts one upload per item and leaves the submit to showUploadResult.
     */
    private void submitAppeal() {
        LoadingDialog.showLoading((Activity) (context), "", true);
        if (selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia media = selectedMedia.get(i);
                // A mapped type of 2 is sent as video, which later sets flag "2" on the resulting
                // AppealImage.
                boolean isVideo = PictureMimeType.pictureToVideo(media.getPictureType()) == 2;
                if (media.getPath().startsWith("content://")) {
                    Uri uri = Uri.parse(media.getPath());
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                    String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
                    // The cursor is closed before the upload call, whether or not a row was read.
                    if (cursor != null) {
                        cursor.close();
                    }
                    presenter.uploadImage(path, isVideo);
                } else {
                    presenter.uploadImage(media.getPath(), isVideo);
                }
            }
        } else {
            presenter.submitAppeal(appealId, title, content, "");
        }
    }

    /***
     * 打开图片选择器
     */
    public void openPictureSelector() {
        // Opens the gallery for all media types with the current selection preselected. It sets
        // selection mode 2, allows the camera, saves JPEG captures and limits videos to 10–60
        // seconds. Request code 188 sends the result to onActivityResult.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; a cancelled picker leaves selectedMedia and the
        // grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // 原始图片选择回显
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /***
     * 图片点击添加
     */
    private GridImageAdapter.OnAddClickListener onAddPicClickListener = new GridImageAdapter.OnAddClickListener() {
        // The grid's add cell opens the picker.
        @Override
        public void onAddClick() {
            openPictureSelector();
        }
    };

    private void initData() {
    }


    @Override
    public void onTitleBarClick(View view, int i, String s) {
        // Only index 2 from the title bar is handled, by going back; other indices are ignored.
        switch (i) {
            case 2:
                goBack();
                break;
        }
    }

    @Override
    public void onAppealFinished() {
        showToast("");
        EventBus.getInstance().post("SYSTEM_MSG", new SystemMessageEvent());
        finish();
    }

    @Override
    public void showUploadResult(String url, boolean success, boolean isVideo) {
        if (success) {
            LoadingDialog.showLoading((Activity) (context), "", true);
            AppealImage image = new AppealImage();
            image.setContent(url);
            if (isVideo) {
                image.setFlag("2");
            } else {
                image.setFlag("1");
            }
            appealImages.add(image);
            if (appealImages.size() == selectedMedia.size() && appealImages.size() > 0) {
                Log.e(TAG, "new Gson().toJson(appealImages)" + new Gson().toJson(appealImages));
                presenter.submitAppeal(appealId, title, content, new Gson().toJson(appealImages).toString());
            }
        } else {
            LoadingDialog.dismiss();
            showToast("上传文件失败");
        }
    }
}
