/*
 * Shows and edits the signed-in user's profile, looked up by the uid stored in SharePUtils.
 * initViews loads the province/city list on a background thread, fills the age and sex lists, and
 * requests the profile. showUserInfo fills the labels and copies the nickname and head image into
 * the name, head and user caches. Each edit goes back through t.updateUserInfo. The address comes
 * from a two-level picker. The head image comes from a cropped picture that handImg uploads first,
 * and the nickname from SetNickNameActivity. showUpdateInfo reloads the profile after each change.
 */
package com.chat.cirlce.center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.GlideEngine;
import com.chat.cirlce.bean.ProvinceBean;
import com.chat.cirlce.mvp.Presenter.MyPresenter;
import com.chat.cirlce.mvp.View.MyView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.chat.cirlce.view.RoundImageView;
import com.chat.cirlce.voice.cache.UserCacheManager;
import com.chat.cirlce.voice.entities.ChatRoom;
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

public class MyInfoActivity extends BaseActivity<MyPresenter> implements MyView {


    /**
     * These views are set by the generated ViewBinder and cleared on unbind.
     */
    RoundImageView mIvHeadImg;
    TextView mTvNickName;
    TextView mTvUserId;
    TextView mTvUserSex;
    TextView mTvuserAge;
    TextView mTvUserAddress;


    /**
     * pvOptions is rebuilt on every address tap by initOptionPicker.
     */
    private OptionsPickerView pvOptions;
    private OptionsPickerView ageOptions;
    private OptionsPickerView sexOptions;
    private ShareDialog mshareDialog;
    /**
     * These two lists are parallel, and the handler fills them: entry i of options2Items holds the
     * city names of province i in options1Items.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * ageList holds the ages 10 to 99, and sexList holds two entries.
     */
    private ArrayList<ProvinceBean> ageList = new ArrayList<>();
    private ArrayList<ProvinceBean> sexList = new ArrayList<>();




