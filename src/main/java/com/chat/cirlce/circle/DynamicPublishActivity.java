/*
 * Screen for composing a post in a circle: text, an optional mentioned friend, and pictures or a
 * video shown in a grid. initViews reads the title, cirId and rtId extras and wires grid taps to
 * video playback, the media picker or an image preview. Picked files are checked for size and
 * handed to the presenter's handVideo; each result returns through showImgResult, which appends it
 * to resultList and sets type. Publishing sends cirId, rtId, the text, the joined resultList, type
 * and resultUid to the presenter, and showPublishResult or showFail close the dialog.
 */
package com.chat.cirlce.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ReleaseGridViewAdapter;
import com.chat.cirlce.mvp.Presenter.DynamicPublishPresenter;
import com.chat.cirlce.mvp.View.DynamicPublishView;
import com.chat.cirlce.util.FileSizeUtil;
import com.chat.cirlce.util.MediaFileUtil;
import com.chat.cirlce.util.StringUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DynamicPublishActivity extends BaseActivity<DynamicPublishPresenter> implements DynamicPublishView {
    MyGridView myGridView;
    TextView mSelectPerson;
    TextView mDynamicTitle;
    EditText mDynamicInput;
    private ReleaseGridViewAdapter adapter;
    private List<String> list = new ArrayList<>();
    /**
     * Results from showImgResult in the order they arrived; it backs the grid and is what publish
     * sends.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    private String title;
    private String rtId;
    private String resultName;
    /**
     * Comma-joined friend uids returned by FriendActivity; it stays null if no friend was chosen.
     */
    private String resultUid;
    private String cirId;
    private String content;
    private int type = 0;//0--文本动态 1--视频动态 2--图片动态


    @Override
    protected void initViews() {
        setTitleName("发布动态");
        adapter = new ReleaseGridViewAdapter(this, resultList);
        myGridView.setAdapter(adapter);
        // The starting intent must carry extras, since getExtras() returns null otherwise and this
        // line would throw.
        title = getIntent().getExtras().getString("title");
        cirId = getIntent().getExtras().getString("cirId");
        rtId = getIntent().getExtras().getString("rtId");
        mDynamicTitle.setText(title);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checked first: once the first result is a video, any cell plays that video
                // instead of picking or previewing.
                if (resultList.size() != 0 && MediaFileUtil.isVideoFileType(resultList.get(0))) {
                    startActivity(new Intent(DynamicPublishActivity.this, VideoPlayActivity.class).putExtra("url", resultList.get(0)));
                } else if (position == parent.getChildCount() - 1) {
                    if (resultList.size() == 9) {
                        viewPluImg(position);
                    } else {
                        takePicture(9 - resultList.size());
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });
    }

    @Override
    protected int getRID() {
        return R.layout.dynamic_publish;
    }

    @Override
    protected DynamicPublishPresenter getPresenter() {
        return new DynamicPublishPresenter(this);
    }

    private void viewPluImg(int position) {
        Intent intent = new Intent(this, BigImageActivity.class);
        // The preview gets every result as one ','-separated string plus the tapped index.
        intent.putExtra("imgData", StringUtils.ListToString(resultList, ','));
        intent.putExtra("position", position);
        startActivity(intent);
    }

    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.select_person://选择需要@的用户
                Intent intent = new Intent(this, FriendActivity.class);
                intent.putExtra("type", 1);
                // Request code 10 is matched in onActivityResult, and FriendActivity answers with
                // result code 10.
                startActivityForResult(intent, 10);
                break;
            case R.id.publish://发布动态
                content = mDynamicInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("请说点什么");
                    return;
                }
                // Built from resultList, the media results, with ',' as the separator, not from
                // the chosen friends.
                String receiverUidList = StringUtils.ListToString(resultList, ',');
                showDialog();
                // type is still 0 if no media result arrived, and resultUid is null if no friend
                // was picked.
                t.publishDynamic(cirId, rtId, content, receiverUidList, type, resultUid);
                break;
        }
    }

    @Override
    public void showImgResult(String result) {
        // Each new result resets type, so the most recent one decides it: a video gives 1,
        // anything else 2.
        type = MediaFileUtil.isVideoFileType(result) ? 1 : 2;
        // Closes the dialog that onActivityResult opened for this upload.
        stopDialog();
        resultList.add(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPublishResult() {
        stopDialog();
        ToastUtil.showShortToast("发布成功");
        finish();
    }

    @Override
    public void showFail(String result) {
        ToastUtil.showShortToast(result);
        stopDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or friend screen returns null data and is ignored.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (final LocalMedia media : selectList) {
                        // Falls back to getPath when the real path is null or empty.
                        final String videoPath = media.getRealPath() == null || media.getRealPath().equals("") ? media.getPath() : media.getRealPath();
                        File file = new File(videoPath);
                        Double data_Mb = FileSizeUtil.getFileOrFilesSize(videoPath, 3);
                        // Each picked file is checked on its own: one smaller than 100 in the unit
                        // asked of FileSizeUtil starts an upload and a dialog, while a larger one
                        // gets a toast and is skipped.
                        if (data_Mb < 100) {
                            t.handVideo(file);
                            showDialog();
                        } else {
                            ToastUtil.showShortToast("选择的视频不能大于100Mb!");
                        }
                    }
                    break;
                case 10:
                    // Only result code 10, set by FriendActivity's complete button, is accepted.
                    if (resultCode == 10) {
                        resultName = data.getExtras().getString("user_name");
                        String uid = data.getExtras().getString("user_uid");
                        // An empty name means nothing was ticked, so the earlier mention and
                        // resultUid are kept.
                        if (!TextUtils.isEmpty(resultName)) {
                            mSelectPerson.setText(resultName);
                            resultUid = uid;
                        }
                    }
                    break;
            }
        }
    }
}
