// Stand-in for PictureSelector 2.2's selection screen (not served on Maven Central): opens Android's own
// picker (ACTION_GET_CONTENT, with the camera's ACTION_IMAGE_CAPTURE beside it when asked), copies each pick
// into the app's cache and returns the selection as LocalMedia for PictureSelector.obtainMultipleResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's screen, which lists the device's media in its own grid with preview,
 * cropping and compression, this stub leaves the choice to whatever app answers the system picker.
 * As a result, maxSelectNum and the video length bounds can only be applied after the pick. Picks
 * beyond the room left and videos outside the bounds are dropped without notice. In multiple mode,
 * an accepted result starts with the previous selection passed in.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_SELECTION = "selection";
    static final String EXTRA_MAX_NUM = "maxSelectNum";
    static final String EXTRA_MODE = "selectionMode";
    static final String EXTRA_CAMERA = "isCamera";
    static final String EXTRA_SUFFIX = "suffix";
    static final String EXTRA_VIDEO_MAX = "videoMaxSecond";
    static final String EXTRA_VIDEO_MIN = "videoMinSecond";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String[] types = {"*/*", "image/*", "video/*", "audio/*"};
        int mimeType = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(types[mimeType]);
        if (mimeType == PictureMimeType.ofAll()) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // The system picker has no count limit. This flag only allows several items, so a user may
        // pick more than the room left, and select() cuts the list afterwards.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple() && remaining() > 1);
        Intent intent = pick;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false) && mimeType != PictureMimeType.ofAudio()) {
            intent = Intent.createChooser(pick, null);
            // No EXTRA_OUTPUT is given to the camera, so Android's capture intent returns only a
            // small thumbnail Bitmap in the "data" extra, not the full-size photo the library's
            // own camera flow saves.
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Copying may take a while (large videos, cloud files): off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> selection = select(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, selection));
                        finish();
                    }
                });
            }
        }).start();
    }

    private boolean isMultiple() {
        return getIntent().getIntExtra(EXTRA_MODE, 2) == 2;
    }

    @SuppressWarnings("unchecked")
    private List<LocalMedia> previous() {
        List<LocalMedia> previous = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_SELECTION);
        return previous == null || !isMultiple() ? new ArrayList<LocalMedia>() : previous;
    }

    private int remaining() {
        int max = isMultiple() ? getIntent().getIntExtra(EXTRA_MAX_NUM, 9) : 1;
        return max - previous().size();
    }

    /** The previous selection plus the picked media that fit, up to maxSelectNum. */
    private ArrayList<LocalMedia> select(Intent data) {
        ArrayList<LocalMedia> selection = new ArrayList<>(previous());
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int room = remaining();
        Object photo = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (uris.isEmpty() && photo instanceof Bitmap && room > 0) {
            String suffix = getIntent().getStringExtra(EXTRA_SUFFIX);
            File file = newFile(suffix != null ? suffix : ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                selection.add(new LocalMedia(file.getAbsolutePath(), 0, "image/jpeg"));
            } catch (Exception e) {
                file.delete();
            }
        }
        for (Uri uri : uris) {
            if (room <= 0) {
                break;
            }
            LocalMedia media = copy(uri);
            if (media != null && fits(media)) {
                selection.add(media);
                room--;
            }
        }
        return selection;
    }

    private LocalMedia copy(Uri uri) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = newFile("." + (extension != null ? extension : "bin"));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            file.delete();
            return null;
        }
        return new LocalMedia(file.getAbsolutePath(), duration(file, type), type);
    }

    private long duration(File file, String type) {
        if (PictureMimeType.isPictureType(type) == 1) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Videos outside videoMinSecond..videoMaxSecond stay out; a bound of 0 or an unknown length lets it in. */
    private boolean fits(LocalMedia media) {
        if (media.getMimeType() != 2 || media.getDuration() == 0) {
            return true;
        }
        long seconds = media.getDuration() / 1000;
        int min = getIntent().getIntExtra(EXTRA_VIDEO_MIN, 0);
        int max = getIntent().getIntExtra(EXTRA_VIDEO_MAX, 0);
        return seconds >= min && (max <= 0 || seconds <= max);
    }

    private File newFile(String suffix) {
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + suffix);
    }
}
