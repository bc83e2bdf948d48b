/*
 * Screen for publishing a reward in a circle. The user fills in a title and description, picks a
 * type from a list the presenter delivers, enters an amount in a dialog, picks a cover image and
 * may choose a province, city and district; then the entries are checked and sent through the
 * presenter t. On start it reads region.json from assets on a worker thread and posts the text to
 * a main-thread handler, which builds three index-aligned lists for the picker wheels. The
 * presenter answers through the RewardPublishView callbacks: showTypeList fills typeList,
 * showHandResult stores the address it gets back for the cover, and showPayResult offers a
 * recharge screen.
 */
package com.chat.cirlce.reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.chat.cirlce.bean.ProvinceBean;
import com.chat.cirlce.center.MyBalaceActivity;
import com.chat.cirlce.center.MyPointActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.mvp.Presenter.RewardPublishPresenter;
import com.chat.cirlce.mvp.View.RewardPublishView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏模块-发布悬赏
 */

public class RewardPublishActivity extends BaseActivity<RewardPublishPresenter> implements RewardPublishView {

    LinearLayout choice_type;
    LinearLayout mAmount;
    EditText mTitle;//标题
    EditText mIntro;//简介
    TextView amounttv;//悬赏金额
    TextView mTypeName;//悬赏类型显示
    ImageView mCover;//封面
    ImageView mDelete;//删除
    TextView mCityName;//城市名

    private String cirId;//圈子id
    /**
     * Holds the address handed to showHandResult for the chosen cover, not the local file; null
     * means no cover, which blocks publishing.
     */
    private String filePath;//结果图片路径
    /**
     * Filled by showTypeList; the type dialog's adapter reads this same list instance, so it is
     * cleared and refilled rather than replaced.
     */
    private List<JSONObject> typeList = new ArrayList<>();//类型
    private ShareDialog mTypeDialog;
    private ShareDialog mAmountDialog;
    /**
     * dicId of the type tapped in the type dialog; null until then, which blocks publishing.
     */
    private String typeId;
    private OptionsPickerView pvOptions;

    /**
     * Three picker levels kept parallel by province index: options2Items.get(p) holds the city
     * names of province p and districtItems.get(p).get(c) the district names of its city c;
     * handler fills them once and initOptionPicker reads them.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtItems = new ArrayList<>();

    /**
     * prvince and city start empty, so publishing without using the city picker sends empty
     * strings; area starts null and is only shown.
     */
    private String prvince="";
    private String city = "";
    private String area;

    @Override
    protected int getRID() {
        return R.layout.reward_publish;
    }

    @Override
    protected void initViews() {
        setTitleName("发布悬赏");

        // Region loading starts first and finishes asynchronously; until handler has parsed it,
        // tapping the city picker does nothing.
        getRegionData();

        // key_id from the launching intent is the circle id later passed to publishReward.
        cirId=getIntent().getExtras().getString("key_id");

        // Asks the presenter for reward types; the answer arrives later in showTypeList.
        t.getType();
    }

    @Override
    protected RewardPublishPresenter getPresenter() {
        return new RewardPublishPresenter(this);
    }

    /**
     * Single click entry for all six bound views, dispatched by view id.
     */
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.type_choice:
                showTypeDialog(typeList);
                break;
            case R.id.amount:
                showAmountDialog();
                break;
            case R.id.select_picture:
                // onActivityResult acts only on requestCode 1, the same value passed here.
                takePicture(1);
                break;
            case R.id.img_delete://删除选中图片
                // Clearing filePath also makes publish refuse until a new cover is chosen.
                filePath = null;
                mDelete.setVisibility(View.GONE);
                mCover.setImageResource(R.mipmap.btn_upload);
                break;
            case R.id.city_picker:
                // The region lists are filled asynchronously; before handler has run they are
                // empty and no picker is built.
                if (options1Items.isEmpty()) {
                    break;
                }
                // The picker is rebuilt on every open from the current lists; its selection writes
                // prvince, city and area.
                initOptionPicker();
                pvOptions.show();
                break;
            case R.id.publish://发布
                String title = mTitle.getText().toString();
                String intro = mIntro.getText().toString();
                mTypeName.getText().toString();
                String amount = amounttv.getText().toString();