    @Override
    protected void initViews() {
        setTitleName("详细资料");
        getRegionData();
        setAgeData();
        setSexData();
        // The labels are filled from the reply in showUserInfo.
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));




    }

    @Override
    protected int getRID() {
        return R.layout.activity_my_info;
    }

    @Override
    protected MyPresenter getPresenter() {
        return new MyPresenter(this);
    }

    public void setClick(View view) {
        switch (view.getId()) {

            case R.id.iv_user_head:
                showSelectDialog(view);
                break;
            case R.id.v_edit_nick_name:
                // The current nickname is passed along. onActivityResult reloads the profile when
                // it gets request code 99 with result code 99.
                setIntentWithValueForResult(SetNickNameActivity.class, mTvNickName.getText().toString());
                break;
            case R.id.v_edit_address:
                // The picker is rebuilt so that it reads the lists as they are now. If the region
                // data has not arrived yet, both levels are empty.
                initOptionPicker();
                pvOptions.show();
                break;
        }
    }

    /**
     * Reads assets/region.json fully into memory. Any exception makes it return null. Both streams
     * are closed in finally, and errors while closing are ignored.
     */
    public static String getStates(Context context) {
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            is = context.getAssets().open("region.json");
            int len = -1;
            baos = new ByteArrayOutputStream();
            // The file is copied in 4096-byte chunks until read returns -1 at the end of the
            // stream.
            byte[] buf = new byte[4096];
            String a = "";
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            // This String constructor decodes the bytes with the platform's default charset.
            a = new String(baos.toByteArray());
            return a;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * 将省市数据转换成集合
     */
    public void getRegionData() {
        // The asset is read off the main thread. The text is posted with what = 1 to handler,
        // which parses it on the thread that owns handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String stat = getStates(MyInfoActivity.this);
                Message message = new Message();
                message.what = 1;
                message.obj = stat;
                handler.sendMessage(message);
            }
        }).start();
    }


    /**
     * 地址选择
     */
    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= options1Items.size() || options1 >= options2Items.size()) {
                    return;
                }
                String tx = options1Items.get(options1).getPickerViewText();
                String ty = options2Items.get(options1).get(option2);
                // Only the fifth and sixth arguments, province and city, are non-null here.
                t.updateUserInfo(null, null, null, null,tx, ty, null);
            }
        })
                .setTitleText("请选择城市")
                .setContentTextSize(16)
                .setDividerColor(Color.parseColor("#EBF1F7"))//设置分割线的颜色
                .setSelectOptions(0, 1)//设置默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#242424"))
                .setCancelColor(Color.parseColor("#8E9DB0"))
                .setSubmitColor(Color.parseColor("#498EF7"))
                .setTitleColor(Color.parseColor("#242424"))
                .isRestoreItem(true)//切换面板是否还原上一个面板的选中项（默认为false）
                .isCenterLabel(false) //是否只显示中间的label名称
                .setLabels("", "", "")//设置选择的三级单位
                .setOutSideColor(0xB0000000)//设置外部遮罩颜色
                .setOutSideCancelable(false)// 点击外部不消失
                .build();
        pvOptions.setPicker(options1Items, options2Items);// 设置二级联动效果
    }


    private void initAgePicker() {
        ageOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String ageItm = ageList.get(options1).getPickerViewText();
                // The age goes in the fourth argument.
                t.updateUserInfo(null, null, null, ageItm,null, null, null);
            }
        })
                .setTitleText("请选择年龄")
                .setContentTextSize(16)
                .setDividerColor(Color.parseColor("#EBF1F7"))//设置分割线的颜色
                .setSelectOptions(0, 1)//设置默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#242424"))
                .setCancelColor(Color.parseColor("#8E9DB0"))
                .setSubmitColor(Color.parseColor("#498EF7"))
                .setTitleColor(Color.parseColor("#242424"))
                .isRestoreItem(true)//切换面板是否还原上一个面板的选中项（默认为false）
                .isCenterLabel(false) //是否只显示中间的label名称
                .setLabels("岁", "市", "区")//设置选择的三级单位
                .setOutSideColor(0xB0000000)//设置外部遮罩颜色
                .setOutSideCancelable(false)// 点击外部不消失
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {//设置联动时触发的事件
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })

                .build();
        ageOptions.setPicker(ageList);
    }

    private void initSexPicker() {
        sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sex = sexList.get(options1).getPickerViewText();
                // The sex goes in the third argument.
                t.updateUserInfo(null, null,sex,null, null, null, null);
            }
        })
                .setTitleText("请选择性别")
                .setContentTextSize(16)
                .setDividerColor(Color.parseColor("#EBF1F7"))//设置分割线的颜色
                .setSelectOptions(0, 1)//设置默认选中项

                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#242424"))
                .setCancelColor(Color.parseColor("#8E9DB0"))
                .setSubmitColor(Color.parseColor("#498EF7"))
                .setTitleColor(Color.parseColor("#242424"))
                .isRestoreItem(true)//切换面板是否还原上一个面板的选中项（默认为false）
                .isCenterLabel(false) //是否只显示中间的label名称
                .setLabels("", "", "")//设置选择的三级单位
                .setOutSideColor(0xB0000000)//设置外部遮罩颜色
                .setOutSideCancelable(false)// 点击外部不消失
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {//设置联动时触发的事件
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })

                .build();
        sexOptions.setPicker(sexList);
    }

    public void setAgeData() {
        // This yields 90 entries. For each, the age number as a string serves as both the first
        // and second constructor arguments.
        for (int i = 10; i < 100; i++) {
            ProvinceBean bean = new ProvinceBean("" + i, Integer.toString(i), "这是年龄", "这是年龄");
            ageList.add(bean);
        }

    }

    public void setSexData() {
        ProvinceBean bean = new ProvinceBean("男", "男", "", "");
        sexList.add(bean);
        ProvinceBean bean1 = new ProvinceBean("女", "女", "", "");
        sexList.add(bean1);
    }



    @Override
    public void showUserInfo(JSONObject resultData) {

        // The reply must hold a "userinfo" object. Without it, object is null and the next line
        // fails.
        JSONObject object = resultData.getJSONObject("userinfo");
        Log.e("headportrait", object.getString("headportrait") + "====");
        GlideLoaderUtil.LoadCircleImage(this, object.getString("headportrait"), mIvHeadImg);
        // The nickname and head image are cached under the current uid so other screens can
        // resolve them.
        UidNameUtils.getInstance().put(SharePUtils.getInstance().getString("uid"), object.getString("nickname"));
        UidHeadUtils.getInstance().put(SharePUtils.getInstance().getString("uid"), object.getString("headportrait"));
        UserCacheManager.save(SharePUtils.getInstance().getString("uid"), object.getString("nickname"), object.getString("headportrait"));
        mTvNickName.setText(object.getString("nickname"));
        mTvUserId.setText(object.getString("userid"));
        mTvUserSex.setText(object.getString("sex"));
        mTvuserAge.setText(object.getString("age"));
        // The address is shown as province-city. A missing field shows as "null", for example
        // "null-null".
        mTvUserAddress.setText(object.getString("province") + "-" + object.getString("city"));
    }



    @Override
    public void showUpdateInfo() {
        ToastUtil.showShortToast("修改成功");
        // The profile is reloaded so the labels show what the server stored.
        t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
    }

    @Override
    public void showImgResult(String resultData) {
        // The uploaded image result is sent as the first argument to updateUserInfo. It is also
        // saved locally under "headportrait" and in the head cache.
        t.updateUserInfo(resultData, null, null, null,null, null, null);
        stopDialog();
        SharePUtils.getInstance().put("headportrait", resultData);
        UidHeadUtils.getInstance().put(SharePUtils.getInstance().getString("uid"), resultData);
    }


    @Override
    public void showRechargeType(List<JSONObject> list) {
    }

    @Override
    public void showClickResult() {
    }

    @Override
    public void showCancelAccount(String s) {
    }

    @Override
    public void showDelete(int position) {
    }

    @Override
    public void showAllLabels(List<JSONObject> list) {
    }

    @Override
    public void showRelease(JSONObject object) {
    }

    @Override
    public void joinRoomInCirOrTop(ChatRoom resultData) {
    }



    public void showSelectDialog(View view) {
        //此处是一个选择弹窗
        View inflateSelect = LayoutInflater.from(this).inflate(R.layout.dialog_reward_condition, null);
        if (mshareDialog == null) {
            mshareDialog = new ShareDialog(inflateSelect, 3);
        }
        TextView photoToday = (TextView) inflateSelect.findViewById(R.id.time);
        TextView photoFromPhone = (TextView) inflateSelect.findViewById(R.id.price);
        TextView cancel = (TextView) inflateSelect.findViewById(R.id.cancel);
        // The labels differ from the ids: the "time" item opens the gallery and the "price" item
        // opens the camera.
        photoFromPhone.setText("拍照");
        photoToday.setText("从手机相册选择");


        photoToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册
                PictureSelector.create(MyInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .withAspectRatio(1,1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(1);
                mshareDialog.dismissDialog();
            }
        });
        photoFromPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                PictureSelector.create(MyInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .withAspectRatio(1,1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(1);
                mshareDialog.dismissDialog();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                mshareDialog.dismissDialog();
            }
        });
