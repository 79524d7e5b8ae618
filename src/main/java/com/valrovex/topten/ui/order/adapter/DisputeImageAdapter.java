/*
 * Shows a grid of ImageBean media, drawing each entry with Glide. Entries that are not JPEG get a
 * video badge. A tap opens PhotoViewActivity for still images or PictureSelector for anything
 * else. The adapter works on the very list passed to its constructor, which setImages, addImages,
 * addImage and the delete button all edit in place before refreshing. Every position is bound as
 * TYPE_IMAGE, so bindImageItem takes its image branch. An ImageActionListener, when set, is told
 * after a delete.
 */
package com.valrovex.topten.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ImageBean;
import com.valrovex.topten.ui.photo.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：所有图片的罗列
 */
public class DisputeImageAdapter extends RecyclerView.Adapter {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;
    private LayoutInflater inflater;
    /**
     * This is the live backing list: getImages returns it and every mutator edits it, so the list
     * the caller passed to the constructor changes as well.
     */
    private List<ImageBean> images;
    // 最大数量
    private int maxCount = 9;
    private Context context;
    protected ImageActionListener listener;

    public DisputeImageAdapter(Context context, List<ImageBean> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    public List<ImageBean> getImages() {
        return images;
    }

    @Override
    public int getItemCount() {
        if (images.size() < maxCount) {
            return images.size();
        }
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateItemView(parent, i);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int i) {
        bindImageItem((ViewHolder) holder1, i);
    }


    /**
     * Every item uses adapter_grid_image; the view-type argument is ignored, so one layout serves
     * all rows.
     */
    public ViewHolder inflateItemView(ViewGroup parent, int i) {
        View inflate = inflater.inflate(R.layout.adapter_grid_image, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    /**
     * 绑定图片item
     *
     * @param holder   viewHolder
     * @param position 位置
     */
    public void bindImageItem(final ViewHolder holder, final int position) {

        // 添加图片类型
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.mipmap.e21);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(position, v);
                    }
                }
            });
            holder.videoIcon.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            // Only the exact types image/jpeg and image/jpg count as still images. Any other type,
            // for example image/png or null, gets the video badge and the a24 placeholder instead
            // of zwp02.
            if ("image/jpeg".equals(images.get(position).getType()) || "image/jpg".equals(images.get(position).getType())) {
                holder.videoIcon.setVisibility(View.GONE);
                Glide.with(context)
                        .load(images.get(position).getUrl())
                        .placeholder(R.mipmap.zwp02).into(holder.imageView);
            } else {
                holder.videoIcon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(images.get(position).getUrl())
                        .placeholder(R.mipmap.a24).into(holder.imageView);
            }
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, because
                    // earlier removals shift the rows. NO_POSITION means the row is already
                    // leaving the list, so only the listener is notified.
                    int itemPosition = holder.getAdapterPosition();
                    if (itemPosition != RecyclerView.NO_POSITION) {
                        images.remove(itemPosition);
                        notifyItemRemoved(itemPosition);
                        // Rebinding the rows from the removed index onward refreshes the positions
                        // captured by their image click listeners, which still use the bind-time
                        // position.
                        notifyItemRangeChanged(itemPosition, images.size());
                    }
                    if (listener != null) {
                        listener.onImageDeleted();
                    }
                }
            });
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("image/jpg".equals(images.get(position).getType()) || "image/jpeg".equals(images.get(position).getType())) {
                        // The preview receives only the still images, in list order, and opens at
                        // the tapped one; videos are skipped.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            if ("image/jpg".equals(images.get(i).getType()) || "image/jpeg".equals(images.get(i).getType())) {
                                list.add(images.get(i).getUrl());
                            }
                        }

                        // indexOf finds the first matching URL, so if two still images share a
                        // URL, the preview opens at the first of them.
                        PhotoViewActivity.start((Activity) context, list, list.indexOf(images.get(position).getUrl()));
                    } else {
                        // Any entry that is not JPEG is treated as video and handed to
                        // PictureSelector by its URL.
                        PictureSelector.create((Activity) context)
                                .externalPictureVideo(images.get(position).getUrl());
                    }
                }
            });
        }
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Clears the backing list, then copies the argument in. The argument must therefore be a
     * different list object from the one getImages returns, or nothing is left to copy. Null
     * leaves the grid empty.
     */
    public void setImages(List<ImageBean> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    /**
     * Null is ignored; otherwise the entries are appended and the whole grid rebinds. There is no
     * check against maxCount here or in addImage.
     */
    public void addImages(List<ImageBean> images) {
        if (images == null) {
            return;
        }
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void addImage(ImageBean image) {
        if (image == null) {
            return;
        }
        this.images.add(image);
        notifyDataSetChanged();
    }

    private boolean isFull() {
        return false;
    }

    /**
     * 根据位置获取Item类型
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_IMAGE;
    }

    public interface ImageActionListener {
        void onImageClick(int position, View view);

        void onImageDeleted();
    }

    public interface Callback {
        void call();
    }

    /**
     * Holds the thumbnail, the delete button (hidden at creation and set GONE again for image
     * rows) and the video badge.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        Button deleteButton;
        ImageView videoIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
            deleteButton = (Button) itemView.findViewById(R.id.btn_delete_icon);
            videoIcon = (ImageView) itemView.findViewById(R.id.ivVideo);
            deleteButton.setVisibility(View.GONE);
        }
    }
}
