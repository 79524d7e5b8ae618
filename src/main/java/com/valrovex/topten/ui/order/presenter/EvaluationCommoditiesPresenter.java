/*
 * Runs the review form for one commodity. init binds an image grid, the add cell asks the view for
 * up to five images, and selectImages uploads each picked image before the review is saved. Every
 * upload reply, good or bad, raises a shared counter. When the counter equals the number of picked
 * images, submitEvaluation sends the review with the uploaded names as JSON, plus the order id and
 * text read from the view at that moment. With no images, the review is sent at once.
 */
package com.valrovex.topten.ui.order.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.ui.order.contract.EvaluationCommoditiesContract;
import com.valrovex.topten.ui.photo.GridImageAdapter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluationCommoditiesPresenter extends EvaluationCommoditiesContract.EvaluationCommoditiesPresenter {


    private GridImageAdapter imageAdapter;
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Together with imagePaths.size(), sets how many more images the add cell may request.
     */
    private int maxImages = 5;
    private int commodityId;
    /**
     * Per-submit state: the names the server returned and the number of finished uploads.
     * submitEvaluation resets the counter.
     */
    private List<JsonImageBean> uploadedImages = new ArrayList<>();
    private int uploadedCount = 0;

    public EvaluationCommoditiesPresenter() {
    }

    /**
     * Must run before selectImages or addImages, since both use imageAdapter.
     */
    public void init(MyRecyclerView recyclerView, int commodityId) {
        this.commodityId = commodityId;
        imageAdapter = new GridImageAdapter(context, imagePaths);
        imageAdapter.setMaxCount(maxImages);
        imageAdapter.setListener(new ImageAddListener());
        recyclerView.setAdapter(imageAdapter);
    }


    @Override
    public void selectImages() {
        // Clearing first keeps names from an earlier attempt out of this review.
        uploadedImages.clear();
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                uploadImage(imagePaths.get(i));
            }
        } else {
            submitEvaluation();
        }
    }

    @Override
    public void uploadImage(String imagePath) {
        rxManager.add(
                model.uploadImage(AppStateUtils.getSessionId(), imagePath)
                        .subscribe(new ResultCallback<String>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<String> s) {
                                super.onSuccess(s);
                                // A failed or empty reply is still counted, so the review goes out
                                // with only the images that uploaded. If every upload fails,
                                // images is an empty string.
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

    // submits the evaluation once every selected image has been handled
    private void onImageUploaded() {
        // Example: with two picked images, the counter is 2 after both replies, which equals
        // imagePaths.size(), and the review is sent once.
        uploadedCount++;
        if (uploadedCount == imagePaths.size()) {
            submitEvaluation();
        }
    }

    @Override
    public void submitEvaluation() {
        // Reset before sending so that a retry counts from zero.
        uploadedCount = 0;
        // A JSON array of JsonImageBean entries, or an empty string when none uploaded.
        String images = uploadedImages.size() > 0 ? new Gson().toJson(uploadedImages) : "";
        // The order id and text are read from the view only now, after the uploads finish, so
        // edits made during the upload are sent.
        rxManager.add(
                model.saveEvaluation(AppStateUtils.getSessionId(), commodityId, view.getOrderId(), images, view.getContent())
                        .subscribe(new ResultCallback(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose listBaseResponse) {
                                super.onSuccess(listBaseResponse);
                                view.showMessage(listBaseResponse.desc);
                                if (listBaseResponse.success()) {
                                    // desc is shown either way. The view closes only on success.
                                    view.showLoading();
                                }
                            }
                        })
        );
    }

    public class ImageAddListener implements GridImageAdapter.ImageAdapterListener {
        @Override
        public void onItemClick(int viewId, View view) {
            // Example: 3 picked images leave room for 2 more. At 5, nothing is requested.
            int selectMax = maxImages - imagePaths.size();
            if (selectMax > 0) {
                EvaluationCommoditiesPresenter.this.view.showStars(selectMax);
            }
        }

        @Override
        public void onImageDeleted() {
        }
    }


    /**
     * Appends without a limit check. The limit holds only through the count given to showStars.
     */
    public void addImages(List<String> photos) {
        for (int i = 0; i < photos.size(); i++) {
            imagePaths.add(photos.get(i));
        }
        // The grid adapter holds imagePaths itself, so a notify shows the appended paths.
        imageAdapter.notifyDataSetChanged();
    }
}
