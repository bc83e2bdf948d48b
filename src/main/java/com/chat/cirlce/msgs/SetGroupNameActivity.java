/*
 * Edits a group chat's name. The group id and current name arrive as the first and second screen
 * parameters, and the current name is pre-filled. Tapping the right title's save action sends the
 * text to t.changeGroupChatName. On success showGroupChatName shows a toast, sets result code 99
 * and closes the screen. The other view callbacks do nothing here.
 */
package com.chat.cirlce.msgs;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.GroupChatPresenter;
import com.chat.cirlce.mvp.View.GroupChatView;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;

import butterknife.BindView;

public class SetGroupNameActivity extends BaseActivity<GroupChatPresenter>
        implements GroupChatView {

    @BindView(R.id.et_nick_name)
    EditText mEtNickName;

    private String groupId;
    private String groupName;

    @Override
    protected void initViews() {

        setTitleName("设置群名称");
        setTitleRight("保存");

        // groupId is kept only so it can be sent back with the new name on save.
        groupId = getParam1();
        groupName = getParam2();

        mEtNickName.setText(groupName);
        mEtNickName.setHint("输入群名称");
    }

    @Override
    protected GroupChatPresenter getPresenter() {
        return new GroupChatPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; only the right title is handled here.
        super.onClick(v);
        if (v.getId() == R.id.right_title) {

            // The text is not trimmed, so a name made only of spaces passes the empty check.
            String groupName = mEtNickName.getText().toString();

            if (TextUtils.isEmpty(groupName)) {
                ToastUtil.showLongToast("请输入群名称");
                return;
            }

            // The screen stays open until showGroupChatName reports success.
            t.changeGroupChatName(groupId, groupName);

        }
    }

    @Override
    public void showGroupChatInfo(JSONObject object) {

    }

    @Override
    public void showSearchGroupList(List<JSONObject> list) {

    }

    @Override
    public void showAddGroupUser(String groupChatInfo) {

    }

    @Override
    public void showRemoveGroupUser(String groupChatInfo) {

    }

    @Override
    public void showSetGroupUser(String groupChatInfo) {

    }

    @Override
    public void showDelGroupUser(String groupChatInfo) {

    }

    @Override
    public void showGroupChatName(String result) {
        ToastUtil.showShortToast("修改成功");
        // Result code 99 is what the opening screen receives when the rename succeeded.
        setResult(99);
        finish();
    }

    /**
     * A failure reply does nothing here, so the screen stays open with no message.
     */
    @Override
    public void showFailGroup(String code) {

    }

    @Override
    protected int getRID() {
        return R.layout.activity_set_nick_name;
    }
}
