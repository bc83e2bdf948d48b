/*
 * Base for screens that pair a fragment with a presenter of type T. onCreateView inflates the
 * layout from getRID, binds ButterKnife, finds the optional status-bar spacer and empty-state
 * views, builds the presenter, and only then calls initViews, so subclasses can rely on t and
 * mContext there. onResume sets up the status bar through ImmersionBar. The class also offers
 * navigation helpers that pass ids as "key_id", "extra_id" and "type" extras, a lazily built
 * loading dialog, keyboard and focus helpers, and a process-wide double-click guard.
 */
package com.chat.cirlce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.util.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    /**
     * Kept so that initViews, which gets no bundle, can still read the restored state.
     */
    Bundle savedInstanceState;
    private Unbinder unbinder;
    public View view;
    private TextView mNoContent;
    public T t;
    public Context mContext;
    private View title_top;
    private LinearLayout nosoucre;
    /**
     * Static, so both values are shared by every subclass instance: a click in one fragment also
     * throttles clicks in another.
     */
    protected static long continuity = 1000;
    protected static long lastClickTime = 0L;
    private InputMethodManager inputManager;
    // 捕获各类事件，相当于EventBus
    protected OnEventCallback onEventCallback;
    private ImmersionBar mImmersionBar;
    protected LoadingDialog loadingDialog;
    /**
     * False until the first onResume, which routes through the overridable initImmersion; later
     * resumes reapply the config directly.
     */
    private boolean mInitialize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // The inflated view is kept, so a second onCreateView on the same instance reuses it
        // instead of inflating again.
        if (view == null) {
            view = inflater.inflate(getRID(), null);
        }
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        title_top = view.findViewById(R.id.title_top);
        nosoucre = (LinearLayout) view.findViewById(R.id.no_source);
        mNoContent = (TextView) view.findViewById(R.id.no_content);
        if (title_top != null) {
            // The spacer is sized to the status bar so content starts below it; layouts without
            // R.id.title_top skip this.
            title_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(getActivity())));
        }
        // Created before initViews so subclass setup code can already call the presenter.
        t = getPresenter();
        inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mInitialize) {
            mInitialize = true;
            initImmersion();
        } else if (isStatusBarEnabled()) {
            // Each later resume builds and applies a new config, replacing mImmersionBar.
            statusBarConfig().init();
        }
    }

    protected void initImmersion(){
        if (isStatusBarEnabled()) {
            statusBarConfig().init();
        }
    }
    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean statusBarDarkFont() {
        return true;
    }

    /**
     * Returns null until statusBarConfig has run at least once.
     */
    protected ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }
    private ImmersionBar statusBarConfig() {
        return mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(statusBarDarkFont())
                .keyboardEnable(true);
    }

    public int getStatusBarHeight(Activity activity) {
        int result = 0;
        // If the system dimension is not found, resourceId is 0 and the height stays 0, collapsing
        // the spacer.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void startIntent(Class SelectActivity) {
        Intent intent = new Intent(getActivity(), SelectActivity);
        getActivity().startActivity(intent);
    }

    public void startIntent(Class SelectActivity, String id) {
        Intent intent = new Intent(getActivity(), SelectActivity);
        intent.putExtra("key_id", id);
        getActivity().startActivity(intent);
    }

    public void setIntentToCircleDetail(Class SelectActivity, String id, int types) {
        Intent intent = new Intent(getActivity(), SelectActivity);
        intent.putExtra("key_id", id);
        intent.putExtra("type", types);
        startActivity(intent);
    }

    public void startIntent(Class SelectActivity, String id, String circleId) {

        Intent intent = new Intent(getActivity(), SelectActivity);
        intent.putExtra("key_id", id);
        intent.putExtra("extra_id", circleId);
        getActivity().startActivity(intent);
    }

    public void setIntentToTopicDetail(Class SelectActivity, String id, String circleid, int type) {
        Intent intent = new Intent(getActivity(), SelectActivity);
        intent.putExtra("key_id", id);
        intent.putExtra("extra_id", circleid);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }

    protected abstract T getPresenter();

    /**
     * No-op by default; subclasses override it to receive data.
     */
    public void setData(Object doc) {

    }

    protected abstract int getRID();

    /**
     * 初始化
     */

    protected abstract void initViews(View view);


    /**
     * 事件回调接口。
     * 捕获各类事件，相当于EventBus
     */
    public interface OnEventCallback {
        void onEvent(int eventId, Object... data);
    }

    /**
     * 显示等待
     */
    public void showDialog() {
        // The first overload called decides how the dialog is built; a later showDialog(text)
        // reuses it without changing its text, so use setMsg for that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.loadingdialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), text);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏等待
     */
    public void stopDialog() {
        if (loadingDialog != null) {
            // Only dismissed, not cleared, so the next showDialog reuses the same instance.
            loadingDialog.dismiss();
        }
    }

    public void setMsg(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setLoadMsg(msg);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // Compares the whole softInputMode field, so a mode such as STATE_HIDDEN combined with
        // ADJUST_RESIZE does not match and hiding still proceeds.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // The keyboard is hidden through the focused view's window token; with no focused view
            // nothing happens.
            if (getActivity().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
    }

    /**
     * 事件监听
     */

    public void setOnEventCallback(OnEventCallback onEventCallback) {
        this.onEventCallback = onEventCallback;
    }

    public void setFoucurs(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public void setNosourceVisible(boolean isVisible) {
        // Only layouts that contain R.id.no_source have this view; otherwise the call does
        // nothing.
        if (nosoucre != null) {
            if (isVisible) {
                nosoucre.setVisibility(View.VISIBLE);
            } else {
                nosoucre.setVisibility(View.GONE);

            }
        }
    }

    public void setNoContent(String reason) {
        if (mNoContent != null) {
            mNoContent.setText(reason);
        }
    }

    /**
     * With continuity 1000: a click at 5000 returns false and stores 5000; one at 5600 returns
     * true and leaves 5000 stored; one at 6100 returns false. Rejected clicks never extend the
     * window.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) < continuity) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
