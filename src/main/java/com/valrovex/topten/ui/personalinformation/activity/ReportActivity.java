/*
 * Runs the report screen, where the user enters a name, a title and content, picks a report type,
 * and may attach gallery images, videos or audio shown in a grid. The type picker stays empty
 * until the presenter's list of report types arrives in showReportInfo. When Post passes
 * validation, submitReport either submits at once with an empty image string, or starts one upload
 * per selected item. In the upload case, onUploadResult gathers each returned URL into
 * appealImages and submits the report, with that list as JSON, only once every selected item has
 * uploaded. onRequestFinished closes the screen after the presenter reports success.
 */
package com.valrovex.topten.ui.personalinformation.activity;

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
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.valrovex.topten.R;
import com.valrovex.topten.bean.AppealImage;
import com.valrovex.topten.bean.DisputeBean;
import com.valrovex.topten.bean.ReportBean;
import com.valrovex.topten.bean.ReportType;
import com.valrovex.topten.ui.personalinformation.contract.ReportContract;
import com.valrovex.topten.ui.personalinformation.model.ReportModel;
import com.valrovex.topten.ui.personalinformation.presenter.ReportPresenter;
import com.valrovex.topten.widget.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * It listens for clicks on the type row and the post button and for title bar actions, and it is
 * the view that ReportPresenter calls back into.
 */
