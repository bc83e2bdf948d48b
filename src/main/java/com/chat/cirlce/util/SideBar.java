/*
 * Touch input and drawing share one model: the padded height is split into equal cells, one per
 * index, and choice holds the picked cell, or -1 for none. onTouchEvent maps the finger's y to a
 * cell and updates choice. onDraw highlights that cell. The listener and the viewer are only told
 * when the cell changes, so sliding within one letter reports it once.
 */
package com.chat.cirlce.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A–Z index bar beside a name list. Touching or sliding over it picks a letter: the listener
 * is told each new letter, and the index viewer (a TextView over the list) shows the letter while
 * the finger is down. "#" comes first, as it sorts before the letters.
 */
public class SideBar extends View {

    private static final String[] INDEXES = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnIndexChoiceChangedListener {
        void onIndexChoiceChanged(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choice = -1;
    private TextView indexViewer;
    private OnIndexChoiceChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setIndexViewer(TextView indexViewer) {
        this.indexViewer = indexViewer;
    }

    public void setOnIndexChoiceChangedListener(OnIndexChoiceChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 540 with no padding gives 27 cells of 20px.
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEXES.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres each letter within its cell, because ascent is negative and descent positive.
        float baseline = cellHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < INDEXES.length; i++) {
            paint.setColor(i == choice ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choice);
            canvas.drawText(INDEXES[i], x, getPaddingTop() + cellHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Lifting or cancelling clears the pick and hides the viewer; all other actions, such as
        // down and move, pick a cell.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choice = -1;
            if (indexViewer != null) {
                indexViewer.setVisibility(View.INVISIBLE);
            }
            invalidate();
            // Returning true for each event keeps the gesture coming to this view, so moves and
            // the final up arrive here.
            return true;
        }
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEXES.length;
        // Before layout there is no height to divide, so nothing is picked.
        if (cellHeight <= 0) {
            return true;
        }
        // Example: with 20px cells, y = 105 gives cell 5, "E".
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        // A finger dragged above or below the bar keeps the first or last index instead of going
        // out of range.
        index = Math.max(0, Math.min(INDEXES.length - 1, index));
        if (index != choice) {
            choice = index;
            if (indexViewer != null) {
                indexViewer.setText(INDEXES[index]);
                indexViewer.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.onIndexChoiceChanged(INDEXES[index]);
            }
            invalidate();
        }
        return true;
    }
}
