package com.chat.cirlce.view.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.chat.EMMessage;

/**
 * Base of a chat row (one message in a list). The subclass inflates its content, finds its views
 * and fills them; this base adds the send-state views after the content: a progress spinner and
 * a warning mark, which the subclass shows or hides from the message status in onViewUpdate.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected final LayoutInflater inflater;
    protected final Context context;
    protected final EMMessage message;

    protected ProgressBar progressBar;
    protected ImageView statusView;

    /**
     * position and adapter locate the row in its list; this base does not need them.
     */
    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.inflater = LayoutInflater.from(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        onInflateView();

        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(size, size));
        statusView = new ImageView(context);
        statusView.setImageResource(android.R.drawable.stat_notify_error);
        statusView.setVisibility(View.GONE);
        addView(statusView, new LayoutParams(size, size));

        onFindViewById();
        onSetUpView();
        onViewUpdate(message);
    }

    /** Inflates the row's content into this view. */
    protected abstract void onInflateView();

    /** Looks up the views of the content. */
    protected abstract void onFindViewById();

    /** Fills the views from message. */
    protected abstract void onSetUpView();

    /** Shows the send state of msg. */
    protected abstract void onViewUpdate(EMMessage msg);
}
