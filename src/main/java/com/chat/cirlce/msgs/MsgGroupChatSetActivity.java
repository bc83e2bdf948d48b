/*
 * Shows and edits the settings of one group chat: its name, member avatars, pin and mute switches,
 * and owner-only kick and delete actions. initViews reads the group id passed in, opens the local
 * conversation for it and requests group info through t. The reply is handled in
 * showGroupChatInfo, which rebuilds the avatar row and shows the owner controls only when the
 * stored uid matches rtUid. Pin and mute state are kept as markers in the conversation's extension
 * string; onClick toggles them and initView redraws the switches. Other actions open child screens
 * or call t, and the show callbacks report back by toasting, refreshing, or finishing with a
 * result code.
 */
package com.chat.cirlce.msgs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.AppManger;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.mvp.Presenter.GroupChatPresenter;
import com.chat.cirlce.mvp.View.GroupChatView;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.RoundImageView;
import com.chat.cirlce.view.WarpLinearLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊设置
 */
public class MsgGroupChatSetActivity extends BaseActivity<GroupChatPresenter> implements GroupChatView {

    /**
     * The view binder fills these before use; showGroupChatInfo shows or hides mVKickOut and
     * mVDelete depending on ownership.
     */
    ImageView mIvChatTop, mIvChatSilence;
    LinearLayout mVInviteUser, mVKickOut;
    WarpLinearLayout mVWarpHeaders;
    TextView mTvGroupName;
    RelativeLayout mVDelete;
    /**
     * Avatar views this screen added to mVWarpHeaders, tracked so that a refresh removes only them
     * and leaves any other children of that layout in place.
     */
    private List<View> userHeadeViews = new ArrayList<>();
    private EMConversation conversation;
    private String groupId;
    private String ext;

