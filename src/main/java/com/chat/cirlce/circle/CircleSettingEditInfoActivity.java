/*
 * Lets the user edit an existing circle's cover, name, type, region and description, then submits
 * the changes through the presenter. initViews reads the circle id, starts loading a bundled
 * region list on a background thread and asks the presenter for the circle's details. showInfo
 * fills the form, seeds the filePath, cirTypeId, province and city fields, and then requests the
 * type list; showTypeList maps the type id to its display name. setCLick dispatches the bound taps
 * to the type dialog, the two-level region picker, the image chooser or the submit step, and
 * updateCircleInfo sends those same fields. A chosen picture is uploaded through handImage, and
 * its returned URL replaces filePath.
 */
package com.chat.cirlce.circle;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.bean.ProvinceBean;
import com.chat.cirlce.mvp.Presenter.CircleInfosPresenter;
import com.chat.cirlce.mvp.View.CircleInfosView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CircleSettingEditInfoActivity extends BaseActivity<CircleInfosPresenter> implements CircleInfosView{
    RoundImageView mcover;
    EditText mname;
    TextView mType;
    TextView mId;
    TextView mTime;
    TextView mCity;
    EditText mContent;
    private ShareDialog mTypeDialog;
    /**
     * These fields hold the values to submit. showInfo seeds them from the loaded circle, and the
     * type dialog, region picker and image upload overwrite them, so untouched fields are resent
     * with their loaded values.
     */
    private String province,city,cirTypeId,filePath,name,cirId;
    /**
     * Backing list for the type dialog; it is filled by showTypeList.
     */
    private List<JSONObject>typeList;
    /**
     * Rebuilt by initOptionPicker on every city_picker tap.
     */
    private OptionsPickerView pvOptions;
    // 省
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    // 省下的市
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    protected void initViews() {
        setTitleName("编辑圈子资料");
        // The circle id is read from the extras under key_id and keys both the detail request and
        // the final update.
        cirId=getIntent().getExtras().getString("key_id");
        // Region loading starts on its own thread before the detail request, so the city picker
        // can be tapped before the province list is filled.
        getRegionData();
        typeList=new ArrayList<>();
        t.getCircleDetail(cirId);
    }

    @Override
    protected CircleInfosPresenter getPresenter() {
        return new CircleInfosPresenter(this);
    }

    public void setCLick(View view) {
        switch (view.getId()) {
            case R.id.select_type:
                showTypeDialog(typeList);
                break;
            case R.id.city_picker:
                // Until the handler has parsed region.json the province list is empty, and the tap
                // does nothing rather than build a picker.
                if (options1Items.isEmpty()) {
                    break;
                }
                // The picker is built anew on each tap from the current lists.
                initOptionPicker();
                pvOptions.show();
                break;
            case R.id.cover:
                takePicture(1);
                break;
            case R.id.hand:
                // The description is trimmed before the empty check, so whitespace-only input
                // counts as empty; the name is checked and sent as typed.
                String content=mContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请填写描述");
                    return;
                }
                String name = mname.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("圈子名称不能为空");
                } else {
                    // Sends the current cover path, type id and region; any of these not changed
                    // since showInfo are the originally loaded values.
                    t.updateCircleInfo(cirId, name, filePath, cirTypeId, content, province, city);
                }
                break;

        }
    }

    @Override
    public void showInfo(String cover, String name, String desc, int cirType, String time, String province, String city, String circleNumber) {
        GlideLoaderUtil.LoadImage(this,cover,mcover);
        mname.setText(name);
        // Places the cursor at the end of the loaded name.
        mname.setSelection(name.length());
        // Only type 1 gets a label here; other types are labelled once showTypeList finds the
        // matching id.
        if(cirType==1){
            mType.setText("亲密圈");
        }
        mId.setText(circleNumber);
        mTime.setText(time);
        // Province and city are joined without a separator, e.g. province "A" and city "B" show
        // "AB".
        mCity.setText(province+city);
        mContent.setText(""+desc);

        // filePath starts as the existing cover URL, so a submit without a new picture resends it.
        filePath = cover;
        // The type is kept as a string, e.g. 3 becomes "3", to compare against the dicId strings
        // in showTypeList.
        cirTypeId = cirType + "";
        this.city = city;
        this.province = province;
        this.name = name;

        // The type list is requested only after cirTypeId is set, because showTypeList compares
        // entries against it.
        t.getMyCircle("smd1");

    }

    @Override
    public void showCircleInfo(String circleNumber, String cover, String name, String desc) {

    }

    @Override
    public void showCircleinfo(int circleNumber, int cirType, int state, int memberNumber, int admin, int isAccept, int isPublished, String cover, String desc) {

    }

    @Override
    public void showPrivac(int permission) {

    }

    @Override
    public void showTypeList(List<JSONObject> typelist) {
        // Copies into the activity's own list so the type dialog shows the latest entries.
        typeList.clear();
        typeList.addAll(typelist);
        for (int i = 0; i < typelist.size(); i++) {
            // Stops at the first entry whose dicId equals the current type id; with no match the
            // label stays as showInfo left it.
            if (cirTypeId.equals(typelist.get(i).getString("dicId"))) {
                mType.setText(typelist.get(i).getString("dicName"));
                return;
            }

        }

    }

    @Override
    public void showResult() {
        ToastUtil.showShortToast("圈子信息修改成功");
        finish();
    }

    @Override
    public void showUpdateAutority() {

    }

    @Override
    public void showHandImg(String imgUrl) {
        // Closes the progress dialog that onActivityResult opened when the upload started.
        stopDialog();
        // The uploaded image URL replaces the cover value that updateCircleInfo will send.
        filePath = imgUrl;
        Glide.with(this).load(filePath).into(mcover);
    }

    /**
     * 显示圈子类型列表
     */
    public void showTypeDialog(final List<JSONObject> list) {
        // The dialog view is inflated fresh on every call, so rows never pile up across openings.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.dialog_circle_type, null);
        LinearLayout typeLayout = (LinearLayout) bottomView.findViewById(R.id.circle_create_type);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeDialog.dismissDialog();
            }
        });
        for (int i = 0; i < list.size(); i++) {
            View typeView = LayoutInflater.from(this).inflate(R.layout.item_circle_createtype, null);
            TextView mName = (TextView) typeView.findViewById(R.id.type_name);
            mName.setText(list.get(i).getString("dicName"));
            typeLayout.addView(typeView);
            View mLine = typeView.findViewById(R.id.line);
            // The last row hides its divider line.
            if (i == list.size() - 1) {
                mLine.setVisibility(View.GONE);
            }
            final int p=i;
            // The row index is stored as the tag and read back in the click handler to pick the
            // list entry.
            typeView.setTag(p);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    String typeName = list.get(pos).getString("dicName");
                    // Picking a row changes only the pending type id and label; nothing is sent
                    // until the submit tap.
                    cirTypeId = list.get(pos).getString("dicId");
                    mType.setText(typeName + "");
                    mTypeDialog.dismissDialog();
                }
            });
        }

        // mTypeDialog is assigned before any row or cancel listener can run, since those fire only
        // once the dialog is showing.
        mTypeDialog = new ShareDialog(bottomView, 3);
        mTypeDialog.showDialog(mType);
    }

    public void getRegionData(){
           // The asset is read off the main thread, and the result is handed to handler as a
           // what==1 message so the lists are filled on the main thread.
           new Thread(new Runnable() {
               @Override
               public void run() {
                   try {
                       String res=getStates(CircleSettingEditInfoActivity.this);
                       Message msg=Message.obtain();
                       msg.what=1;
                       msg.obj=res;
                       handler.sendMessage(msg);
                   }catch (Exception e){
                       e.printStackTrace();
                   }
               }
           }).start();
    }

    /**
     * Created with no explicit Looper, so it delivers messages to the thread that constructs the
     * activity.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // Each province entry yields one ProvinceBean and one city list, which keeps
                // options2Items index-aligned with options1Items as the picker needs.
                List<JSONObject>list= JSON.parseArray((String)msg.obj,JSONObject.class);
                for (int i=0;i<list.size();i++){
                    String name=list.get(i).getString("name");
                    String code=list.get(i).getString("code");
                    ProvinceBean bean=new ProvinceBean(code,name,"描述部分","其他数据");
                    options1Items.add(bean);

                    // The city field is itself a JSON array string. A province with none gets a
                    // single placeholder entry, so its sublist is never empty.
                    String city=list.get(i).getString("city");
                    if(!TextUtils.isEmpty(city)){
                        List<JSONObject>cityList= JSON.parseArray(city,JSONObject.class);
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j=0;j<cityList.size();j++){
                            String cityname=cityList.get(j).getString("name");
                            options2Items_01.add(cityname);
                        }
                        options2Items.add(options2Items_01);
                    }else {
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        options2Items_01.add("其他");
                        options2Items.add(options2Items_01);
                    }
                }
                // Closes the loading dialog once parsing of the region data is done.
                stopDialog();
            }
        }
    };

    /**
     * Reads the whole region.json asset into a string by copying 4096-byte chunks into an
     * in-memory buffer, then decodes it with the default charset. If opening or reading throws, it
     * returns null.
     */
    public static String getStates(Context context) {
        String s = null;
        InputStream in = null;
        ByteArrayOutputStream baos=null;
        try {
            // 获取资源文件管理器
            AssetManager assetManager = context.getAssets();
            // 获取.json对应的输入流
            in = assetManager.open("region.json");
            baos=new ByteArrayOutputStream();
            byte[] b=new byte[4096];
            int len;
            // 读取输入流
            while ((len=in.read(b))!=-1) {
                baos.write(b,0,len);
            }
            s= new String(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Both streams are closed even when reading fails; an error while closing is ignored.
            try {
                if(in!=null) {
                    in.close();
                }
                if(baos!=null) {
                    baos.close();
                }
            }catch (IOException e) {
            }
        }
        return s;
    }

    private void initOptionPicker() {//条件选择器初始化
        //条件选择器

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                // options2Items is indexed by province position, then by the second wheel; e.g.
                // options1 2 and options2 0 take the first city of the third province.
                city = options2Items.get(options1).get(options2);
                mCity.setText(province+city);
            }
        })
                .setTitleText("请选择城市").setContentTextSize(16)//设置滚轮文字大小
                .setDividerColor(Color.parseColor("#EBF1F7"))//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#242424"))
                .setCancelColor(Color.parseColor("#8E9DB0"))
                .setSubmitColor(Color.parseColor("#498EF7"))
                .setTitleColor(Color.parseColor("#242424"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOutSideColor(0xB0000000)
                .setOutSideCancelable(false)
                .build();

        // Passing two lists makes a two-level picker whose second wheel follows the first.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the takePicture(1) call made for the cover tap.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected item is uploaded separately, preferring the real path and
                    // falling back to getPath when it is null or empty. Each upload's result later
                    // replaces filePath in showHandImg.
                    for (LocalMedia local : selectList) {
                        String file = "";
                        if (local.getRealPath() != null && !local.getRealPath().equals("")) {
                            file = local.getRealPath();
                        } else {
                            file = local.getPath();
                        }
                        File files = new File(file);
                        t.handImage(files);
                        // A progress dialog is shown for each upload; showHandImg closes it.
                        showDialog();
                    }
                }
        }
    }

    @Override
    protected int getRID() {
        // Layout the base activity inflates for this screen.
        return R.layout.activity_edit_circle_info;
    }

}
