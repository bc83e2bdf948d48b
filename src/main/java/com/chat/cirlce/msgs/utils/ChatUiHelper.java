package com.chat.cirlce.msgs.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.cirlce.msgs.widget.RecordButton;
import com.chat.cirlce.view.MyGridView;

/**
 * The input panel of a chat screen. Binds the views the screen hands it and switches between
 * them: the keyboard, the emoji panel and the "+" panel (both inside the bottom layout, one at a
 * time), and the hold-to-talk button in place of the text field. The send button shows only while
 * there is text to send, the "+" button otherwise. While the keyboard and a panel swap places the
 * message list keeps its height, so it does not jump.
 */
public class ChatUiHelper {

    /** Emoji offered by the emoji panel; the last cell of the panel deletes. */
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F,
            0x1F612, 0x1F614, 0x1F622, 0x1F62D, 0x1F620, 0x1F621, 0x1F631, 0x1F633,
            0x1F634, 0x1F637, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F44C, 0x1F389,
            0x1F339, 0x1F381, 0x1F382, 0x2764, 0x1F494, 0x1F31E, 0x1F319};
    private static final String DELETE = "\u232B";

    private final Activity mActivity;
    private final InputMethodManager mInputManager;

    private LinearLayout mContentLayout;
    private Button mSendButton;
    private EditText mEditText;
    private ViewGroup mBottomLayout;
    private LinearLayout mEmojiLayout;
    private LinearLayout mAddLayout;
    private ImageView mAddButton;
    private ImageView mEmojiButton;
    private RecordButton mAudioButton;

    private boolean mContentLocked;
    private int mSavedHeight;
    private float mSavedWeight;

    private ChatUiHelper(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window shrinks above the keyboard, so the last messages stay in sight.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    /**
     * The layout above the input row (the message list).
     */
    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    public ChatUiHelper bindttToSendButton(Button sendButton) {
        mSendButton = sendButton;
        refreshSendButton();
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener((v, event) -> {
            // Tapping the field while a panel is open swaps the panel for the keyboard.
            if (event.getAction() == MotionEvent.ACTION_UP && isBottomShown()) {
                lockContentHeight();
                hideBottomLayout(true);
                unlockContentHeightDelayed();
            }
            return false;
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSendButton();
            }
        });
        refreshSendButton();
        return this;
    }

    /**
     * The layout holding the emoji panel and the "+" panel.
     */
    public ChatUiHelper bindBottomLayout(ViewGroup bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        mAddButton.setOnClickListener(v -> togglePanel(mAddLayout, mEmojiLayout));
        refreshSendButton();
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        mEmojiButton = emojiButton;
        mEmojiButton.setOnClickListener(v -> togglePanel(mEmojiLayout, mAddLayout));
        return this;
    }

    /**
     * The hold-to-talk button; hidden until the voice switch is tapped.
     */
    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        mAudioButton = audioButton;
        mAudioButton.setVisibility(View.GONE);
        return this;
    }

    /**
     * The switch between typing and talking.
     */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        audioIv.setOnClickListener(v -> {
            if (isAudioMode()) {
                mAudioButton.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                showSoftInput();
            } else {
                mAudioButton.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.GONE);
                hideBottomLayout(false);
                hideSoftInput();
            }
            refreshSendButton();
        });
        return this;
    }

    /**
     * Fills the emoji panel: a tap puts the emoji at the cursor, the last cell deletes backwards.
     */
    public ChatUiHelper bindEmojiData() {
        final String[] items = new String[EMOJI.length + 1];
        for (int i = 0; i < EMOJI.length; i++) {
            items[i] = new String(Character.toChars(EMOJI[i]));
        }
        items[EMOJI.length] = DELETE;

        MyGridView grid = new MyGridView(mActivity);
        grid.setNumColumns(8);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(parent.getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
                    cell.setPadding(0, padding, 0, padding);
                }
                cell.setText(items[position]);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (position == EMOJI.length) {
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                Editable text = mEditText.getText();
                int start = Math.max(0, mEditText.getSelectionStart());
                int end = Math.max(0, mEditText.getSelectionEnd());
                text.replace(Math.min(start, end), Math.max(start, end), items[position]);
            }
        });
        mEmojiLayout.addView(grid, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Closes the bottom panel; with showSoftInput the keyboard opens in its place.
     */
    public void hideBottomLayout(boolean showSoftInput) {
        if (isBottomShown()) {
            mBottomLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
    }

    /**
     * Opens panel (closing the other one), or, when panel is already open, gives the keyboard back.
     */
    private void togglePanel(View panel, View other) {
        if (isBottomShown() && panel.getVisibility() == View.VISIBLE) {
            lockContentHeight();
            hideBottomLayout(true);
            unlockContentHeightDelayed();
            return;
        }
        if (isAudioMode()) {
            mAudioButton.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            refreshSendButton();
        }
        panel.setVisibility(View.VISIBLE);
        if (other != null) {
            other.setVisibility(View.GONE);
        }
        if (isBottomShown()) {
            return;
        }
        if (isSoftInputShown()) {
            lockContentHeight();
            mBottomLayout.setVisibility(View.VISIBLE);
            hideSoftInput();
            unlockContentHeightDelayed();
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean isBottomShown() {
        return mBottomLayout != null && mBottomLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isAudioMode() {
        return mAudioButton != null && mAudioButton.getVisibility() == View.VISIBLE;
    }

    /**
     * The keyboard is taken to be open when the visible part of the window is more than a quarter
     * shorter than the window.
     */
    private boolean isSoftInputShown() {
        View root = mActivity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        return height > 0 && height - visible.bottom > height / 4;
    }

    private void refreshSendButton() {
        boolean canSend = mEditText != null && !isAudioMode() && mEditText.getText().toString().trim().length() > 0;
        if (mSendButton != null) {
            mSendButton.setVisibility(canSend ? View.VISIBLE : View.GONE);
        }
        if (mAddButton != null) {
            mAddButton.setVisibility(canSend ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fixes the message list at its current height while the keyboard and a panel swap places.
     */
    private void lockContentHeight() {
        if (mContentLocked || mContentLayout == null
                || !(mContentLayout.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
        mSavedHeight = params.height;
        mSavedWeight = params.weight;
        params.height = mContentLayout.getHeight();
        params.weight = 0;
        mContentLayout.setLayoutParams(params);
        mContentLocked = true;
    }

    private void unlockContentHeightDelayed() {
        if (!mContentLocked) {
            return;
        }
        mEditText.postDelayed(() -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
            params.height = mSavedHeight;
            params.weight = mSavedWeight;
            mContentLayout.setLayoutParams(params);
            mContentLocked = false;
        }, 200);
    }
}
