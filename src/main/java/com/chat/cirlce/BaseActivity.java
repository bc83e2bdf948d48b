/*
 * Base activity that every screen here extends, supplying a shared title bar, loading dialog,
 * navigation helpers and keyboard handling. onCreate inflates the subclass layout from getRID,
 * applies the status bar style, binds ButterKnife views and registers the activity with AppManger,
 * which removes it again in onDestroy. It then looks up optional title and empty-state views,
 * obtains the presenter and only then calls initViews, so subclasses can use both. Launch helpers
 * put values under the extra keys "key_id", "uid", "extra_id", "type" and "cir_id", and the
 * getters read the first, second and fourth of these back.
 */
package com.chat.cirlce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.AppManger;
import com.chat.cirlce.api.GlideEngine;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.util.LoadingDialog;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.voice.service.VoiceFloatingService;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

/**
 * T is the presenter type that getPresenter returns into field t; the class is its own click
 * listener so the title back and right views route into onClick.
 */
public abstract class BaseActivity<T extends BasePresenter>
        extends AppCompatActivity implements View.OnClickListener {

    /**
     * Requested together by requestPermisson under REQUEST_EXTERNAL_STORAGE, although only the
     * write permission decides whether the request is made at all.
     */
    protected static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };
    //请求状态码
    protected static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Static, so it is shared by every activity in the process: a click accepted on one screen
     * throttles clicks on another for the next window.
     */
    protected static long lastClickTime = 0;
    /**
     * Throttle window for isFastClick in milliseconds, here one second.
     */
    protected static long continuity = 1000;
    /**
     * Stored after initImmersion but before initViews, so subclasses can read it inside initViews.
     */
    public Bundle savedInstanceState;
    /**
     * Created lazily by the first showDialog call and reused afterwards; stopDialog only dismisses
     * it.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Assigned from getPresenter in onCreate before initViews runs.
     */
    public T t;

    /**
     * These views are null when the subclass layout lacks the matching ids; onCreate checks the
     * back, right-title and top views before touching them.
     */
    public LinearLayout mtitleback;
    public TextView mtitlename;
    private TextView mtitleright;
    private ImageView mRightImg;
    private View title_top;
    private LinearLayout nosoucre;
    private TextView mNoContent;
    private Context context;
    private ImmersionBar mImmersionBar;
    /**
     * Same value as REQUEST_EXTERNAL_STORAGE, but picker results arrive in onActivityResult and
     * permission answers in onRequestPermissionsResult, so the two do not meet.
     */
    public final int PHOTO_REQUEST_CODE = 1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and every findViewById below, which look up views in
        // this layout.
        setContentView(getRID());
        initImmersion();
        this.savedInstanceState = savedInstanceState;
        ButterKnife.bind(this);
        // Pairs with removeActivity in onDestroy so AppManger keeps only living activities.
        AppManger.getAppManager().addActivity(this);

        context = this;

        nosoucre = findViewById(R.id.no_source);
        mNoContent = findViewById(R.id.no_content);

        mtitleback = findViewById(R.id.title_back);
        mtitlename = findViewById(R.id.title_name);
        mtitleright = findViewById(R.id.right_title);
        mRightImg = findViewById(R.id.right_img);



        title_top = findViewById(R.id.title_top);
        // Sizes the spacer view to the status bar height, e.g. a 63 px status bar gives a 63 px
        // tall full-width title_top; when the height cannot be found it becomes 0.
        if (title_top != null) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                     BaseActivity.this.getStatusBarHeight(BaseActivity.this));
            title_top.setLayoutParams(layoutParams);
        }

        // Created before initViews so subclass setup code can call the presenter through t.
        t = getPresenter();


        initViews();

        // Attached after initViews, so a listener a subclass sets on these views in initViews is
        // replaced by this one.
        if (mtitleback != null) {
            mtitleback.setOnClickListener(this);
        }
        if (mtitleright != null) {
            mtitleright.setOnClickListener(this);
        }
    }

    protected abstract int getRID();

    protected abstract T getPresenter();

    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        // Unregisters from AppManger before the framework tears the activity down.
        removeActivity();
        super.onDestroy();

    }

    private void removeActivity() {
        AppManger.getAppManager().removeActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume of any screen asks the floating voice window to show, and every pause asks
        // it to hide; the broadcasts stay inside this process through LocalBroadcastManager.
        showFloatingView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissFloatingView();
    }

    /**
     * 隐藏应用外的悬浮窗
     */
    private void dismissFloatingView() {
        // Nothing is sent unless VoiceFloatingService reports it has started.
        if (VoiceFloatingService.isStart) {
            LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(new Intent("action_dismiss_floating"));
        }

    }

    /**
     * 展示应用外的悬浮窗
     */
    private void showFloatingView() {
        if (VoiceFloatingService.isStart) {
            LocalBroadcastManager.getInstance(BaseActivity.this).sendBroadcast(new Intent("action_show_floating"));
        }

    }


    /**
     * 子类复写是否显示栏为黑色字体
     */
    protected boolean isStatusBarDarkFont() {
        // Default dark status bar text; read once in createStatusBarConfig during onCreate.
        return true;
    }

    /**
     * 子类复写是否默认初始化沉浸式
     */
    protected boolean isStatusBarEnabled() {
        // Returning false skips initImmersion, which leaves mImmersionBar null and
        // getStatusBarConfig returning null.
        return true;
    }

    /**
     * 设置标题
     *
     * @param titleName
     */
    public void setTitleName(String titleName) {
        // A null or empty title is ignored and the previous text stays.
        if (!TextUtils.isEmpty(titleName)) {
            mtitlename.setText(titleName);
        }
    }

    /**
     * 设置标题栏右侧的文字
     *
     * @param titlename
     */
    public void setTitleRight(String titlename) {
        // Only non-empty text shows the view; passing an empty string does not hide it again.
        if (!TextUtils.isEmpty(titlename)) {
            mtitleright.setText(titlename);
            mtitleright.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置标题栏右侧的图片
     *
     * @param resID
     */
    public void setmRightImg(int resID) {
        // Skipped when the layout has no right_img view.
        if (mRightImg != null) {
            mRightImg.setVisibility(View.VISIBLE);
            mRightImg.setImageResource(resID);
        }


    }


    /**
     * Starts the activity with no extras, so the getters below return null, or 2 from getType.
     */
    public void setIntent(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    public void setIntentFoResult(Class activity) {
        Intent intent = new Intent(this, activity);
        // Every for-result helper uses request code 99, so onActivityResult cannot tell them apart
        // by code.
        startActivityForResult(intent, 99);
    }

    public void setIntentWithValue(Class activity, String key_id) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        startActivity(intent);
    }

    /**
     * The second value goes under "extra_id", which getParam2 does not read; it reads "uid".
     */
    public void setIntentWithExtra(Class activity, String key_id,String extra) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        intent.putExtra("extra_id",extra);
        startActivity(intent);
    }

    public void setIntentWithValueForResult(Class activity, String key_id) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        startActivityForResult(intent, 99);
    }

    public void setIntentWithValueForResult2(Class activity, String key_id,String uid) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        intent.putExtra("uid",uid);
        startActivityForResult(intent, 99);
    }
    public void setIntentWithValue(Class activity, String key_id,String uid) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        intent.putExtra("uid",uid);
        startActivity(intent);
    }

    /**
     * The uid argument is stored under "extra_id", not "uid".
     */
    public void setIntentToTopicDetail(Class activity,String key_id,String uid,int type) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        intent.putExtra("extra_id",uid);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    public void setIntentToCircleDetail(Class activity,String key_id,int type) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * "cir_id" has no getter in this class; the target reads it itself.
     */
    public void setIntentWithCirId(Class activity,String key_id,String cirId) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        intent.putExtra("cir_id",cirId);
        startActivity(intent);
    }

    public void setIntentWithValue(Class activity,String key_id,int type) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("key_id", key_id);
        intent.putExtra("type",type);
        startActivity(intent);
    }
    //获取传值的数据
    public String getKeyId() {
        return getIntent().getStringExtra("key_id");
    }

    /**
     * Reads the same "key_id" extra as getKeyId.
     */
    public String getParam1(){
        return getIntent().getStringExtra("key_id");
    }

    public String getParam2(){
        return getIntent().getStringExtra("uid");
    }

    public int getType(){
        // Falls back to 2 when no "type" extra was put, e.g. for a screen opened by
        // setIntentWithValue(Class, String).
        return getIntent().getIntExtra("type",2);
    }


    /**
     * 菊花
     */
    public void showDialog() {
        // Reuses the existing dialog; show is skipped while it is already visible so it is not
        // shown twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.loadingdialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }



    /**
     * 显示进度条
     */
    public void showDialog(String msg) {
        // The message is used only when the dialog is first created; if a dialog already exists,
        // msg is ignored and setMsg has to be used instead.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void stopDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 改变加载dialog的提示语
     *
     * @param msg
     */
    public void setMsg(String msg) {
        // Does nothing before the first showDialog call has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.setLoadMsg(msg);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the write permission is checked again; grantResults is not read.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Uses the context field set in onCreate.
                ToastUtil.getInstance()._short(context, "权限被拒绝,功能可能无法正常使用!");
            }
        }

    }

    @Override
    public void onClick(View view) {
        // right_title is also routed here but falls into default, so subclasses must override
        // onClick to react to it.
        switch (view.getId()) {
            //标题栏返回
            case R.id.title_back:
                finish();
                break;

            default:
                break;
        }

    }


    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Activity context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier(
                 "status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the name is unknown, so the method then returns 0 instead
        // of calling getDimensionPixelSize.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(
                resourceId) : 0;
    }

    protected void initImmersion() {
        if (isStatusBarEnabled()) {
            // init applies the builder that createStatusBarConfig kept in mImmersionBar.
            createStatusBarConfig().init();
        }
    }

    protected ImmersionBar createStatusBarConfig() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont());
        return mImmersionBar;
    }

    /**
     * 获取沉浸式对象
     *
     * @return
     */
    public ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }


    /**
     * 监听输入框变化
     *
     * @param editText
     */
    public void  setTextChange(EditText editText, TextView btn_register) {
        // Each call adds another watcher, and the button keeps its current style until the first
        // edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deleting the last character gives length 0 here and turns the button grey;
                // afterTextChanged then sees 0 and does nothing.
                if (s.toString().length() <= 0) {
                    setClickColor(btn_register, false);
                    textNochange();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "a" gives length 1, which onTextChanged ignores and this branch turns
                // into the yellow, clickable style.
                if (editable.length() > 0) {
                    setClickColor(btn_register, true);
                    textChange();

                }
            }
        });
    }

    /**
     * Hooks left empty for subclasses, called when the watched field becomes non-empty or empty.
     */
    public void textChange(){}

    public void textNochange(){}

    /**
     * Yellow background with dark text marks the enabled state and grey with light text the
     * disabled one; only the look changes, not setEnabled.
     */
    public void setClickColor(TextView textView, boolean isClick) {
        if (isClick) {
            textView.setBackgroundResource(R.drawable.shape_yellow_radius);
            textView.setTextColor(getResources().getColor(R.color.color_242424));
        } else {
            textView.setBackgroundResource(R.drawable.shape_grey_radius);
            textView.setTextColor(getResources().getColor(R.color.color_8e9db0));

        }
    }

    /**
     * The results arrive in onActivityResult with PHOTO_REQUEST_CODE.
     */
    public void takePicture(int num) {
        //选择相册
        if (num==9) {
            // num 9 opens images and videos together, up to nine items with at most one video of
            // 180 seconds and a larger file size limit.
            PictureSelector.create(BaseActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(num)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .minVideoSelectNum(1)
                    .queryMaxFileSize(100)
                    .videoMaxSecond(180)
                    .recordVideoSecond(180)
                    .isGif(true)
                    .forResult(PHOTO_REQUEST_CODE);
        }else if (num==1){
            // num 1 opens single-image mode.
            PictureSelector.create(BaseActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .queryMaxFileSize(10)
                    .selectionMode(PictureConfig.SINGLE)
                    .isGif(true)
                    .forResult(PHOTO_REQUEST_CODE);
        }else {
            // Any other num allows up to num images, e.g. 3 lets the user pick one to three
            // images.
            PictureSelector.create(BaseActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(num)
                    .minSelectNum(1)
                    .isGif(true)
                    .queryMaxFileSize(10)
                    .forResult(PHOTO_REQUEST_CODE);
        }

    }


    public void setNoContent(String s) {
        if (mNoContent!=null) {
            mNoContent.setText(s);
        }

    }

    /**
     * Replaced by each showTypeDialog call; the click handlers dismiss whatever dialog the field
     * holds at click time.
     */
    ShareDialog mTypeDialog;
    public void showTypeDialog(List<JSONObject> cirList, View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_circle_type, null);
        LinearLayout create = contentView.findViewById(R.id.circle_create_type);
        TextView cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeDialog.dismissDialog();
            }
        });
        // One row per entry with the entry's dicName; the divider is hidden on the last row only,
        // e.g. with three entries only the row at index 2 loses it.
        for (int i = 0; i < cirList.size(); i++) {
            View itemView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.item_circle_createtype, null);
            TextView type_name = itemView.findViewById(R.id.type_name);
            type_name.setText(cirList.get(i).getString("dicName"));
            create.addView(itemView);
            View line = itemView.findViewById(R.id.line);
            if (i==cirList.size()-1) {
                line.setVisibility(View.GONE);
            }
            // The tag holds the list index, so the shared click code reads dicName and dicId back
            // from cirList.
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int index = (int) view.getTag();
                    String name = cirList.get(index).getString("dicName");
                    String dicId = cirList.get(index).getString("dicId");

                    // Passes the chosen dicName and dicId to the subclass hook before the dialog
                    // closes.
                    showTypeSelect(name,dicId);
                    mTypeDialog.dismissDialog();
                }
            });
        }
        mTypeDialog = new ShareDialog(contentView, 3);
        mTypeDialog.showDialog(view);
    }

    /**
     * Empty hook; subclasses override it to receive the chosen type name and id.
     */
    public void showTypeSelect(String s,String cityId) {

    }


    /**
     * 获取焦点
     * @param editText
     */
    public void  setFoucurs(View editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }


    /**
     * 判断用户是否具有操作权限
     * @param uid1
     * @param uid2
     */
    public boolean checkUserIdentity(String uid1,String uid2) {
        // True only when uid1 is non-empty and equals uid2; a null or empty uid1 gives false even
        // if uid2 matches.
        if (!TextUtils.isEmpty(uid1)&&uid1.equals(uid2)) {
            return true;
        }

        return false;
    }

    public void setNosourceVisible(boolean flag){
        if (nosoucre!=null) {
            if (flag) {
                nosoucre.setVisibility(View.VISIBLE);
            }else {
                nosoucre.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Synchronized on the class because lastClickTime is static. With clicks at 5000, 5600 and
     * 6100 ms the results are false, true, false, since a blocked click does not move
     * lastClickTime.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < continuity) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * On every touch-down the keyboard is hidden when an EditText has focus and the touch lands
     * outside it; the event is still dispatched as usual.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Bounds are strict, so with an EditText at left 40 and width 200 a touch at x = 40
            // counts as outside and hides the keyboard.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }

        // Focus on anything other than an EditText never hides the keyboard here.
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A view with no window token gives null, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Runs only for touches no view consumed; while something has focus it returns the
     * keyboard-hide result instead of calling super.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null)
            //点击空白位置 隐藏软键盘
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    /**
     * 用于检测当前应用是否获取到SD卡的读写权限
     */
    protected void requestPermisson() {
        // Checks only the write permission; when that is missing, all four permissions are
        // requested and the answer reaches onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(BaseActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BaseActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }







}
