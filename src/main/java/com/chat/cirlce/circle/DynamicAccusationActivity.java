/*
 * Lets the user report an item by choosing a report type, writing a reason and optionally
 * attaching up to nine images, then submitting. Picked files go from onActivityResult to the
 * presenter's handImg. The presenter returns each upload through showImgResult, which adds it to
 * resultList, and resultList in turn drives the image grid. Report types load through
 * getDictionary and come back in showTypeList. showTypeDialog displays them and passes the chosen
 * id to showTypeSelect. The publish case of setClick joins the image paths and calls
 * accusationReport, and showPublishResult then closes the screen.
 */
package com.chat.cirlce.circle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.AccusationPresenter;
import com.chat.cirlce.mvp.View.AccusationView;
import com.chat.cirlce.util.FileSizeUtil;
import com.chat.cirlce.util.ShareDialog;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.view.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DynamicAccusationActivity extends BaseActivity<AccusationPresenter> implements AccusationView {

    private ShareDialog mTypeDialog;
    /**
     * Holds image paths newest first, followed by the upload button's drawable id once any image
     * exists. For example, two images give [pathB, pathA, btn_upload]. The grid, the add-more rule
     * and the path join all rely on the button being last.
     */
    private List<Object> resultList = new ArrayList<>();
    private ImgGridAdapter adapter;
    MyGridView myGridView;
    ImageView mSelectImg;
    TextView mSelectType;
    EditText mAccusation_Input;

    private String uid,rtId,content,typeId;
    private List<String> list;
    /**
     * Report types from the presenter; each entry is read for dicName as the label and dicId as
     * the id.
     */
    List<JSONObject> typeList = new ArrayList<>();

    @Override
    protected void initViews() {
        setTitleName("举报");

        // getExtras() is dereferenced directly, so the starting intent must carry extras. key_id
        // becomes rtId and is passed unchanged to accusationReport, together with uid.
        rtId = getIntent().getExtras().getString("key_id");
        uid = getIntent().getExtras().getString("uid");
        list = new ArrayList<>();
        adapter = new ImgGridAdapter(this);
        myGridView.setAdapter(adapter);
        t.getDictionary();
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the last cell, which is the upload button, opens the picker, and only while
                // fewer than nine images are held. With three images the list has four entries, so
                // tapping index 3 asks for 9 - 3 = 6 more.
                if (i == resultList.size() - 1 && resultList.size() - 1 < 9) {
                    list.clear();
                    takePicture(9 - (resultList.size() - 1));
                }
            }
        });
    }

    @Override
    protected AccusationPresenter getPresenter() {
        return new AccusationPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.accusation_publish;
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.selectt_img://图片
                // The standalone picker button asks for all nine, because it is hidden once an
                // image is held.
                takePicture(9);
                break;
            case R.id.select_type:
                if (typeList.size() == 0) {
                    ToastUtil.showShortToast("话题类型获取失败");
                    return;
                }
                showTypeDialog(typeList,mSelectType);
                break;
            case R.id.publish:
                content = mAccusation_Input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请说点什么");
                    return;
                }
                if (TextUtils.isEmpty(typeId)) {
                    ToastUtil.showShortToast("请选择举报类型");
                    return;
                }
                // Joins every entry except the trailing button with commas, so [b, a, btn] gives
                // "b,a". With no images, resultList is empty, the loop never runs and an empty
                // string is sent.
                String paths = "";
                for (int i = 0; i < resultList.size() - 1; i++) {
                    if (i == resultList.size() - 2) {
                        paths += resultList.get(i);
                    } else {
                        paths += resultList.get(i) + ",";
                    }
                }
                t.accusationReport(rtId, uid, typeId, content, paths, 4);
                break;
        }
    }


    @Override
    public void showImgResult(String path) {
        // The button is appended only when it is absent, which happens for the first image.
        // Inserting the path at index 0 afterwards keeps the button last.
        if (resultList.size() < 9 && !resultList.contains(R.mipmap.btn_upload)) {
            resultList.add(R.mipmap.btn_upload);
        }
        stopDialog();
        resultList.add(0, path);
        mSelectImg.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPublishResult() {
        ToastUtil.showShortToast("举报成功，请耐心等待系统处理");
        finish();
    }

    @Override
    public void showTypeList(List<JSONObject> listItem) {
        // Replaces rather than appends, so a repeated load does not duplicate types.
        typeList.clear();
        typeList.addAll(listItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                // 图片或视频选择成功回调
                for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                    // Uses the real path when it is non-null and non-empty, and falls back to
                    // getPath otherwise.
                    File file = new File(media.getRealPath() != null && !media.getRealPath().equals("") ? media.getRealPath() : media.getPath());
                    // Each file is checked on its own. Files whose FileSizeUtil size is under 100
                    // are uploaded, each with its own progress dialog that showImgResult later
                    // closes. Larger files only raise a toast, so one oversized pick does not
                    // block the others.
                    if (FileSizeUtil.getFileOrFilesSize(file, 3) < 100) {
                        t.handImg(file);
                        showDialog();
                    } else {
                        ToastUtil.showShortToast("选择的视频不能大于100Mb!");
                    }
                }
            }
        }
    }

    private class ImgGridAdapter extends BaseAdapter {
        private Context context;

        public ImgGridAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return resultList.size();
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
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_grid_img,
                        null);
            }
            RoundImageView avator = view.findViewById(R.id.avator);
            ImageView delete = view.findViewById(R.id.icon_delete);
            Glide.with(context).load(resultList.get(i)).into(avator);
            // The last cell is the upload button and gets no delete icon.
            if (i == resultList.size() - 1)
                delete.setVisibility(View.GONE);
            else
                delete.setVisibility(View.VISIBLE);
            // The position is kept in the tag because the view is reused and its listener is
            // replaced on every bind.
            delete.setTag(i);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    resultList.remove(position);
                    // If only the button remains after a removal, the list is emptied and the
                    // standalone picker button is shown again, so the grid never shows a lone
                    // button.
                    if (resultList.size() == 1) {
                        resultList.clear();
                        mSelectImg.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    @Override
    public void showTypeDialog(List<JSONObject> list, View view) {
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_circle_type, null);
        LinearLayout contentLinear = outerView.findViewById(R.id.circle_create_type);
        TextView cancel = (TextView) outerView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeDialog.dismissDialog();
            }
        });
        // Adds one row per type in list order; the last row hides its separator line.
        for (int i = 0; i < list.size(); i++) {
            View meView = LayoutInflater.from(this).inflate(R.layout.item_circle_createtype, null);
            TextView name = meView.findViewById(R.id.type_name);
            name.setText(list.get(i).getString("dicName"));
            contentLinear.addView(meView);
            View line = meView.findViewById(R.id.line);
            if (i == list.size() - 1) {
                line.setVisibility(View.GONE);
            }
            meView.setTag(i);
            meView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    String sname = list.get(position).getString("dicName");
                    String sReleaseType = list.get(position).getString("dicId");
                    showTypeSelect(sname, sReleaseType);
                    mTypeDialog.dismissDialog();
                }
            });
        }
        // A new dialog is built on every call. The cancel and row listeners dismiss whichever
        // dialog mTypeDialog holds when they fire.
        mTypeDialog = new ShareDialog(outerView, 3);
        mTypeDialog.showDialog(view);
    }

    @Override
    public void showTypeSelect(String name, String tid) {
        super.showTypeSelect(name, tid);
        mSelectType.setText(name);
        // typeId stays null until a type is chosen here, and setClick refuses to publish without
        // it.
        typeId = tid;
    }
}
