/*
 * Connects ImageActivity to its layout. The constructor looks up iv_image into the activity's
 * field and routes taps on both picker buttons to the activity's onClick. unbind undoes all of
 * this. The one-argument constructor binds against the window's decor view, so it has to run after
 * the content view is set.
 */
package com.valrovex.topten.ui.mould.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class ImageActivity_ViewBinding implements Unbinder {
    private ImageActivity target;

    /**
     * The button views are kept so that unbind can detach their listeners after the activity
     * reference is cleared.
     */
    private View viewBtnAlbum;
    private View viewBtnCamera;

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageActivity_ViewBinding(final ImageActivity target, View source) {
        this.target = target;

        View view;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_album, "method 'onClick'");
        viewBtnAlbum = view;
        // The debouncing listener suppresses clicks that come in quick succession, so a double tap
        // cannot start the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClick'");
        viewBtnCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;

        viewBtnAlbum.setOnClickListener(null);
        viewBtnAlbum = null;
        viewBtnCamera.setOnClickListener(null);
        viewBtnCamera = null;
    }
}
