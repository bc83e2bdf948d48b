/*
 * Builds a report against one user and sends it through AccusationPresenter. initViews requests
 * the report types, which arrive in showTypeList, and the type the user chooses comes back through
 * showTypeSelect. Picked images go from onActivityResult one file at a time to upload, and each
 * returned URL lands in resultList through showImgResult. The grid adapter draws resultList
 * directly, so each add or removal is followed by notifyDataSetChanged. Publishing needs a chosen
 * type and non-empty text, and the screen finishes once showPublishResult reports success.
 */
package com.chat.cirlce.msgs;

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
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.AccusationPresenter;
import com.chat.cirlce.mvp.View.AccusationView;
import com.chat.cirlce.util.FileSizeUtil;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.view.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Report a user: the same form as circle.AccusationActivity (type, text, up to nine images), sent
 * with repType 1. The reported user's uid arrives as "key_id" (OtherUserInfoActivity, or the
 * conversation id of a 1:1 chat from MsgChatSetActivity).
 */
public class AccusationUserActivity extends BaseActivity<AccusationPresenter> implements AccusationView {
    MyGridView myGridView;
    ImageView mSelectImg;
    TextView mSelectType;
    EditText mAccusation_Input;
    /**
     * Uploaded image URLs followed by the upload-button drawable id as the last item while any
     * image exists; empty means no images, and the large select image is shown instead.
     */
    private List<Object> resultList = new ArrayList<>();
    private ImgGridAdapter adapter;
    /**
     * Report types from the dictionary request; while empty, the type button only shows a toast.
     */
    private List<JSONObject> typeList = new ArrayList<>();
    /**
     * The reported user's uid, taken once from getKeyId.
     */
    private String uid;
    /**
     * Id of the chosen type; null until showTypeSelect, and publishing is refused while it is
     * empty.
     */
    private String typeId;

    @Override
    protected int getRID() {
        return R.layout.accusation_publish;
    }

    @Override
    protected AccusationPresenter getPresenter() {
        return new AccusationPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleName("举报");
        uid = getKeyId();
        myGridView = findViewById(R.id.img_grid);
        mSelectImg = findViewById(R.id.selectt_img);
        mSelectType = findViewById(R.id.select_type);
        mAccusation_Input = findViewById(R.id.accusation_input);
        mSelectImg.setOnClickListener(this);
        mSelectType.setOnClickListener(this);
        findViewById(R.id.publish).setOnClickListener(this);

        adapter = new ImgGridAdapter(this);
        myGridView.setAdapter(adapter);
        // Types are requested once at start; if they never arrive, typeList stays empty.
        t.getDictionary();
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing button cell opens the picker, for the room left out of nine.
                if (position == resultList.size() - 1 && resultList.size() - 1 < 9) {
                    // With the button last, size - 1 images exist, so 10 - size is the room left:
                    // 3 images give size 4, and the picker allows 6.
                    takePicture(10 - resultList.size());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.selectt_img:
                // The large select image shows only while there are no images, so all nine slots
                // are free.
                takePicture(9);
                break;
            case R.id.select_type:
                if (typeList.size() == 0) {
                    ToastUtil.showShortToast("举报类型获取失败");
                    return;
                }
                showTypeDialog(typeList, mSelectType);
                break;
            case R.id.publish:
                String content = mAccusation_Input.getText().toString().trim();
                if (TextUtils.isEmpty(typeId)) {
                    ToastUtil.showShortToast("请选择举报类型");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请说点什么");
                    return;
                }
                // Image URLs joined with commas; the last item is the upload button.
                String url = "";
                // With URLs a and b plus the button, size is 3, j runs over 0 and 1, and only j ==
                // 1 gets no comma, giving "a,b"; with no images the loop does not run and url
                // stays "".
                for (int j = 0; j < resultList.size() - 1; j++) {
                    url += (j == resultList.size() - 2) ? resultList.get(j) : (resultList.get(j) + ",");
                }
                // The reported source is the user himself.
                t.accusationReport(uid, uid, typeId, content, url, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void showTypeSelect(String name, String id) {
        super.showTypeSelect(name, id);
        mSelectType.setText(name);
        typeId = id;
    }

    @Override
    public void showImgResult(String url) {
        // The button is added once, on the first result; each URL goes in front of it.
        if (resultList.size() < 9 && !resultList.contains(R.mipmap.btn_upload)) {
            resultList.add(R.mipmap.btn_upload);
        }
        // Each upload opened its own dialog in onActivityResult; each returned URL closes one.
        stopDialog();
        // Inserting at index 0 keeps the button last and puts the newest image first.
        resultList.add(0, url);
        mSelectImg.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPublishResult() {
        ToastUtil.showShortToast("举报成功，请耐心等待系统处理");
        finish();
    }

    @Override
    public void showTypeList(List<JSONObject> list) {
        // Cleared first so a repeated reply replaces the types instead of duplicating them; a null
        // list leaves none.
        typeList.clear();
        if (list != null) {
            typeList.addAll(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, and results for other request codes are ignored
        // here.
        if (data == null || requestCode != PHOTO_REQUEST_CODE) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // The real path is preferred; a null or empty one falls back to getPath.
            String path = media.getRealPath() != null && !media.getRealPath().equals("") ? media.getRealPath() : media.getPath();
            File file = new File(path);
            // Each file is uploaded on its own; showImgResult stops the dialog.
            if (FileSizeUtil.getFileOrFilesSize(file, 3) < 100) {
                t.handImg(file);
                showDialog();
            } else {
                ToastUtil.showShortToast("选择的文件不能大于100Mb!");
            }
        }
    }

    /**
     * Glide loads both item kinds: the URL strings and the button's drawable id.
     */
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
        public Object getItem(int position) {
            return resultList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_img, null);
            }
            RoundImageView avatarView = convertView.findViewById(R.id.avator);
            ImageView deleteView = convertView.findViewById(R.id.icon_delete);
            Glide.with(context).load(resultList.get(position)).into(avatarView);
            // The last cell is the upload button, which cannot be deleted.
            deleteView.setVisibility(position == resultList.size() - 1 ? View.GONE : View.VISIBLE);
            // The tag carries this cell's position, and recycled views get a new tag and listener
            // on each bind, so a click removes the item shown.
            deleteView.setTag(position);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast selects remove(int index) rather than remove(Object).
                    resultList.remove((int) v.getTag());
                    // Only the button left: back to the no-image state.
                    if (resultList.size() == 1) {
                        resultList.clear();
                        mSelectImg.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
