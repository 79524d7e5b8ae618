// Stand-in for PictureSelector 2.2's PictureSelector (com.luck.picture.lib, not served on Maven Central):
// opens the selection chain, reads its result, and shows picked or remote media.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;
    private int themeStyle;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts a selection of media of the given kind (PictureMimeType.ofAll() ...). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The whole selection, as the picker returned it in onActivityResult; empty when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    /** The style the preview screen takes. */
    public PictureSelector themeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
        return this;
    }

    /** Shows the image at position: a local file in this library's viewer, a web image in the browser. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        String path = medias.get(position).getPath();
        if (path.startsWith("http")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
        } else {
            show(path, false);
        }
    }

    /** Plays a video file or URL. */
    public void externalPictureVideo(String path) {
        show(path, true);
    }

    /** Plays an audio file or URL. */
    public void externalPictureAudio(String path) {
        show(path, true);
    }

    private void show(String path, boolean play) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_PATH, path);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_PLAY, play);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_THEME, themeStyle);
        activity.startActivity(intent);
    }
}
