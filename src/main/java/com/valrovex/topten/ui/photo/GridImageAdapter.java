/*
 * Shows a grid of picked image URLs with a trailing add tile, up to maxCount images. Item count
 * and view type both come from dataList.size(): while the list is shorter than maxCount, one extra
 * position at index size is the add tile. Tapping the add tile reports to
 * ImageAdapterListener.onItemClick, tapping an image opens PhotoViewActivity at it, and the delete
 * button removes the image from dataList in place. dataList is the very list passed to the
 * constructor, so every change made here is also seen by whoever holds that list.
 */
package com.valrovex.topten.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.topten.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;
    private Context context;
    private List<String> dataList;
    private LayoutInflater inflater;
    /**
     * Within this adapter, only the add tile calls onItemClick, and every delete tap calls
     * onImageDeleted.
     */
    protected ImageAdapterListener listener;
    private int maxCount = 9; // 最多显示的图片数


    public GridImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.dataList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, not a copy. Changing it without a notify call leaves the grid out of
     * step with the data.
     */
    public List<String> getDataList() {
        return dataList;
    }


    @Override
    public int getItemCount() {
        // Example with maxCount 9: 3 images give 4 items with the add tile at 3, and 9 images give
        // 9 items with no tile. A list longer than maxCount shows all its images and no tile.
        if (dataList.size() < maxCount) {
            return dataList.size() + 1;
        } else {
            return dataList.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }



    // 最后一个位置是添加按钮
    private boolean isAddPosition(int position) {
        int size = dataList.size();
        // The add tile sits at index size, which is 0 for an empty list. With a full list,
        // positions run only 0..size-1, so this never matches.
        return position == (size == 0 ? 0 : size);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same adapter_grid_image layout; the type only changes what
        // bindImageViewHolder puts into it.
        return createImageViewHolder(parent, viewType);
    }

    public ViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_grid_image,parent,false);
        return new ViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImageViewHolder((ViewHolder) holder, position);
    }

    public void bindImageViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.mipmap.e21);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the value captured at bind time, which for the add tile
                        // equals the image count at that moment.
                        listener.onItemClick(position, v);
                    }
                }
            });
            // INVISIBLE rather than GONE keeps the add tile's layout the same size as an image
            // tile's.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // The placeholder shows until Glide has loaded the URL.
            Glide.with(context)
                    .load(dataList.get(position))
                    .placeholder(R.mipmap.zwp02)
                    .into(holder.imageView);

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The live adapter position is used instead of the captured one, because
                    // earlier deletions shift items without rebinding every holder.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        dataList.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds everything from index onward, so the positions captured by later
                        // image click listeners match their new indices. Example: with 4 images,
                        // deleting index 1 removes item 1 and then rebinds items 1 to 3, which are
                        // two images and the add tile.
                        notifyItemRangeChanged(index, dataList.size());
                    }
                    // The listener is told even when the position was NO_POSITION and nothing was
                    // removed.
                    if (listener != null) {
                        listener.onImageDeleted();
                    }
                }
            });

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Snapshot of the URLs at tap time, handed to the viewer.
                    List<String> uriList = new ArrayList<>();
                    for(String url : dataList){
                        uriList.add(url);
                    }

                     // Requires the adapter's context to be an Activity. The viewer opens at the
                     // tapped image.
                     PhotoViewActivity.start((Activity) context,uriList,position);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        Button deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView =  itemView.findViewById(R.id.iv_icon);
            deleteButton = itemView.findViewById(R.id.btn_delete_icon);

        }
    }

    public void setListener(ImageAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Calls no notify method, so the grid shows the new limit only after its next data change.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDataList(List<String> list) {
        // Clears in place, so the argument must not be the adapter's own list from getDataList();
        // otherwise it is emptied before addAll. A null argument leaves the grid with only the add
        // tile.
        dataList.clear();
        if(list != null){
            dataList.addAll(list);
        }
        Log.e("setDataList","list" + dataList.size());
        notifyDataSetChanged();
    }

    public void addAllData(List<String> list){
        if (list == null) return;
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(String item) {
        // A null item is ignored. Nothing checks maxCount: past it, getItemCount returns the plain
        // size, so every image shows and the add tile disappears.
        if (item == null) return;
        dataList.add(item);
        notifyDataSetChanged();
    }

    public interface ImageAdapterListener {
        void onImageDeleted();

        void onItemClick(int position, View view);
    }
    public interface ChangeListener {
        void onDataChanged();
    }
}
