package com.chat.cirlce.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.ViewClickListener;

/**
 * Text that folds: a coloured tag (e.g. "#topic#", clickable when a listener is set) followed by
 * the content. Past mLimitLines lines the text is cut and ends with "…展开"; a tap on it shows all
 * of it with "收起" at the end, which folds it again. setText sets the content like setContent.
 * Taps outside the tag and the fold action are left to the parent (e.g. the list row).
 */
public class QFolderTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "…";
    private static final String UNFOLD = "展开";
    private static final String FOLD = "收起";

    private String mTagText = "";
    private String mContent = "";
    private int mTagColor;
    private int mContractColor;
    private int mLimitLines = 4;
    private boolean mExpanded;
    private ViewClickListener mTagListener;

    /** False while TextView's own constructor runs and sets its initial text. */
    private boolean mReady;
    /** True while render() hands the finished text to TextView. */
    private boolean mInternal;
    /** The width the current text was folded for; 0 when it was not folded yet. */
    private int mFoldWidth;

    public QFolderTextView(Context context) {
        this(context, null);
    }

    public QFolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public QFolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTagColor = ContextCompat.getColor(context, R.color.color_64CCE0);
        mContractColor = ContextCompat.getColor(context, R.color.color_498EF7);
        CharSequence initial = getText();
        mContent = initial == null ? "" : initial.toString();
        mReady = true;
        render();
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = false;
        render();
    }

    public void setTagText(String tagText) {
        mTagText = tagText == null ? "" : tagText;
        render();
    }

    /**
     * @param colorRes colour resource id of the tag
     */
    public void setTagColor(int colorRes) {
        mTagColor = ContextCompat.getColor(getContext(), colorRes);
        render();
    }

    /**
     * @param colorRes colour resource id of "展开" / "收起"
     */
    public void setContractTextColor(int colorRes) {
        mContractColor = ContextCompat.getColor(getContext(), colorRes);
        render();
    }

    /**
     * Lines shown while folded.
     */
    public void setmLimitLines(int limitLines) {
        mLimitLines = limitLines;
        render();
    }

    /**
     * Called with this view when the tag is tapped.
     */
    public void setBiaoqianClickListener(ViewClickListener listener) {
        mTagListener = listener;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mReady || mInternal) {
            super.setText(text, type);
            return;
        }
        mContent = text == null ? "" : text.toString();
        mExpanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && w != mFoldWidth) {
            // Folding needs the width; text set before the first layout is folded now.
            post(this::render);
        }
    }

    private void render() {
        if (!mReady) {
            return;
        }
        SpannableStringBuilder full = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(mTagText)) {
            full.append(mTagText);
            // Only a tag with a listener takes taps; otherwise it is just coloured.
            Object tagSpan = mTagListener == null ? new ForegroundColorSpan(mTagColor) : new ActionSpan(mTagColor) {
                @Override
                public void onClick(View widget) {
                    mTagListener.onItemClick(QFolderTextView.this);
                }
            };
            full.setSpan(tagSpan, 0, full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        full.append(mContent);

        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        mFoldWidth = width > 0 ? getWidth() : 0;
        if (width <= 0 || mLimitLines <= 0 || makeLayout(full, width).getLineCount() <= mLimitLines) {
            show(full);
            return;
        }
        if (mExpanded) {
            full.append(" ");
            appendAction(full, FOLD);
            show(full);
            return;
        }
        // Cut at the end of the last allowed line, then give back characters until the text with
        // "…展开" fits in mLimitLines lines.
        int end = makeLayout(full, width).getLineEnd(mLimitLines - 1);
        SpannableStringBuilder folded;
        do {
            int cut = end;
            while (cut > 0 && full.charAt(cut - 1) == '\n') {
                cut--;
            }
            folded = new SpannableStringBuilder(full.subSequence(0, cut));
            folded.append(ELLIPSIS);
            appendAction(folded, UNFOLD);
            end--;
        } while (end > 0 && makeLayout(folded, width).getLineCount() > mLimitLines);
        show(folded);
    }

    private void appendAction(SpannableStringBuilder text, String action) {
        int start = text.length();
        text.append(action);
        text.setSpan(new ActionSpan(mContractColor) {
            @Override
            public void onClick(View widget) {
                mExpanded = !mExpanded;
                render();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void show(CharSequence text) {
        mInternal = true;
        try {
            super.setText(text, BufferType.SPANNABLE);
        } finally {
            mInternal = false;
        }
    }

    @SuppressWarnings("deprecation")
    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    /**
     * Runs the tag or fold action under the finger; any other touch goes on as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (text instanceof Spanned && layout != null) {
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int line = layout.getLineForVertical(y);
            if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
                if (spans.length > 0) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        spans[0].onClick(this);
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /** Coloured, not underlined. */
    private abstract static class ActionSpan extends ClickableSpan {

        private final int mColor;

        ActionSpan(int color) {
            mColor = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mColor);
            ds.setUnderlineText(false);
        }
    }
}
