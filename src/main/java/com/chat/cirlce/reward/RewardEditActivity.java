/*
 * Screen for editing an existing reward post: it fills the form from the post's current values,
 * lets the user change type, amount, cover image and region, then validates and submits the
 * update. Start-up reads the key_id extra, starts a background read of the bundled region.json,
 * and asks for the type list and the post detail. Results arrive through the RewardPublishView
 * callbacks such as showTypeList, showDetailInfo, showHandResult and showPublishResult. The region
 * picker uses three lists filled by the handler, indexed by province, then city, then district, so
 * their positions must line up.
 */
package com.chat.cirlce.reward;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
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
import com.chat.cirlce.mvp.Presenter.RewardPublishPresenter;
import com.chat.cirlce.mvp.View.RewardPublishView;
import com.chat.cirlce.util.GlideLoaderUtil;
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

public class RewardEditActivity extends BaseActivity<RewardPublishPresenter> implements RewardPublishView{
    EditText mTitle;
    EditText mIntro;
    ImageView mCover;
    ImageView mDelete;
    TextView mTypeName;
    TextView mCityName;
    TextView amounttv;
    LinearLayout choice_type;
    LinearLayout mAmount;
    private ShareDialog mTypeDialog,mAmountDialog;
    /**
     * filePath holds the cover to submit, taken either from the loaded detail or from an upload
     * result; typeId is the chosen type and rtId the id of the post being edited.
     */
    private String filePath, typeId, rtId;
    private List<JSONObject> typeList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Region chosen in the picker or loaded with the detail; area is only set by the picker and is
     * not passed to updateReward.
     */
    private String prvince, city, area;
    /**
     * Parallel picker data: options2Items.get(p) holds the city names of province p and
     * districtItems.get(p).get(c) the districts of city c, so index p means the same province in
     * all three.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtItems = new ArrayList<>();
    @Override
    protected int getRID() {
        return R.layout.reward_publish;
    }
    @Override
    protected void initViews() {
        setTitleName("编辑悬赏");
        getRegionData();
        // The starting Intent must carry extras with key_id, the id of the reward being edited; it
        // is used for both the detail request and the update.
        rtId = getIntent().getExtras().getString("key_id");
        t.getType();
        t.getRewardDetail(rtId);
    }
    @Override
    protected RewardPublishPresenter getPresenter() {
        return new RewardPublishPresenter(this);
    }
    /**
     * Single click handler for every bound clickable view, chosen by view id; ids not listed reach
     * default and do nothing.
     */
    public void setClick(View v){
        switch (v.getId()) {
            case R.id.city_picker:
                // Region data is loaded on a background thread, so until the handler has filled
                // options1Items the tap does nothing rather than opening an empty picker.
                if (options1Items.isEmpty()) {
                    break;
                }
                // A new picker is built on every tap, over the lists as they are at that moment.
                initOptionPicker();
                pvOptions.show();
                break;
            case R.id.select_picture:
                takePicture(1);
                break;
            case R.id.img_delete:
                // Clearing filePath makes the publish check refuse to submit until a new cover is
                // uploaded.
                mDelete.setVisibility(View.GONE);
                mCover.setImageResource(R.mipmap.btn_upload);
                filePath = null;
                break;
            case R.id.publish:
                // Checks run in the order title, content, cover, type, amount, region; the first
                // empty one shows a toast and returns, so at most one message appears per tap.
                String title = mTitle.getText().toString();
                String intro = mIntro.getText().toString();
                mTypeName.getText().toString();
                String amount = amounttv.getText().toString();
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
                if(TextUtils.isEmpty(amount)){
                    ToastUtil.showShortToast("请设置悬赏金额");
                    return;
                }
                if (TextUtils.isEmpty(prvince) || TextUtils.isEmpty(city)) {
                    ToastUtil.showShortToast("请选择地区");
                    return;
                }
                // Only province and city are sent, so a district picked in the picker only shows
                // in mCityName.
                t.updateReward(rtId,title, intro, filePath, typeId,amount,prvince, city);
                break;
            case R.id.type_choice:
                showTypeDialog(typeList);
                break;
            case R.id.amount:
                showAmountDialog();
                break;
            default:
                    break;
        }
    }
    //选择类型
    public void showTypeDialog(final List<JSONObject> list){
        // Builds a grid dialog from list; tapping an item stores its dicId as typeId and shows its
        // dicName. Cancel and Complete both just close and keep the previous choice. Before
        // showTypeList has run, list is empty and the grid shows nothing.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_publish_rewardtype, null);
        GridView typegrid = (GridView)view.findViewById(R.id.type_grid);
        TextView tv_cancel = (TextView)view.findViewById(R.id.cancel);
        TextView tv_complete = (TextView)view.findViewById(R.id.complete);
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeDialog.dismissDialog();
            }
        });
        //完成
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeDialog.dismissDialog();
            }
        });
        // The adapter and the item listener read the same list object, so a tapped position maps
        // to the same entry in both.
        typegrid.setAdapter(new typeAdapter(this,list));
        typegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeId=list.get(position).getString("dicId");
                mTypeName.setText(list.get(position).getString("dicName"));
                mTypeDialog.dismissDialog();
            }
        });
        // mTypeDialog is assigned after the listeners that use it are set, which works because
        // those listeners only run on later taps.
        mTypeDialog = new ShareDialog(view, 3);
        mTypeDialog.showDialog(choice_type);
    }
    /**
     * Shows a text input dialog anchored to mAmount; Complete copies the trimmed text into
     * amounttv, which publish later sends as the amount, and Cancel closes without changing it.
     */
    public void showAmountDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
        TextView tv_cancel = (TextView)view.findViewById(R.id.cancel);
        TextView tv_complete = (TextView)view.findViewById(R.id.complete);
        final EditText input = (EditText)view.findViewById(R.id.input);
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAmountDialog.dismissDialog();
            }
        });
        //完成
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amounttv.setText(input.getText().toString().trim());
                mAmountDialog.dismissDialog();
            }
        });
        mAmountDialog = new ShareDialog(view, 3);
        mAmountDialog.showDialog(mAmount);
    }
    @Override
    public void showPayResult(int amount, String publishType) {
    }
    @Override
    public void showTypeList(List<JSONObject> list) {
        // Replaces the contents rather than appending, so a repeated delivery does not duplicate
        // types, and the list object stays the one any open adapter reads.
        typeList.clear();
        typeList.addAll(list);
    }
    @Override
    public void showPublishResult() {
        // The screen closes right after the success toast.
        ToastUtil.showShortToast("修改成功");
        finish();
    }
    @Override
    public void showHandResult(String url) {
        // The returned url becomes filePath, so publish sends the uploaded image, and the delete
        // icon reappears because a cover now exists.
        stopDialog();
        filePath = url;
        Glide.with(this).load(url).into(mCover);
        mDelete.setVisibility(View.VISIBLE);
    }
    private class typeAdapter extends BaseAdapter{
        Context context;
        List<JSONObject> list;
        public typeAdapter(Context mContext,List<JSONObject> list) {
            this.context = mContext;
            this.list = list;
        }
        @Override
        public int getCount() {
            // A null list counts as empty.
            return list!=null?list.size():0;
        }
        @Override
        public Object getItem(int position) {
            // Item objects and ids are unused; the grid's click listener reads the entry by
            // position from the list instead.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // A recycled row is reused and only its text is set.
            if (null == v) {
                v = LayoutInflater.from(context).inflate(R.layout.item_reward_type, null);
            }
            TextView typename = v.findViewById(R.id.type_title);
            typename.setText(list.get(position).getString("dicName"));
            return v;
        }
    }
    @Override
    public void showReceiveResult() {
    }
    @Override
    public void showReceiveFail(String msg) {
    }
    @Override
    public void showDetailInfo(String title, String intro, String image, String typename,String typeid,String amount,String city, String province) {
        mTitle.setText("" + title);
        mIntro.setText("" + intro);
        // Puts the cursor after the loaded content.
        if (!TextUtils.isEmpty(intro)) {
            mIntro.setSelection(intro.length());
        }
        // The loaded values go into the same fields the publish checks read, so an unchanged form
        // passes validation when the detail held values for each of them.
        filePath = image;
        GlideLoaderUtil.LoadImage(this, image, mCover);
        mDelete.setVisibility(View.VISIBLE);
        mTypeName.setText(typename);
        amounttv.setText(amount);
        mCityName.setText(city);
        typeId = typeid;
        prvince = province;
        this.city = city;
    }
    /**
     * Builds the three-column picker. On confirm the indices pick a province, its city and that
     * city's district; for example (2, 0, 3) reads options1Items[2], options2Items[2][0] and
     * districtItems[2][0][3]. A province without city data has one placeholder city and one empty
     * district, so the shown text ends with the city name.
     */
    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v){
                prvince = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                area = districtItems.get(options1).get(option2).get(options3);
                mCityName.setText(prvince + city + area);
            }
        })
        .setTitleText("请选择城市")
        .setContentTextSize(16)
        .setDividerColor(0xffcccccc)
        .setSelectOptions(0,1)
        .setBgColor(0xffffffff)
        .setTitleBgColor(0xffffffff)
        .setTitleColor(0xff000000)
        .setCancelColor(Color.parseColor("#8E9DB0"))
        .setSubmitColor(Color.parseColor("#498EF7"))
        .setTextColorCenter(0xff000000)
        .isRestoreItem(true)
        .isCenterLabel(false)
        .setLabels("省", "市", "")
        .setOutSideColor(0xb0000000)
        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener(){
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).build();
        // The lists are the ones the handler filled; setClick only gets here when options1Items is
        // not empty.
        pvOptions.setPicker(options1Items, options2Items, districtItems);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code passed to takePicture in setClick.
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                String path;
                File file;
                // The real path is used when it is non-empty; otherwise getPath is used.
                if (media.getRealPath() != null && !media.getRealPath().equals(""))
                    path = media.getRealPath();
                else
                    path = media.getPath();
                file = new File(path);
                t.handImage(file);
                // A progress dialog is shown for each selected file, and showHandResult closes it
                // when the upload result comes back.
                showDialog();
            }
        }
    }
    public void getRegionData() {
        // The asset is read off the main thread, and the text is posted to handler so the picker
        // lists are only filled on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = getStates(RewardEditActivity.this);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = json;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Created as an activity field on the main thread, so messages are handled there; what == 1 is
     * the only message acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String str = (String) msg.obj;
                    // Each province object carries name, code and a city array; each city carries
                    // name and a district array whose objects carry name.
                    List<JSONObject> province = JSON.parseArray(str, JSONObject.class);
                    for (int i = 0; i < province.size(); i++) {
                        String pname = province.get(i).getString("name");
                        String pcode = province.get(i).getString("code");
                        options1Items.add(new ProvinceBean(pcode, pname, "描述部分","其他数据"));
                        String cities = province.get(i).getString("city");
                        // A province without cities still adds one entry to options2Items and
                        // districtItems, so every province index lines up across all three lists.
                        if (!TextUtils.isEmpty(cities)) {
                            List<JSONObject> city = JSON.parseArray(cities, JSONObject.class);
                            ArrayList<String> cityList = new ArrayList<>();
                            // districts of every city of this province
                            ArrayList<ArrayList<String>> districts01 = new ArrayList<>();
                            for (int j = 0; j < city.size(); j++) {
                                String cityname = city.get(j).getString("name");
                                cityList.add(cityname);
                                String area = city.get(j).getString("district");
                                List<JSONObject> district = JSON.parseArray(area, JSONObject.class);
                                ArrayList<String> districts02 = new ArrayList<>();
                                for (int k = 0; k < district.size(); k++) {
                                    String ares = district.get(k).getString("name");
                                    districts02.add(ares);
                                }
                                districts01.add(districts02);
                            }
                            districtItems.add(districts01);
                            options2Items.add(cityList);
                        } else {
                            ArrayList<String> cityList = new ArrayList<>();
                            cityList.add("其他");
                            options2Items.add(cityList);
                            // keep the district list aligned with the provinces
                            ArrayList<String> districts02 = new ArrayList<>();
                            districts02.add("");
                            ArrayList<ArrayList<String>> districts01 = new ArrayList<>();
                            districts01.add(districts02);
                            districtItems.add(districts01);
                        }
                    }
                    stopDialog();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Reads the whole region.json asset into a String with the platform default charset, 4096
     * bytes (1024 << 2) at a time. It returns null if opening or reading fails, and closes both
     * streams in finally either way.
     */
    public static String getStates(Context mContext) {
        InputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        try {
            AssetManager assetManager = mContext.getAssets();
            inputStream = assetManager.open("region.json");
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 << 2];
            int length = -1;
            while ((length = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            String abc = new String(bos.toByteArray());
            return abc;
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
            }
        }
        // Reached only when an exception was caught above.
        return null;
    }
}