                // Checks run in the order title, description, cover, type, amount; the first empty
                // one shows its toast and returns, so one tap shows one message. Example: with the
                // title filled and both description and cover empty, only the description message
                // appears.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(intro)) {
                    ToastUtil.showShortToast("请输入悬赏内容~~");
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtil.showShortToast("请选择封面");
                    return;
                }
                if (TextUtils.isEmpty(typeId)) {
                    ToastUtil.showShortToast("请选择类型");
                    return;
                }
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showShortToast("请设置悬赏金额");
                    return;
                }

                // area is not passed; prvince and city are empty strings when no region was
                // picked.
                t.publishReward(cirId,title,intro,filePath,typeId,amount, prvince, city);
                break;
        }
    }


    /**
     * 选择类型Dialog
     *
     * @param list
     */
    public void showTypeDialog(List<JSONObject> list) {
        // A new view and dialog are built on every open and mTypeDialog is replaced, so the
        // cancel, complete and item handlers dismiss the dialog currently showing.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_publish_rewardtype, null);
        GridView gridView = (GridView) view.findViewById(R.id.type_grid);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView complete = (TextView) view.findViewById(R.id.complete);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeDialog.dismissDialog();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeDialog.dismissDialog();
            }
        });
        // The adapter shows dicName of each entry; if the type list has not arrived yet, the grid
        // is empty.
        typeAdapter adapter = new typeAdapter(this, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the adapter draws, so the stored dicId and the
                // shown dicName belong to the tapped cell.
                typeId = list.get(i).getString("dicId");
                mTypeName.setText(list.get(i).getString("dicName"));
                mTypeDialog.dismissDialog();
            }
        });

        mTypeDialog = new ShareDialog(view, 3);
        mTypeDialog.showDialog(choice_type);
    }


    public void showAmountDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView complete = (TextView) view.findViewById(R.id.complete);
        final EditText minput = (EditText) view.findViewById(R.id.input);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAmountDialog.dismissDialog();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is taken as trimmed text with no numeric check; cancel keeps the
                // previous amount, and a blank input empties amounttv, which publish then rejects.
                amounttv.setText(minput.getText().toString().trim());
                mAmountDialog.dismissDialog();
            }
        });

        mAmountDialog = new ShareDialog(view, 3);
        mAmountDialog.showDialog(mAmount);
    }


    @Override
    public void showTypeList(List<JSONObject> list) {
        // Clearing and then adding keeps the list instance that adapters already hold.
        typeList.clear();
        typeList.addAll(list);
    }

    @Override
    public void showPublishResult() {
        ToastUtil.showShortToast("发布成功");
        finish();
    }

    @Override
    public void showHandResult(String url) {
        // Ends the progress dialog that onActivityResult shows after starting the image call.
        stopDialog();
        filePath=url;

        Glide.with(this).load(filePath).into(mCover);
        mDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReceiveResult() {

    }

    @Override
    public void showReceiveFail(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void showDetailInfo(String title, String rewardNo, String publishName, String logo, String intro, String category, String status, String totalAmount) {

    }

    @Override
    public void showPayResult(final int code, String msg) {

        // The positive button opens MyBalaceActivity for code 410 and MyPointActivity for code
        // 420; for any other code it starts nothing.
        DialogUtils.showDialog(this, "取消", "立即充值", msg, new DialogListener() {
            @Override
            public void positiveClick() {
                if (code == 410) {
                    startActivity(new Intent(RewardPublishActivity.this, MyBalaceActivity.class));
                }else if (code==420){
                    startActivity(new Intent(RewardPublishActivity.this, MyPointActivity.class));
                }
            }

            @Override
            public void neageiveClick() {

            }

            @Override
            public void positiveClick(String content) {

            }
        });

    }

    /**
     * 初始化选择器
     */
    private void initOptionPicker() {
        // The selected positions index the three parallel lists, which must hold one entry per
        // province and per city for these lookups to stay in range. Example: positions 2, 0, 1
        // read province 2, its first city and that city's second district, and mCityName shows the
        // three names joined with no separator.
        OptionsPickerBuilder pvOptionsBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置

                // 省
                prvince = options1Items.get(options1).getPickerViewText();
                // 市
                city = options2Items.get(options1).get(options2);
                area = districtItems.get(options1).get(options2).get(options3);
                mCityName.setText(prvince+city+area);


            }
        })
                .setTitleText("请选择城市")
                .setContentTextSize(16)         //滚轮的字体大小
                .setDividerColor(Color.LTGRAY)      //设置分割线的颜色
                .setSelectOptions(0, 1)      //设置默认选中项
                .setBgColor(Color.WHITE)     //背景颜色
                .setTitleBgColor(Color.WHITE)     //标题背景颜色
                .setTitleColor(Color.BLACK)      //标题文字颜色
                .setCancelColor(Color.parseColor("#8E9DB0"))      //取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#498EF7"))      //确定按钮文字颜色
                .setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
                .isRestoreItem(true)   //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "市", "") // 设置选择的三级单位
                .setOutSideColor(0xB0000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                });
        // setPicker gives the new picker the three lists; options1Items is non-empty here because
        // setClick checks it before calling.
        pvOptions = pvOptionsBuilder.build();
        pvOptions.setPicker(options1Items, options2Items, districtItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer for requestCode 1 is handled; a cancelled selection leaves the
        // cover unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each returned item goes to handImage with a progress dialog shown;
                // showHandResult overwrites filePath, so with several items the last answer
                // received is kept.
                for (LocalMedia media : selectList) {
                    String path;
                    File file;


                    //优先取真实路径，为空时取原图path
                    if (media.getRealPath() == null || media.getRealPath().equals("")) {
                        path = media.getPath();
                    } else {
                        path = media.getRealPath();
                    }
                    file = new File(path);

                    t.handImage(file);
                    showDialog();
                }
            }
        }
    }


    private class typeAdapter extends BaseAdapter {
        Context context;
        List<JSONObject> list;

        public typeAdapter(Context context, List<JSONObject> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list gives zero cells instead of failing.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused and only its text is replaced.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_reward_type, null);
            }

            TextView type_title = (TextView) view.findViewById(R.id.type_title);
            type_title.setText(list.get(i).getString("dicName"));
            return view;
        }
    }


    /**
     * 读取省市区数据
     */
    public void getRegionData(){

        // Reading the asset runs off the main thread; the text goes to handler so that the picker
        // lists are built on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    String loctionjsondata = getStates(RewardPublishActivity.this);

                    Message message = new Message();
                    // what = 1 is the only message handler acts on.
                    message.what = 1;
                    message.obj = loctionjsondata;
                    handler.sendMessage(message);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();



    }
    /**
     * Reads the whole region.json asset in 4 KB chunks and decodes it with the platform default
     * charset; it returns null if opening or reading fails, and errors while closing are ignored.
     */
    public static String getStates(Context context){
        InputStream in = null;
        ByteArrayOutputStream baos = null;
        String state = null;
        try {
             in = context.getAssets().open("region.json");
             baos = new ByteArrayOutputStream();
            byte[]buf = new byte[1024*4];
            int len = 0;
            while ((len = in.read(buf)) !=-1){
                baos.write(buf,0,len);
            }
          //根据流创建字符串
            state = new String(baos.toByteArray());
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(in != null){
                    in.close();
                }
                if(baos != null){
                    baos.close();
                }
            }catch (IOException ex){

            }
        }

        return state;
    }




    /**
     * Created during activity construction on the main thread, so messages from the loader thread
     * are handled on the main looper.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what==1){
                String jsonData = (String) msg.obj;
                List<JSONObject> provinceList = JSON.parseArray(jsonData,JSONObject.class);
                // Each province adds exactly one entry to options1Items, options2Items and
                // districtItems, keeping the three lists aligned by index.
                for (int p = 0; p<provinceList.size(); p++){//遍历省份
                    String prvinceName = provinceList.get(p).getString("name");
                    String prvinceCode = provinceList.get(p).getString("code");
                    options1Items.add(new ProvinceBean(prvinceCode, prvinceName, "描述部分", "其他数据"));   //省份

                    String cityJson = provinceList.get(p).getString("city");
                    // A province with city data gets one district list per city, in the same order
                    // as its city names.
                    if (!TextUtils.isEmpty(cityJson)){
                        List<JSONObject> cityList = JSON.parseArray(cityJson,JSONObject.class);

                        ArrayList<String> city_AreaList = new ArrayList<>();    //该省的城市列表（第二级）
                        ArrayList<ArrayList<String>> pcode = new ArrayList<>();    //该省各城市的区县列表（第三级）
                        for (int c = 0; c<cityList.size(); c++){//遍历城市
                            String cityName = cityList.get(c).getString("name");
                            city_AreaList.add(cityName);  //添加城市

                            List<JSONObject> district = JSON.parseArray(cityList.get(c).getString("district"),JSONObject.class);

                            ArrayList<String> area_k = new ArrayList<>();
                            for (int k = 0; k<district.size(); k++){
                                String areaName = district.get(k).getString("name");
                                area_k.add(areaName);
                            }
                            pcode.add(area_k);
                        }

                        //添加城市数据
                        options2Items.add(city_AreaList);
                        districtItems.add(pcode);
                    }else {
                        // Without city data the province still gets a single city named 其他 with
                        // one empty district, so picker lookups stay in range; picking it gives
                        // city 其他 and an empty area.
                        ArrayList<String> city_AreaList = new ArrayList<>();    //该省的城市列表（第二级）
                        city_AreaList.add("其他");
                        options2Items.add(city_AreaList);
                        //保持区县数据与省份下标一致
                        ArrayList<ArrayList<String>> pcode = new ArrayList<>();
                        ArrayList<String> area_k = new ArrayList<>();
                        area_k.add("");
                        pcode.add(area_k);
                        districtItems.add(pcode);
                    }
                }
                stopDialog();
            }
        }
    };

}
