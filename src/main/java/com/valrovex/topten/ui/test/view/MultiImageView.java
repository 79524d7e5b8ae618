/*
 * Shows a list of SpringGardenImage entries as a vertical stack of horizontal rows of square,
 * center-cropped thumbnails loaded with Glide, four per row. setList stores the list and, once a
 * width is known, derives the thumbnail size and layout params and then rebuilds the child views.
 * onMeasure reads the width from the measure spec into the static MAX_WIDTH and calls setList
 * again, so a list set before the first measure gets laid out then. Each thumbnail's click goes to
 * an OnItemClickListener with its position and the image's id.
 */
package com.valrovex.topten.ui.test.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.bean.SpringGardenImage;

import java.util.List;

public class MultiImageView extends LinearLayout {
    /**
     * Static, so every instance shares it; onMeasure writes it and setList and rebuildLayout read
     * it.
     */
    public static int MAX_WIDTH = 0;
    // 照片的Url列表
    private List<SpringGardenImage> images;
    // 长度 单位为Pixel
    private int imageSize = 0;

    // 每张图片的间隔 单位为Pixel
    private int gap = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(getContext(), 0.5f);
    private int columns = 4; // 每行显示图片的数量(行数有内容决定)
    /**
     * Upper width bound for images sized from their own dimensions in createImageView.
     */
    private int maxImageWidth; // 最长的图的宽度


    private LayoutParams wrapParams;
    /**
     * squareParams has no margin and goes on the first image of a row; gapParams adds a left
     * margin of gap for the rest.
     */
    private LayoutParams squareParams;
    private LayoutParams gapParams;
    private LayoutParams rowParams;
    /**
     * May stay null, in which case clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }


    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(MultiImageView.OnItemClickListener listener)  {
        itemClickListener = listener;
    }

    /**
     * 用于根据图片的Url显示，完成初始化之后动态添加ImageView
     *
     * @param list 无图时传递空数组类
     */
    public void setList(List<SpringGardenImage> list) throws IllegalArgumentException {
        // An empty list is the way to show no images; null is rejected.
        if (list == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        this.images = list;

        // Sizes can only be derived once a width is known; until then rebuildLayout shows a
        // placeholder.
        if (MAX_WIDTH > 0) {
            // Example: width 1000 and gap 2 give 499 px per image.
            if (images.size() == 2) {
                imageSize = ((MAX_WIDTH - gap) / 2);
            } else {
                // Four per row across the width minus three gaps, e.g. width 1000, gap 2 gives (1000
                // - 6) / 4 = 248 px; two images share the width minus one gap.
                imageSize = (MAX_WIDTH - gap * 3) / 4;
            }
            maxImageWidth = MAX_WIDTH * 2 / 2;

            // The params capture imageSize when they are built, so they are recreated each time it
            // changes.
            initLayoutParams();
        }
        rebuildLayout();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clearing the shared width on every pass makes the block below re-read it from the
        // current spec each time.
        MAX_WIDTH = 0;
        if (MAX_WIDTH == 0) {
            int width = resolveSize(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                // Children are rebuilt during measure, before super.onMeasure measures them.
                if (images != null && images.size() > 0) {
                    setList(images);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * UNSPECIFIED yields 0, so no width is taken and the grid waits for a later pass; AT_MOST and
     * EXACTLY both use the spec size.
     */
    private int resolveSize(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    // 初始化layoutParams
    private void initLayoutParams() {
        wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        squareParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        gapParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        gapParams.setMargins(gap, 0, 0, 0);
        rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 根据imageView的数量初始化不同的View布局,还要为每一个View作点击效果
     */
    private void rebuildLayout() {
        setOrientation(VERTICAL);

        // setList runs on every measure pass, so old rows are cleared first to avoid duplicates.
        removeAllViews();
        if (MAX_WIDTH == 0) { //hasn't init width yet
            addView(new View(getContext()));
            return;
        }
        if (images == null || images.size() == 0) {
            return;
        }

        // A single image adds no child views.
        if (images.size() == 1) {
            return;
        }
        int imageCounts = images.size();
        int rows;  // 高行数
        if (imageCounts == 4) {
            columns = 4;
        } else {
            columns = 4;
        }
        // Ceiling division, e.g. 6 images and 4 columns give 1 + 1 = 2 rows.
        rows = imageCounts / columns + (imageCounts % columns > 0 ? 1 : 0);
        for (int i = 0; i < rows; i++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            rowLayout.setLayoutParams(rowParams);
            // The gap between rows comes from top padding on every row but the first.
            if (i != 0) {
                rowLayout.setPadding(0, gap, 0, 0);
            }

            int columns;
            // Only the last row may be partial: 6 images leave 2 in it, 8 images fill it with 4;
            // the rows before it are always full.
            if (imageCounts % this.columns == 0) {
                columns = this.columns;
            } else {
                columns = imageCounts % this.columns;
            }
            if (i != rows - 1) {
                columns = this.columns;
            }
            addView(rowLayout);
            // Maps row and column to a list index, e.g. row 1, column 1 gives 5.
            int rowOffset = i * this.columns; // 行偏移
            for (int columnIndex = 0; columnIndex < columns; columnIndex++) {
                int position = columnIndex + rowOffset;
                rowLayout.addView(createImageView(position, true));
            }

        }
    }

    // position 在parent中的位置 ，以便找到对应的图片位置
    private ImageView createImageView(int position, boolean showQuickView) {
        SpringGardenImage image = images.get(position);
        ImageView imageView = new ImageView(getContext());
        if (showQuickView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A position divisible by the column count starts a row and so gets no left margin.
            imageView.setLayoutParams(position % this.columns == 0 ? squareParams : gapParams);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int originalWidth = image.getWidth();
            int originalHeight = image.getHeight();
            if (originalWidth != 0 && originalHeight != 0) {
                float scale = (float) originalHeight / originalWidth;
                // Keeps the aspect ratio while clamping the width between imageSize and
                // maxImageWidth, e.g. 2000x1000 with a bound of 1000 becomes 1000x500.
                if (originalWidth > maxImageWidth) {

                    originalWidth = maxImageWidth;
                    originalHeight = (int) (originalWidth * scale);
                } else if (originalWidth < imageSize) {
                    originalWidth = imageSize;
                    originalHeight = (int) (originalWidth * scale);
                }
                imageView.setLayoutParams(new LayoutParams(originalWidth, originalHeight));
            } else {
                imageView.setLayoutParams(wrapParams);
            }
        }
        String url = image.getUrl();
        if (!StringUtils.isEmpty(url)) {
            // The id comes from the URL hash, so images with equal URLs get equal ids.
            imageView.setId(url.hashCode());
        }
        imageView.setOnClickListener(new ImageClickListener(position));
        // The grey fill shows until Glide has loaded the image.
        imageView.setBackgroundColor(Color.parseColor("#abb1b6"));
        Glide.with(getContext()).load(url).into(imageView);
        return imageView;
    }

    /**
     * 条目点击监听接口
     */
    public interface OnItemClickListener {
        /**
         * ImageClickListener passes the image's getId() as cityId.
         */
        void onItemClick(View view, int position, int cityId);
    }


    private class ImageClickListener implements OnClickListener {
        /**
         * The index is fixed when the view is built; onClick looks it up in the current images
         * list.
         */
        private int position;
        public ImageClickListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position, images.get(position).getId());
            }
        }
    }
}
