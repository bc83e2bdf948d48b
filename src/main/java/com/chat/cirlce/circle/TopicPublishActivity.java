/*
 * Collects a title, content, a topic type and an optional cover picture, then publishes the topic
 * through the presenter. Topic types are requested at start-up and land in `typeList` through
 * `showType`. A picked picture is uploaded by `handImage`, and `showUpdate` stores the returned
 * URL in `filePath`. Publishing checks the three required fields first. `showResult` ends the
 * screen with `RESULT_OK`, while `showFail` closes the progress dialog and shows the error.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.TopicPublishPresenter;
import com.chat.cirlce.mvp.View.TopicPublishView;
import com.chat.cirlce.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 圈子模块-发布话题: title, content, an optional cover picture and a topic type, published in the
 * circle whose id arrives as "key_id" (CircleDetailActivity).
 */
public class TopicPublishActivity extends BaseActivity<TopicPublishPresenter> implements TopicPublishView {

    EditText mTitle;//标题
    EditText mContent;//内容
    TextView mTypeName;//类型显示
    ImageView mCover;//封面
    ImageView mDelete;//删除封面

    private String cirId;//圈子id
    /**
     * An empty string means no cover, and publish then sends it as it is.
     */
    private String filePath = "";//上传后的封面地址
    /**
     * Stays null until `showTypeSelect` runs, and publish refuses while it is empty.
     */
    private String typeId;
    private List<JSONObject> typeList = new ArrayList<>();

    @Override
    protected int getRID() {
        return R.layout.topic_publish;
    }

    @Override
    protected TopicPublishPresenter getPresenter() {
        return new TopicPublishPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleName("发布话题");
        cirId = getKeyId();
        mTitle = findViewById(R.id.topic_title_input);
        mContent = findViewById(R.id.topic_content_input);
        mTypeName = findViewById(R.id.topic_type_name);
        mCover = findViewById(R.id.select_picture);
        mDelete = findViewById(R.id.img_delete);
        // These four views send their clicks to this activity's `onClick`.
        findViewById(R.id.type_choice).setOnClickListener(this);
        findViewById(R.id.publish).setOnClickListener(this);
        mCover.setOnClickListener(this);
        mDelete.setOnClickListener(this);

        // The reply fills `typeList` through `showType`.
        t.getTopicType();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.type_choice:
                // The types arrive through showType; until then the picker does not open.
                if (typeList.size() == 0) {
                    ToastUtil.showShortToast("话题类型获取失败");
                    return;
                }
                showTypeDialog(typeList, mTypeName);
                break;
            case R.id.select_picture:
                takePicture(1);
                break;
            case R.id.img_delete://删除选中图片
                // Only the local state is cleared; nothing is sent to the server.
                filePath = "";
                mDelete.setVisibility(View.GONE);
                mCover.setImageResource(R.mipmap.btn_upload);
                break;
            case R.id.publish://发布
                // Trimming makes input that is only whitespace count as empty.
                String title = mTitle.getText().toString().trim();
                String content = mContent.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请输入话题内容");
                    return;
                }
                if (TextUtils.isEmpty(typeId)) {
                    ToastUtil.showShortToast("请选择类型");
                    return;
                }
                // The presenter's parameters map in order to cirId, tilte, content, picture and
                // topType.
                t.publishTopic(cirId, title, content, filePath, typeId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showTypeSelect(String name, String id) {
        super.showTypeSelect(name, id);
        mTypeName.setText(name);
        // This is the value the publish branch checks and sends.
        typeId = id;
    }

    @Override
    public void showType(List<JSONObject> list) {
        // Clearing first keeps a repeated reply from duplicating types; a null reply leaves the
        // list empty, so the type picker shows the failure toast.
        typeList.clear();
        if (list != null) {
            typeList.addAll(list);
        }
    }

    @Override
    public void showResult() {
        ToastUtil.showShortToast("发布成功");
        // Tells the caller that a topic was published.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUpdate(String imgUrl) {
        // Closes the progress dialog opened in `onActivityResult` when the upload started.
        stopDialog();
        // From here on, publish sends this uploaded URL as the picture.
        filePath = imgUrl;
        Glide.with(this).load(filePath).into(mCover);
        mDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFail(String s) {
        stopDialog();
        ToastUtil.showShortToast(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches takePicture(1), a single picture.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Each picked file is uploaded in turn; whichever `showUpdate` reply arrives last sets
            // `filePath`.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                //优先取真实路径，为空时取原图path
                String path;
                // `getPath` is used only when the real path is null or empty.
                if (media.getRealPath() == null || media.getRealPath().equals("")) {
                    path = media.getPath();
                } else {
                    path = media.getRealPath();
                }
                t.handImage(new File(path));
                // Shown after the upload starts; `showUpdate` or `showFail` closes it.
                showDialog();
            }
        }
    }
}
