/*
 * Decorates a RecyclerView with a 1px gray divider after each item. getItemOffsets reserves the
 * gap, and onDraw paints a filled rectangle into it: below each child in a VERTICAL list, or to
 * its right otherwise. Any orientation value other than VERTICAL is drawn as horizontal.
 */
package com.chat.cirlce.voice.secondary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.R;

/**
 * RecyclerView分割线：VERTICAL列表在每项下方画一条1px的线，HORIZONTAL列表画在每项右侧
 */
public class RvDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int orientation;
    /**
     * Measured in raw pixels, not dp, so the line is one device pixel thick at any density.
     */
    private final int size = 1;

    /**
     * orientation is DividerItemDecoration.VERTICAL or HORIZONTAL.
     */
    public RvDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, R.color.gray_li));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == DividerItemDecoration.VERTICAL) {
            // The bottom inset makes room for the line so it does not overlap the next item.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are walked, so rows that are off screen get no line.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == DividerItemDecoration.VERTICAL) {
                // Adding the bottom margin puts the line in the reserved gap below the child: a
                // child whose bottom is 200 with no margin gets a line covering y 200 to 201.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the parent's width minus its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Spans the parent's height minus its top and bottom padding.
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