//显示dialog
        mshareDialog.showDialog(view);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改用户信息
        if (requestCode == 99 && resultCode == 99) {
            t.getMyUserInfo(SharePUtils.getInstance().getString("uid"));
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : medias) {
                // getCutPath is used because cropping is on. Each chosen item is uploaded and a
                // progress dialog is shown. In single mode there is only one item, so the dialog
                // opens once.
                File file = new File(media.getCutPath());
                t.handImg(file);
                showDialog();
            }
        }
    }
    /**
     * This Handler is created without a Looper argument, so it runs messages on the thread that
     * created the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String goodsCodes = (String) msg.obj;
                // The text must be a JSON array of provinces, each with name, code and an optional
                // "city" array whose objects have a name.
                List<JSONObject> goodsCode = JSON.parseArray(goodsCodes, JSONObject.class);
                for (int i = 0; i < goodsCode.size(); i++) {
                    String title = goodsCode.get(i).getString("name");
                    String code = goodsCode.get(i).getString("code");
                    ProvinceBean provinceBean = new ProvinceBean(code, title, "描述部分", "其他数据");
                    options1Items.add(provinceBean);
                    String city = goodsCode.get(i).getString("city");
                    // A province with no cities gets a single "其他" entry. This keeps options2Items
                    // the same length as options1Items, which the picker's index guard relies on.
                    if (!TextUtils.isEmpty(city)) {
                        List<JSONObject> cityArray = JSON.parseArray(city, JSONObject.class);
                        ArrayList<String> cityStr = new ArrayList<>();
                        for (int k = 0; k < cityArray.size(); k++) {
                            String cityName = cityArray.get(k).getString("name");
                            cityStr.add(cityName);

                        }
                        options2Items.add(cityStr);
                    } else {
                        ArrayList<String> cityStr = new ArrayList<>();
                        cityStr.add("其他");
                        options2Items.add(cityStr);
                    }


                }
                // Loading finishes here once every province has been added.
                stopDialog();

            }
        }
    };
}
