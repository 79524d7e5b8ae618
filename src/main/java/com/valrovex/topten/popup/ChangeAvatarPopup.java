/*
 * A bottom popup that offers two picture-source choices and a cancel option, and forwards the
 * chosen source to an OnAvatarChangeListener. onCreate looks up the two option labels and applies
 * any custom text stored beforehand through setOne and setTwo, then wires all three buttons to
 * onClick. Custom labels must be set before the popup is created, because the text is read only
 * once, during onCreate.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.valrovex.topten.R;

public class ChangeAvatarPopup extends BottomPopupView implements View.OnClickListener {

    private OnAvatarChangeListener listener;
    private TextView photographView;
    private TextView albumView;
    /**
     * Optional label overrides; bindViews applies each one only when it is non-empty, so null or
     * "" keeps the layout's own text.
     */
    String photographText;
    String albumText;

    public ChangeAvatarPopup(@NonNull Context context) {
        super(context);
    }



    @Override
    protected void onCreate() {
        super.onCreate();
       bindViews();
       bindListeners();
    }
    
    private void bindViews() {
        photographView = (TextView) findViewById(R.id.tv_photograph);
        albumView = (TextView) findViewById(R.id.tv_select_from_the_album);
        if(!TextUtils.isEmpty(photographText)){
            photographView.setText(photographText);
        }
        if(!TextUtils.isEmpty(albumText)){
            albumView.setText(albumText);
        }
    }

    /**
     * Only stores the text; it reaches the view only if this runs before onCreate calls bindViews.
     */
    public void setOne(String photographText) {
        this.photographText = photographText;
    }

    public void setTwo(String albumText) {
        this.albumText = albumText;
    }

    private void bindListeners() {
        // All three ids route to the same onClick, which tells them apart by view id.
        findViewById(R.id.tv_photograph).setOnClickListener(this);
        findViewById(R.id.tv_select_from_the_album).setOnClickListener(this);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Both source choices notify the listener before dismiss() is called; with no listener set, dismiss()
     * still runs. Cancel calls only dismiss().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_photograph:
                if(listener!=null){
                    listener.onPhotographClick();
                }
                dismiss();
                break;

            case R.id.tv_select_from_the_album:
                if(listener!=null){
                    listener.onAlbumClick();
                }
                dismiss();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The listener is read at click time, so it may be set before or after the popup is created.
     */
    public void setListener(OnAvatarChangeListener listener) {
        this.listener = listener;
    }

    public interface OnAvatarChangeListener{
        void onPhotographClick();
        void onAlbumClick();
    }

    @Override
    protected int getImplLayoutId() {
        // Supplies the layout that holds the tv_photograph, tv_select_from_the_album and tv_cancel
        // views used above.
        return R.layout.change_avatar_popup;
    }
}
