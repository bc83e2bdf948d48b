// Stand-in for NineGridImageView (com.jaeger; no registry serves it): a grid of up to nine images.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the first nine items as square cells, three to a row (four items as two rows of two).
 * Each cell's view comes from the adapter, which also loads the image and answers clicks.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_IMAGES = 9;

    private NineGridImageViewAdapter<T> adapter;
    private List<T> imagesData = new ArrayList<>();
    private final int gap;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The gap between cells is fixed here at 4 dp and the XML attributes are ignored, unlike
        // NineGridImageView, which reads its gap (imgGap) and other settings from the view's
        // attributes.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Replaces the cells with one per item (at most nine) and has the adapter show each.
     */
    public void setImagesData(List<T> list) {
        removeAllViews();
        imagesData = new ArrayList<>();
        if (list != null) {
            imagesData.addAll(list.subList(0, Math.min(list.size(), MAX_IMAGES)));
        }
        if (adapter != null) {
            for (int i = 0; i < imagesData.size(); i++) {
                final ImageView cell = adapter.generateImageView(getContext());
                final int index = i;
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.onItemImageClick(getContext(), cell, index, imagesData);
                    }
                });
                addView(cell);
                adapter.onDisplayImage(getContext(), cell, imagesData.get(i));
            }
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 4 ? 2 : Math.min(count, 3);
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (300 * getResources().getDisplayMetrics().density);
        }
        int count = getChildCount();
        int cell = Math.max(0, cellSize(width));
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int rows = (count + columns() - 1) / columns();
            height += rows * cell + (rows - 1) * gap;
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = Math.max(0, cellSize(r - l));
        int columns = columns();
        for (int i = 0; i < count; i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
