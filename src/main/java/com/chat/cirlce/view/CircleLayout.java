/*
 * Measures each visible child at its fixed layout size or unbounded, then places the visible
 * children at equal angles on one ring and strokes that ring behind them. onLayout computes
 * mRadius from the bounds and the largest child, and onDraw reads it, so the ring appears only
 * after a layout pass has set a positive radius. Children marked GONE are skipped both when
 * counting the angle steps and when placing.
 */
package com.chat.cirlce.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chat.cirlce.R;

/**
 * Lays its children out evenly on a ring, the first one at the top and the others clockwise, and
 * draws the ring through their centres. Several of these stacked with growing sizes give the
 * concentric relationship circles.
 */
public class CircleLayout extends ViewGroup {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroup skips onDraw by default; without this call the ring would never be drawn.
        setWillNotDraw(false);
        mRingPaint.setStyle(Paint.Style.STROKE);
        // The stroke width equals the display density, so the ring is 1dp thick on any screen.
        mRingPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        mRingPaint.setColor(ContextCompat.getColor(context, R.color.gray_li));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = child.getLayoutParams();
                // A positive width or height in the layout params is imposed exactly;
                // match_parent, wrap_content and missing params all fall back to UNSPECIFIED, so
                // the child takes its natural size.
                int w = lp != null && lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : childSpec;
                int h = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childSpec;
                child.measure(w, h);
            }
        }
        // Without a fixed size the ring takes all the room it is offered (200dp when unbounded).
        int fallback = (int) (200 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int count = 0;
        int maxChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                count++;
                maxChild = Math.max(maxChild, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
            }
        }
        float cx = width / 2f;
        float cy = height / 2f;
        // Children sit on the ring with their centres, so they stay inside the bounds.
        mRadius = Math.max(0, Math.min(width, height) / 2f - maxChild / 2f);
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Angle of the index-th visible child, starting at -π/2 (the top) and growing
            // clockwise in screen coordinates; with 4 children they land top, right, bottom, left.
            double angle = 2 * Math.PI * index / count - Math.PI / 2;
            // Subtracting half the measured size puts the child's centre, not its corner, on the
            // ring; in a 300×300 box with 40px children the radius is 150-20=130, and the first
            // child, centred at (150,20), is laid out from (130,0).
            int childX = (int) (cx + mRadius * Math.cos(angle) - child.getMeasuredWidth() / 2f);
            int childY = (int) (cy + mRadius * Math.sin(angle) - child.getMeasuredHeight() / 2f);
            child.layout(childX, childY, childX + child.getMeasuredWidth(), childY + child.getMeasuredHeight());
            index++;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first layout, or when the box is no larger than its biggest
        // child, since mRadius is then 0.
        if (mRadius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, mRingPaint);
        }
    }
}
