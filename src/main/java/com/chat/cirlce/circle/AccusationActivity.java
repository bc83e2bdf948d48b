/*
 * Lets the user file a report: pick a report type from a dictionary list, write a description,
 * attach images, and publish. Pictures chosen in PictureSelector arrive in onActivityResult, and
 * each file under the size limit is passed to handImg on t. showImgResult receives a URL and adds
 * it to resultList, which ImgGridAdapter displays. Once it is non-empty, resultList keeps the URLs
 * first and the upload button's resource id last, and several methods treat its last index as the
 * add tile. Publishing joins the URLs with commas and passes them to accusationReport with the
 * intent's key_id and uid, the chosen typeId and the text.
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

import butterknife.BindView;
import butterknife.OnClick;

public class AccusationActivity extends BaseActivity<AccusationPresenter> implements AccusationView {
    @BindView(R.id.img_grid)
    MyGridView myGridView;
    @BindView(R.id.selectt_img)
    ImageView mSelectImg;
    @BindView(R.id.select_type)
    TextView mSelectType;
    @BindView(R.id.accusation_input)
    EditText mAccusation_Input;
    /**
     * Holds URL strings followed by the Integer id of R.mipmap.btn_upload; Glide in the adapter
     * loads either kind.
     */
    private List<Object> resultList = new ArrayList<>();
    private List<String> list;
    private ImgGridAdapter adapter;
    private String rtId;
    private ShareDialog mTypeDialog;
    /**
     * Refilled by showTypeList; while it is empty, tapping the type label shows a toast instead of
     * the dialog.
     */
    List<JSONObject> typeList = new ArrayList<>();
    private String typeId;
    private String content;
    private String uid;

    @Override
    protected void initViews() {
        setTitleName("举报");
        // getExtras() must be non-null here, so the starting intent has to carry key_id and uid.
        rtId = getIntent().getExtras().getString("key_id");
        uid = getIntent().getExtras().getString("uid");
        list = new ArrayList<>();
        adapter = new ImgGridAdapter(this);
        myGridView.setAdapter(adapter);
        t.getDictionary();
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last tile, the add button, opens the picker, and only while fewer than
                // nine URLs are held. Example: three URLs plus the button give size 4, so tapping
                // position 3 asks for 10 - 4 = 6 more, which tops up to nine.
                if (position == resultList.size() - 1 && resultList.size() - 1 < 9) {
                    list.clear();
                    takePicture(10 - resultList.size());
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

    @OnClick({R.id.selectt_img, R.id.select_type, R.id.publish})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.selectt_img:
                // The first pick comes from the standalone button shown before any image exists,
                // and it allows the full nine.
                takePicture(9);
                break;
            case R.id.select_type:
                if (typeList.size() == 0) {
                    ToastUtil.showShortToast("话题类型获取失败");
                    return;
                }
                showTypeDialog(typeList, mSelectType);

                break;
            case R.id.publish:
                if (TextUtils.isEmpty(typeId)) {
                    ToastUtil.showShortToast("请选择举报类型");
                    return;
                }
                content = mAccusation_Input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请说点什么");
                    return; } String url = "";
                // Join image urls with commas; the last item is the upload button
                for (int j = 0; j < resultList.size() - 1; j++) {
                    // Example: for ["a", "b", button] the loop runs j = 0 and j = 1, giving "a,"
                    // then "b", so url is "a,b". With no images the loop does not run and url
                    // stays empty.
                    if (j == resultList.size() - 2) {
                        url += resultList.get(j);
                    } else {
                        url += (resultList.get(j) + ",");
                    }
                }
                t.accusationReport(rtId,uid,  typeId, content, url, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showImgResult(String url) {
        // The button entry is added once, before the first URL, and each URL is inserted at index
        // 0, so the button stays last.
        if (resultList.size() < 9 && !resultList.contains(R.mipmap.btn_upload)) {
            resultList.add(R.mipmap.btn_upload);
        }
        stopDialog();
        resultList.add(0, url);
        // Once an image exists, the grid's add tile takes over from the standalone picture button.
        mSelectImg.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPublishResult() {
        ToastUtil.showShortToast("举报成功，请耐心等待系统处理");
       finish();
    }

    @Override
    public void showTypeList(List<JSONObject> typeList) {
        this.typeList.clear();
        this.typeList.addAll(typeList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    String path;
                    // A non-empty real path is preferred; otherwise the media's plain path is
                    // used.
                    if (media.getRealPath() != null && !media.getRealPath().equals("")) {
                        path = media.getRealPath();
                    } else {
                        path = media.getPath();
                    }
                    File file = new File(path);
                    // Each file under 100, as measured by FileSizeUtil with argument 3, is sent
                    // separately. showDialog runs once per file sent, and showImgResult stops the
                    // dialog once per result.
                    if (FileSizeUtil.getFileOrFilesSize(file, 3) < 100) {
                        t.handImg(file);
                        showDialog();
                    } else {
                        ToastUtil.showShortToast("选择的视频不能大于100Mb!");
                    }
                }
                break;
        }
    }

    @Override
    public void showTypeDialog(final List<JSONObject> list, View view) {
        // Builds a fresh dialog view on every call, with one row per type showing its dicName, and
        // hides the divider on the last row.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_circle_type, null);
        LinearLayout layout = contentView.findViewById(R.id.circle_create_type);
        TextView cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeDialog.dismissDialog();
            }
        });
        for (int i = 0; i < list.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_circle_createtype, null);
            TextView titleView = itemView.findViewById(R.id.type_name);
            titleView.setText(list.get(i).getString("dicName"));
            layout.addView(itemView);
            View line = itemView.findViewById(R.id.line);
            if (i == list.size() - 1) {
                line.setVisibility(View.GONE);
            }
            // The row index is stored as the tag, so the click handler can look up the matching
            // dicName and dicId.
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    String typeName = list.get(pos).getString("dicName");
                    String typeId = list.get(pos).getString("dicId");
                    showTypeSelect(typeName, typeId);
                    mTypeDialog.dismissDialog();
                }
            });
        }
        // mTypeDialog is assigned only here, after the listeners that use it are created; they
        // read it only when clicked, by which time it is set.
        mTypeDialog = new ShareDialog(contentView, 3);
        mTypeDialog.showDialog(view);
    }

    @Override
    public void showTypeSelect(String name, String id) {
        super.showTypeSelect(name, id);
        mSelectType.setText(name);
        typeId = id;
    }


    private class ImgGridAdapter extends BaseAdapter {
        private Context context;

        public ImgGridAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Counts the button entry as well, so the grid shows one tile per URL plus the add
            // tile.
            return resultList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are reused, so each call resets the image, the delete icon's visibility and
            // the tag for its position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_img, null);
            }
            RoundImageView avatarView = (RoundImageView) convertView.findViewById(R.id.avator);
            ImageView deleteView = (ImageView) convertView.findViewById(R.id.icon_delete);

            Glide.with(context).load(resultList.get(position)).into(avatarView);

            // The last tile is the add button, which has no delete icon.
            if (position == resultList.size() - 1) {
                deleteView.setVisibility(View.GONE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
            deleteView.setTag(position);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // Removing pos shifts the later entries, and the redraw that follows refreshes
                    // their tags. If only the button is left, the list is emptied and the
                    // standalone picture button is shown again.
                    resultList.remove(pos);
                    if (resultList.size() == 1) {
                        resultList.clear();
                        mSelectImg.setVisibility(View.VISIBLE);
                    }
                   adapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

}