    @Override
    protected void initViews() {
        setTitleName("设置");
        groupId = getParam1();
        // The final true asks the SDK to create the local conversation when none exists yet for
        // this group id.
        conversation = EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat, true);
        // A missing extension field becomes the empty string, so the contains and concatenation
        // calls below never see null.
        ext = conversation.getExtField() == null ? "" : conversation.getExtField();
        // The reply is handled in showGroupChatInfo, while the switches are drawn right away from
        // the local string.
        t.getGroupChatInfo(groupId);
        initView();
    }

    /**
     * Draws each switch from ext alone and runs after every toggle, so the icons match the stored
     * string; the test looks for the bare word, so any text containing is_top counts as on.
     */
    private void initView() {
        if (ext.contains("is_top")) {
            mIvChatTop.setImageResource(R.mipmap.switch_on);
        } else {
            mIvChatTop.setImageResource(R.mipmap.switch_off);
        }
        if (ext.contains("is_slience")) {
            mIvChatSilence.setImageResource(R.mipmap.switch_on);
        } else {
            mIvChatSilence.setImageResource(R.mipmap.switch_off);
        }
    }

    @Override
    protected GroupChatPresenter getPresenter() {
        return new GroupChatPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.activity_msg_group_chat_set;
    }

    @Override
    public void showGroupChatInfo(JSONObject obj) {
        mTvGroupName.setText(obj.getString("groupName"));
        // Avatars are rebuilt only for a non-empty member list; a null or empty list leaves the
        // previous avatars showing.
        List<JSONObject> members = JsonUtils.getListFromFastJson(obj, "members");
        if (members != null && members.size() > 0) {
            for (View view : userHeadeViews) {
                mVWarpHeaders.removeView(view);
            }
            userHeadeViews.clear();
            // Each member is inserted at index 0, so the order reverses: members A, B, C appear as
            // C, B, A, ahead of any children already in the layout.
            for (JSONObject member : members) {
                View userHeader = View.inflate(this, R.layout.item_group_chat_head_user, null);
                RoundImageView mIvUserHead = (RoundImageView) userHeader.findViewById(R.id.iv_user_head);
                TextView mTvNickName = (TextView) userHeader.findViewById(R.id.tv_nick_name);
                GlideLoaderUtil.LoadCircleImage(this, member.getString("headportrait"), mIvUserHead);
                mTvNickName.setText(member.getString("nickname"));
                // The member's uid goes into the view tag, and the click lambda reads it back from
                // the clicked view to open that member's profile.
                userHeader.setTag(member.getString("uid"));
                userHeader.setOnClickListener(v -> {
                    setIntentWithValue(OtherUserInfoActivity.class, (String) v.getTag());
                });
                userHeadeViews.add(userHeader);
                mVWarpHeaders.addView(userHeader,0);
            }
        }
        // Owner check: the kick and delete rows appear only when rtUid equals the uid saved in
        // SharePUtils, and are hidden otherwise.
        if (obj.getString("rtUid").equals(SharePUtils.getInstance().getString("uid"))) {
            mVKickOut.setVisibility(View.VISIBLE);
            mVDelete.setVisibility(View.VISIBLE);
        } else {
            mVKickOut.setVisibility(View.GONE);
            mVDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks this screen does not react to are left empty.
     */
    @Override
    public void showSearchGroupList(List<JSONObject> list) {

    }

    @Override
    public void showGroupChatName(String msg) {

    }

    @Override
    public void showAddGroupUser(String msg) {

    }

    /**
     * After a successful set call, group info is requested again so the avatars and owner controls
     * refresh.
     */
    @Override
    public void showSetGroupUser(String msg) {
        ToastUtil.showShortToast("操作成功");
        t.getGroupChatInfo(groupId);
    }

    @Override
    public void showDelGroupUser(String msg) {
        ToastUtil.showShortToast("操作成功");
        // Both delete and remove close the screen with result code 98 for the launching screen to
        // handle.
        setResult(98);
        finish();
    }

    @Override
    public void showRemoveGroupUser(String msg) {
        ToastUtil.showShortToast("操作成功");
        setResult(98);
        finish();
    }

    @Override
    public void showFailGroup(String msg) {
        ToastUtil.showShortToast("操作成功");
        // Besides closing itself, this also asks AppManger to kill any MsgChatNActivity.
        AppManger.getAppManager().killActivity(MsgChatNActivity.class);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_chat_top:
            // The switch icon and its enclosing row share one handler, so tapping either one
            // toggles the same flag.
            case R.id.v_caht_top:
                if (ext.contains("is_top")) {
                    // Removes every copy of the marker; replaceAll reads it as a regex, but it has
                    // no special characters, so it matches literally.
                    ext = ext.replaceAll("@is_top@", "");
                } else {
                    ext = ext + "@is_top@";
                }
                // Written back to the conversation so the flag is kept beyond this screen;
                // initView then redraws from the new ext.
                conversation.setExtField(ext);
                initView();
                break;
            case R.id.iv_chat_silence:
            case R.id.v_chat_silence:
                if (ext.contains("is_slience")) {
                    ext = ext.replaceAll("@is_slience@", "");
                } else {
                    ext = ext + "@is_slience@";
                }
                conversation.setExtField(ext);
                initView();
                break;
            case R.id.v_delete:
                // The delete row is visible only to the owner, as set in showGroupChatInfo, and
                // hands the group id to t.getRewardFailed.
                t.getRewardFailed(groupId);
                break;
            case R.id.v_exit_group:
                t.removeGroupChat(groupId);
                break;
            case R.id.v_group_name:
                // Passes the group id and the name currently shown to the rename screen.
                setIntentWithValueForResult2(SetGroupNameActivity.class, groupId, mTvGroupName.getText().toString());
                break;
            case R.id.v_invite_user:
                //邀请好友加入群聊
                setIntentWithValueForResult(MyFriendSelectActivity.class, groupId);
                break;
            case R.id.v_kick_out:
                //踢人
                setIntentWithValueForResult(FriendKickActivity.class, groupId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh happens only when both the request code and the result code are 99; the 99 is
        // passed on with setResult so the launching screen also sees the change, and then group
        // info is reloaded.
        if (requestCode == 99 && resultCode == 99) {
            setResult(99);
            t.getGroupChatInfo(groupId);
        }
    }

}
