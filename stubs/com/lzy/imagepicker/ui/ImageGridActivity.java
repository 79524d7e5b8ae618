// Stand-in for lzy ImagePicker's ImageGridActivity (not served on Maven Central): opens Android's own image
// picker (ACTION_GET_CONTENT), or the camera (MediaStore.ACTION_IMAGE_CAPTURE) when EXTRAS_TAKE_PICKERS is set,
// copies each image into the app's cache and answers ImagePicker.RESULT_CODE_ITEMS with the ImageItem list
// under ImagePicker.EXTRA_RESULT_ITEMS. The "selectLimit" extra caps the count (9 when absent).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the library, whose grid lists the device's images itself and reads settings such as the
 * limit from the ImagePicker singleton, this stub reads the limit only from the launching Intent.
 * The system picker cannot enforce that limit, so any extra picks are dropped silently.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final String EXTRA_SELECT_LIMIT = "selectLimit";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            // Unlike the library's camera flow, which saves a full-size file, no EXTRA_OUTPUT is
            // set here, so only the capture intent's small thumbnail comes back.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit() > 1);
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
        // Copying may take a while (cloud files): off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageItem> images = collect(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images));
                        finish();
                    }
                });
            }
        }).start();
    }

    private int limit() {
        return getIntent().getIntExtra(EXTRA_SELECT_LIMIT, 9);
    }

    private ArrayList<ImageItem> collect(Intent data) {
        ArrayList<ImageItem> images = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Object photo = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (uris.isEmpty() && photo instanceof Bitmap) {
            // The camera without an output file hands back its picture in the result Intent.
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                images.add(item(file));
            } catch (Exception e) {
                file.delete();
            }
        }
        for (Uri uri : uris) {
            if (images.size() >= limit()) {
                break;
            }
            File file = newFile();
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                images.add(item(file));
            } catch (Exception e) {
                file.delete();
            }
        }
        return images;
    }

    private static ImageItem item(File file) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "image_picker");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
    }
}
