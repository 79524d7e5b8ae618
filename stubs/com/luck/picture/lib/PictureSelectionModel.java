// Stand-in for PictureSelector 2.2's PictureSelectionModel (not served on Maven Central): the settings of one
// selection; forResult opens Android's own picker through PictureSelectorActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
    }

    /** What is already selected: the new picks are added to it, up to maxSelectNum. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SELECTION, new ArrayList<LocalMedia>(selectionMedia));
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_NUM, maxSelectNum);
        return this;
    }

    /** 1 one medium replaces the selection, 2 several are added to it. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, selectionMode);
        return this;
    }

    /** Offers the camera beside the picker. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, isCamera);
        return this;
    }

    /** The file suffix of a photo taken with the camera, e.g. ".JPEG". */
    public PictureSelectionModel imageFormat(String suffix) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SUFFIX, suffix);
        return this;
    }

    /** Longer videos are left out of the result. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MAX, videoMaxSecond);
        return this;
    }

    /** Shorter videos are left out of the result. */
    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MIN, videoMinSecond);
        return this;
    }

    /** Android's picker has its own grid: the column count has no use here. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** Android's picker shows its own previews: no use here. */
    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    /** Android's picker shows its own previews: no use here. */
    public PictureSelectionModel previewVideo(boolean enablePreview) {
        return this;
    }

    /** Opens the picker; the selection arrives in onActivityResult(requestCode, RESULT_OK, data). */
    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
