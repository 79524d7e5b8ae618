/*
 * RecyclerView adapter for a grid of picked media items followed by an "add" tile. The add tile
 * sits at position mData.size() and exists only while fewer than selectMax items are held. Tapping
 * it calls OnAddClickListener, a delete area removes its item, and a picture tile reports its
 * position through OnItemClickListener. The list given to setList is kept rather than copied, so
 * deletions change the caller's list and getList returns that same list.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.valrovex.topten.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_ADD = 1;
    private LayoutInflater mInflater;
    private List<LocalMedia> mData = new ArrayList<>();
    /**
     * Upper bound on items; once the list reaches this count the add tile disappears.
     */
    private int selectMax = 9;


    private OnAddClickListener onAddPicClickListener;
    private Context mContext;

    public GridImageAdapter(Context context, OnAddClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.onAddPicClickListener = onAddPicClickListener;

    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.mData = list;

    }

    @Override
    public int getItemCount() {
        // Example: 3 items with selectMax 9 give 4 rows, the fourth being the add tile; 9 items
        // give 9 rows and no add tile.
        return mData.size() < selectMax ? mData.size() + 1 : mData.size();
    }


    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }


    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;
        TextView durationView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 是否为添加图片的位置
     */
    private boolean isShowAddItem(int position) {
        // The add tile is the slot just past the last item. When the list is full the item count
        // never reaches that position, so no row is treated as the add tile.
        int size = mData.size() == 0 ? 0 : mData.size();
        return position == size;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_ADD) {
            holder.imageView.setImageResource(R.mipmap.img1);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener passed to the constructor is called without a null check, so it
                    // must be non-null whenever an add tile can show.
                    onAddPicClickListener.onAddClick();
                }
            });
            // INVISIBLE hides the delete area while keeping its space in the item layout.
            holder.deleteLayout.setVisibility(View.INVISIBLE);

        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        mData.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows from the removed index onward, since each of them moved
                        // down one position.
                        notifyItemRangeChanged(index, mData.size());
                    }
                }
            });
            LocalMedia media = mData.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Resulting choice: a compressed item uses getCompressPath whether cut or not, a cut
            // uncompressed item uses getCutPath, and an item neither cut nor compressed uses
            // getPath.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (!media.isCompressed() && media.isCut() && media.isCompressed()
                    || (!media.isCompressed() && !media.isCut())) {
                path = media.getPath();
            } else {
                path = media.getCompressPath();
            }
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }

            long duration = media.getDuration();
            // The duration label shows when pictureType is 2 and always for the mimeType equal to
            // PictureMimeType.ofAudio(). Otherwise it is hidden.
            holder.durationView.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            // Audio forces the duration label visible whatever pictureType was, and gives it the
            // audio icon. Every other type gets the video icon, even when the label is hidden.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            // The duration text is set for every item, including those whose label is hidden.
            holder.durationView.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Glide loads a center-cropped image with a solid color placeholder while loading.
                // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.imageView);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The click handler is attached only if a listener was set before this bind. It
                // reads the holder's current adapter position at tap time, not the bound position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    protected OnItemClickListener mItemClickListener;

    public List<LocalMedia> getList() {
        return mData;
    }
}