public class ReportActivity extends BaseActivity<ReportPresenter, ReportModel> implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener, ReportContract.ReportView {
    private static final String TAG = "ReportActivity";
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etUser)
    EditText etUser;
    @BindView(R.id.rvPicture)
    MyRecyclerView rvPicture;
    @BindView(R.id.tvType)
    TextView tvType;

    public final int initialValue = 0x00;

    private OptionsPickerView typePicker;

    private GridImageAdapter imageAdapter;
    private CommonAdapter<DisputeBean> disputeAdapter;

    private int pictureCount;
    private String title, content, userName;

    private int maxPictures = 5;
    /**
     * A value of -1 means no type is chosen yet, and onClick refuses to post while it holds. The
     * picker callback replaces it with the chosen type's id.
     */
    private int typeId = -1;
    private int flag = 0;

    /**
     * Set only in showReportInfo. The picker's strings are built in this list's order, so a picker
     * index is also an index into this list.
     */
    private List<ReportType> reportTypes;
    /**
     * Replaced as a whole by each gallery result. It is also the count that onUploadResult waits
     * for before it submits.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Collects one entry per successful upload. onClick clears it before each submit so that
     * uploads from an earlier attempt are not counted again.
     */
    private List<AppealImage> appealImages = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReportActivity.class));
    }

    public ReportActivity() {
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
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
        titlebar.setListener(this);
        findViewById(R.id.llType).setOnClickListener(this);
        // Three thumbnails per row.
        rvPicture.setLayoutManager(new GridLayoutManager(context, 3));//每行显示几个布局
        imageAdapter = new GridImageAdapter(this, pictureCallback);//初始化适配器
        imageAdapter.setSelectMax(3);
        rvPicture.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap does nothing while nothing is selected. The position indexes selectedMedia
                // because that same list is handed to the adapter in onActivityResult.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // Maps the media's type string to a category. The switch previews category 1
                    // in the image viewer, starting at the tapped item; it plays category 2 as
                    // video and category 3 as audio.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    Log.e(TAG, "media.getPath()" + media.getPath());
                    Log.e(TAG, "media.getPath()" + media.getCompressPath());
                    Log.e(TAG, "media.getPath()" + media.getCutPath());
                    //按媒体类型预览
                    switch (pictureType) {
                        case 1:
                            PictureSelector.create(ReportActivity.this).themeStyle(R.style.picture_default_style).externalPicturePreview(position, selectedMedia);
                            break;
                        case 2:
                            PictureSelector.create(ReportActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(ReportActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Only the first picker column is used. Its index selects the entry in reportTypes, which
        // supplies both the stored id and the shown label.
        typePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                typeId = reportTypes.get(options1).getId();
                tvType.setText(reportTypes.get(options1).getComplaintType());
            }
        }).build();
        findViewById(R.id.tvPost).setOnClickListener(this);
        // The load is asynchronous, so the picker has no options until showReportInfo runs.
        loadReportTypes();
    }

    /**
     * The loading dialog shown here is dismissed in onUploadResult when an upload fails. The loop
     * starts every upload before any result comes back.
     */
    private void submitReport() {
        LoadingDialog.showLoading((Activity) context, "", true);
        if (selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia selectedMedium = selectedMedia.get(i);
                boolean flag = false;
                // Category 2 is video. The flag travels with the upload and comes back as isVideo,
                // which decides the "2" or "1" tag on the attachment.
                if (PictureMimeType.pictureToVideo(selectedMedium.getPictureType()) == 2) {
                    flag = true;
                }
                // A content URI is resolved to a file path through the MediaStore DATA column. If
                // the query returns no row, the path passed on is null.
                if (selectedMedium.getPath().startsWith("content://")) {
                    Uri selectedVideo = Uri.parse(selectedMedium.getPath());
                    Cursor cursor = getContentResolver().query(selectedVideo, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                    String selectedVideoPath = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
                    presenter.uploadImage(selectedVideoPath, flag);
                } else {
                    presenter.uploadImage(selectedMedium.getPath(), flag);
                }
            }
        } else {
            // No attachments means no uploads, so the report goes straight to the presenter with
            // an empty image string.
            presenter.submitReport(userName, typeId, title, content, "");
        }
    }

    @Override
    public void onClick(View v) {
        // Post checks the user name, the title, the type and the content in that order. It shows a
        // toast for the first one that is missing and submits only when all four pass.
        switch (v.getId()) {
            case R.id.tvPost:
                userName = etUser.getText().toString();
                title = etTitle.getText().toString();
                content = etContent.getText().toString();
                if (StringUtils.isEmpty(userName)) {
                    showToast("");
                } else if (StringUtils.isEmpty(title)) {
                    showToast("");
                } else if (typeId == -1) {
                    showToast("");
                } else if (StringUtils.isEmpty(content)) {
                    showToast("");
                } else {
                    if (appealImages != null) {
                        // Clearing keeps the count in onUploadResult honest. For example, if an
                        // earlier attempt uploaded 2 of 3 items and then failed, a retry would
                        // otherwise reach 3 after a single new upload and submit too early.
                        appealImages.clear();
                    }
                    submitReport();
                }
                break;
            case R.id.llType:
                // The keyboard is hidden so it does not cover the picker.
                hideSoftKeyboard();
                typePicker.show();
                break;
        }
    }

    /**
     * Opens a multi-select gallery (mode 2) of all media types, capped at 5 items, with a camera
     * entry. It is seeded with the current selection, so reopening it keeps earlier picks. The
     * result returns to onActivityResult under request code 188.
     */
    public void openPictureSelector() {
        PictureSelector.create(ReportActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .selectionMedia(selectedMedia)
                .maxSelectNum(5)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Called by the grid's add tile to open the gallery.
     */
    private GridImageAdapter.OnAddClickListener pictureCallback = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            openPictureSelector();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection and grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 选择结果回调
            switch (requestCode) {
                case 188:
                    // The new result replaces the old list rather than appending to it, because
                    // the gallery was seeded with the previous selection.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void loadReportTypes() {
        presenter.loadReportTypes();
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Action 2 is handled as back; every other action is ignored.
        if (action == 2) {
            goBack();
        }
    }

    /**
     * The presenter calls this after the report has been accepted.
     */
    @Override
    public void onRequestFinished() {
        showToast("");
        finish();
    }

    @Override
    public void showReportInfo(ReportBean report) {
        // A null report or a null list leaves the picker and reportTypes as they were.
        if (null == report || null == report.getList()) {
            return;
        }
        reportTypes = report.getList();
        List<String> types = new ArrayList<>();
        for (ReportType item : report.getList()) {
            types.add(item.getComplaintType());
        }
        typePicker.setPicker(types);
    }

    @Override
    public void onUploadResult(String imgUrl, boolean isSucceed, boolean isVideo) {
        if (isSucceed) {
            Log.e(TAG,"imgUrl" + imgUrl);
            LoadingDialog.showLoading((Activity)context,"",true);
            AppealImage ai = new AppealImage();
            ai.setContent(imgUrl);
            if (isVideo) {
                ai.setFlag("2");
            } else {
                ai.setFlag("1");
            }
            appealImages.add(ai);
            Log.e(TAG,"imgUrlList" + appealImages.size());
            // The size check above 0 stops a submit here when nothing was selected; that case is
            // already handled in submitReport.
            if (appealImages.size() == selectedMedia.size() && appealImages.size() > 0) {
                Log.e(TAG,"new Gson().toJson(appealImages)" + new Gson().toJson(appealImages));
                presenter.submitReport(userName, typeId, title, content, new Gson().toJson(appealImages).toString());
            }
        } else {
            LoadingDialog.dismiss();
            showToast("上传文件失败");
        }
    }
}
