/*
 * Edits an existing circle topic: it loads the topic, lets the user change the text and cover
 * image, and submits the update. initViews reads the topic id and asks the presenter t for the
 * details, which arrive through showInfo. Picking an image runs through takePicture and
 * onActivityResult, which upload it with handImage; showUpdate then stores the uploaded result in
 * filePath. The submit click sends the fields to updateTopic, and handImg confirms success and
 * closes the screen.
 */
package com.chat.cirlce.circleworld;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.CircleTopicManagPresenter;
import com.chat.cirlce.mvp.View.CircleTopicManagView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class CircleTopicManagActivity extends BaseActivity<CircleTopicManagPresenter> implements CircleTopicManagView {
    TextView mTitle;
    TextView typeName;
    EditText mInputContent;
    TextView mContentNums;
    ImageView mCover;
    ImageView mCoverDelete;
    ImageView imgHand;

    /**
     * rtId identifies the topic being edited, and topType is set by showInfo so it can be sent
     * back unchanged.
     */
    private String rtId, topType;
    /**
     * Cover address sent with the update. showInfo sets it, each completed upload replaces it, and
     * a delete clears it.
     */
    String filePath;

    @Override
    protected void initViews() {
        setTitleName("话题管理");
        // The launching intent must carry the topic id under the key_id extra.
        rtId = getIntent().getExtras().getString("key_id");
        mInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mContentNums.setText(s.length() + "/200");
            }
        });
        t.getTopicDetail(rtId);
    }

    @Override
    protected CircleTopicManagPresenter getPresenter() {
        return new CircleTopicManagPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_topic_manage;
    }

    @Override
    public void showInfo(String cirTitle, String topContent, String topImage, String typeNa, String topTypeID) {
        mTitle.setText(cirTitle);
        if (!TextUtils.isEmpty(topContent)) {
            mInputContent.setText(topContent + "");
            // The watcher sets the character counter against 200 from the loaded text and each
            // edit; for example, 35 characters shows "35/200".
            mInputContent.setSelection(topContent.length());
        }
        GlideLoaderUtil.LoadImage(this, topImage, mCover);
        typeName.setText(typeNa + "");
        // The type is not editable here; it is kept only so updateTopic can send it back.
        topType = topTypeID;
        // filePath starts as the existing image, so submitting without a new upload or a delete
        // sends it back unchanged.
        filePath = topImage;
    }

    @Override
    public void showUpdate(String result) {
        // Closes the progress dialog that onActivityResult opened for the upload.
        stopDialog();
        filePath = result;
        Glide.with(this).load(result).into(mCover);
        // These visibility changes reverse those in the delete case, so the cover and its delete
        // button show and the add-image view hides.
        mCoverDelete.setVisibility(View.VISIBLE);
        mCover.setVisibility(View.VISIBLE);
        imgHand.setVisibility(View.GONE);
    }

    @Override
    public void handImg() {
        ToastUtil.showShortToast("修改成功");
        finish();
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_hand:
                // Request code 1 is the one onActivityResult handles.
                takePicture(1);
                break;
            case R.id.topic_cover_delete:
                // An update without a new upload then sends an empty cover.
                filePath = "";
                mCover.setVisibility(View.GONE);
                mCoverDelete.setVisibility(View.GONE);
                imgHand.setVisibility(View.VISIBLE);
                break;
            case R.id.hand_result:
                // The title comes from the label that showInfo filled, so it is sent back as
                // loaded.
                String topName = mTitle.getText().toString().trim();
                String content = mInputContent.getText().toString().trim();
                // The content is trimmed before this check, so whitespace-only text is also
                // rejected.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("说点什么");
                    return;
                }
                t.updateTopic(rtId, topName, content, filePath, topType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected file is uploaded separately, and each result overwrites
                    // filePath in showUpdate, so the last response decides the cover.
                    for (LocalMedia media : selectList) {
                        // The real path is used when it is present and non-empty; otherwise
                        // getPath is used.
                        File file = new File(media.getRealPath() != null && !media.getRealPath().equals("") ? media.getRealPath() : media.getPath());
                        t.handImage(file);
                        showDialog();
                    }
                }
                break;
        }
    }
}
