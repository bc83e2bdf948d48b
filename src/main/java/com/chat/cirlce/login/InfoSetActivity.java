/*
 * Profile setup screen that collects an avatar, nickname, sex, age and province/city, checks them
 * when next is tapped, and passes them to t.updateUserInfo. initViews fills the age list, starts
 * loading regions and hooks up the sex radio group. Region data is read from the region.json asset
 * on a worker thread and then parsed on the handler's thread into two parallel lists that the city
 * picker reads. The avatar goes through showSelectDialog, onActivityResult and t.handImg, and
 * showImgResult stores the returned URL. After a successful update, showUpdateInfo saves the
 * profile locally and moves on.
 */
package com.chat.cirlce.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.GlideEngine;
import com.chat.cirlce.bean.ProvinceBean;
import com.chat.cirlce.mvp.Presenter.InfoPresenter;
import com.chat.cirlce.mvp.View.InfoView;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.chat.cirlce.view.CircleImageView;
import com.chat.cirlce.voice.cache.UserCacheManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class InfoSetActivity extends BaseActivity<InfoPresenter> implements InfoView {
    @BindView(R.id.nick_name)
    EditText mNickName;
    @BindView(R.id.age)
    TextView mAge;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.button_man)
    RadioButton mMan;
    @BindView(R.id.button_woman)
    RadioButton mWomen;
    @BindView(R.id.radio_group)
    RadioGroup mGroup;
    @BindView(R.id.head_cover)
    CircleImageView mHeadCover;
    @BindView(R.id.add)
    ImageView add;

    /**
     * Created by the first showSelectDialog call and kept for later calls.
     */
    private ShareDialog mshareDialog;
    /**
     * Empty until the radio group reports a choice, then "男" or "女". The next-button check treats
     * empty as not chosen.
     */
    private String sex = "";

    private OptionsPickerView pvOptions;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>(); // 省份列表
    /**
     * Parallel to options1Items: entry i holds the city names of province i. Both lists are filled
     * in the same loop so their indices stay aligned.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private OptionsPickerView ageOptions;
    /**
     * Filled by setAgeData with beans built for 10 through 99, which is 90 entries; index 0 is the
     * bean built for 10.
     */
    private ArrayList<ProvinceBean> ageList = new ArrayList<>();
    /**
     * Set only by showImgResult after an upload returns a URL. While it is empty, the next button
     * is blocked.
     */
    private String avator; // 头像
    private String city; // 城市
    private String province; // 省
    private String age; // 年龄

    @Override
    protected void initViews() {
        setTitleName("基本信息");
        setAgeData();
        getRegionData();
        setGroupClick();
    }

    @Override
    protected int getRID() {
        return R.layout.activity_info_set;
    }

    @Override
    protected InfoPresenter getPresenter() {
        return new InfoPresenter(this);
    }

    public void setGroupClick() {
        // The listener checks the chosen button, unchecks the other one and records sex. A checked
        // id other than the two buttons leaves sex unchanged.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.button_man:
                        mMan.setChecked(true);
                        mWomen.setChecked(false);
                        sex = "男";
                        break;
                    case R.id.button_woman:
                        mWomen.setChecked(true);
                        mMan.setChecked(false);
                        sex = "女";
                        break;
                }
            }
        });
    }

    /**
     * This Handler is built without a Looper while the activity is constructed, so handleMessage
     * runs on that thread. The region lists are therefore changed there and not on the loader
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // msg.obj is the whole asset text. Each array element is a province with a
                    // name, a code and an optional city field that holds a JSON array string.
                    List<JSONObject> list = JSON.parseArray((String) msg.obj, JSONObject.class);
                    for (int i = 0; i < list.size(); i++) {
                        String name = list.get(i).getString("name");
                        String code = list.get(i).getString("code");
                        options1Items.add(new ProvinceBean(code, name, "描述部分", "其他数据"));
                        String city = list.get(i).getString("city");
                        // A province with no city data still gets a one-element list with "其他", so
                        // options2Items keeps exactly one entry per parsed province.
                        if (!TextUtils.isEmpty(city)) {
                            List<JSONObject> cityList = JSON.parseArray(city, JSONObject.class);
                            ArrayList<String> cityNameList = new ArrayList<>();
                            for (int g = 0; g < cityList.size(); g++) {
                                String cityName = cityList.get(g).getString("name");
                                cityNameList.add(cityName);
                            }
                            options2Items.add(cityNameList);
                        } else {
                            ArrayList<String> cityNameList = new ArrayList<>();
                            cityNameList.add("其他");
                            options2Items.add(cityNameList);
                        }
                    }
                    // Called once all provinces are parsed.
                    stopDialog();
                    break;
            }
        }
    };

    /**
     * 从本地获取城市数据并转成对象
     */
    public void getRegionData() {
        // The asset is read off the main thread. The result is posted as message what=1, which is
        // the only case the handler acts on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String data = getStates(InfoSetActivity.this);
                Message message = new Message();
                message.what = 1;
                message.obj = data;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 从Asset中读取文件内容
     *
     * @param context 上下文
     * @return json字符串
     */
    public static String getStates(Context context) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // Copies the asset into memory in 4096-byte chunks, then decodes the bytes with the
            // platform default charset.
            inputStream = context.getAssets().open("region.json");
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return new String(outputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed on every path, and a failure while closing is ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    @OnClick({R.id.head_cover, R.id.next, R.id.erea_select, R.id.age_select})
    public void setClick(View view) {
        // head_cover opens the photo dialog, the two select ids build and show a picker, and next
        // validates the form.
        switch (view.getId()) {
            case R.id.head_cover:
                showSelectDialog(view);
                break;
            case R.id.next:
                Log.e("infoset", sex);
                // The checks run in a fixed order: avatar, trimmed nickname, sex, age, then
                // province and city. The first empty value shows its toast and stops the submit.
                if (TextUtils.isEmpty(avator)) {
                    ToastUtil.showShortToast("请选择头像");
                    return;
                }
                String nickName = mNickName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showShortToast("请设置昵称");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtil.showShortToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    ToastUtil.showShortToast("请选择年龄");
                    return;
                }
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
                    ToastUtil.showShortToast("请选择地区");
                    return;
                }
                // Reached only when all six values are non-empty. A successful update comes back
                // through showUpdateInfo.
                t.updateUserInfo(avator, nickName, sex, age, province, city, "2");
                break;
            case R.id.erea_select:
                // The picker is rebuilt on every tap, so it gets the region lists as they are at
                // that moment.
                initOptionPicker();
                pvOptions.show();
                break;
            case R.id.age_select:
                initAgePicker();
                ageOptions.show();
                break;
        }
    }


    /**
     * Builds a two-level picker over options1Items and options2Items. Confirming writes province
     * and city and shows them joined in mCity.
     */
    private void initOptionPicker() {// 条件初始化
        pvOptions = new OptionsPickerBuilder(InfoSetActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If regions have not loaded yet, confirming leaves province and city unset, so
                // next still reports the region as missing.
                if (options1Items.isEmpty()) {
                    return;
                }
                province = options1Items.get(options1).getPickerViewText();
                // The same province index picks the city list. For example, province 3 and city 0
                // read options2Items.get(3).get(0).
                city = options2Items.get(options1).get(option2);
                mCity.setText(province + city);
            }
        }).setTitleText("请选择城市").setContentTextSize(16)//设置滚轮文字大小
                .setDividerColor(Color.parseColor("#EBF1F7"))//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(Color.parseColor("#242424"))
                .setCancelColor(Color.parseColor("#8E9DB0"))
                .setSubmitColor(Color.parseColor("#498EF7"))
                .setTitleColor(Color.parseColor("#242424"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")//设置选择的三级单位
                .setOutSideColor(0xb0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();
        // Passing both lists makes the second wheel show the city list of whichever province is on
        // the first wheel.
        pvOptions.setPicker(options1Items, options2Items);
    }

    /**
     * Single-level picker over ageList. Only the first label, "岁", applies, because setPicker is
     * given one list.
     */
    private void initAgePicker() {// 条件初始化
        ageOptions = new OptionsPickerBuilder(InfoSetActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes ageList directly. Picking index 5 takes the bean built for 15,
                // shows its picker text followed by "岁", and stores that text in age.
                String age1 = ageList.get(options1).getPickerViewText();
                mAge.setText(age1 + "岁");
                age = age1;
            }
        }).setTitleText("请选择年龄").setContentTextSize(16)//设置滚轮文字大小
                .setDividerColor(Color.parseColor("#EBF1F7"))//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(Color.parseColor("#242424"))
                .setCancelColor(Color.parseColor("#8E9DB0"))
                .setSubmitColor(Color.parseColor("#498EF7"))
                .setTitleColor(Color.parseColor("#242424"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("岁", "市", "区")//设置选择的三级单位
                .setOutSideColor(0xb0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)//点击外部dismiss default true
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })

                .build();
        ageOptions.setPicker(ageList);
    }

    public void setAgeData() {
        // i runs from 10 to 99 inclusive, giving 90 beans. The first two constructor arguments are
        // both the number as text.
        for (int i = 10; i < 100; i++) {
            ProvinceBean ageBean = new ProvinceBean("" + i, Integer.toString(i), "这是年龄", "这是年龄");
            ageList.add(ageBean);
        }
    }


    @Override
    public void showBasicResult() {


    }

    @Override
    public void showInvaliteResult() {

    }

    /**
     * Runs after t.updateUserInfo succeeds. It sets infoStatus to 2 and passes
     * InfosSetActivity.class to setIntent. It then stores the trimmed nickname under "nickname",
     * in UidNameUtils keyed by the current uid, and together with avator in UserCacheManager.
     */
    @Override
    public void showUpdateInfo() {
        SharePUtils.getInstance().put("infoStatus", 2);//已填充用户信息
        setIntent(InfosSetActivity.class);
        SharePUtils.getInstance().put("nickname", mNickName.getText().toString().trim());//用户名
        UidNameUtils.getInstance().put(SharePUtils.getInstance().getString("uid"), mNickName.getText().toString().trim());//以uid为key，保存使用者名称
        UserCacheManager.save(SharePUtils.getInstance().getString("uid"), mNickName.getText().toString().trim(), avator);//更新用户数据

    }


    @Override
    public void showAvatorList(List<JSONObject> lists) {

    }

    @Override
    public void showImgResult(String url) {
        avator = url;
        add.setVisibility(View.GONE);
        Glide.with(this).load(avator).into(mHeadCover);
        stopDialog();
        SharePUtils.getInstance().put("headportrait", url);
        UidHeadUtils.getInstance().put(SharePUtils.getInstance().getString("uid"), url);

    }

    public void showSelectDialog(View view) {//弹框
        // A new content view is inflated on every call, but the ShareDialog is constructed only on
        // the first call, with the view inflated then.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_reward_condition, null);
        if (mshareDialog == null)
            mshareDialog = new ShareDialog(contentView, 3);
        TextView time = contentView.findViewById(R.id.time);
        TextView price = contentView.findViewById(R.id.price);
        TextView cancel = contentView.findViewById(R.id.cancel);
        price.setText("拍照");
        time.setText("从手机相册选择");
        // time is relabelled as the album choice and price as the camera choice. Both open a
        // single-image selector with 1:1 cropping and request code 1, which onActivityResult
        // matches.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(InfoSetActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)//是否裁剪
                        .withAspectRatio(1, 1)//裁剪比例
                        .selectionMode(PictureConfig.SINGLE)//选择模式
                        .forResult(1);
                mshareDialog.dismissDialog();
            }
        });
        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PictureSelector.create(InfoSetActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)//是否裁剪
                        .withAspectRatio(1, 1)//裁剪比例
                        .selectionMode(PictureConfig.SINGLE)//选择模式
                        .forResult(1);
                mshareDialog.dismissDialog();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mshareDialog.dismissDialog();
            }
        });
        mshareDialog.showDialog(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so a cancelled pick does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                // Uses the cropped file path, since both selectors enable cropping. Each item
                // starts a t.handImg call and shows the dialog that showImgResult later stops.
                File file = new File(localMedia.getCutPath());
                t.handImg(file);
                showDialog();
            }
        }
    }
}
