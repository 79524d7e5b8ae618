// Stand-in for PictureSelector 2.2's preview and player screens (not served on Maven Central):
// shows one local image, or plays one video or audio file or URL, with Android's own views.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PictureExternalPreviewActivity extends Activity {
    static final String EXTRA_PATH = "path";
    static final String EXTRA_PLAY = "play";
    static final String EXTRA_THEME = "theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View content;
        if (getIntent().getBooleanExtra(EXTRA_PLAY, false)) {
            VideoView video = new VideoView(this);
            MediaController controller = new MediaController(this);
            controller.setAnchorView(video);
            video.setMediaController(controller);
            video.setVideoPath(path);
            video.start();
            content = video;
        } else {
            // Only the one image at the path is shown, without the swiping between the selected
            // images that PictureSelector's preview screen offers.
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(decode(path));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            content = image;
        }
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);
    }

    /** The image at a file path or content URI, or null when it can't be read. */
    private Bitmap decode(String path) {
        try (InputStream in = path.startsWith("content://") ? getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
