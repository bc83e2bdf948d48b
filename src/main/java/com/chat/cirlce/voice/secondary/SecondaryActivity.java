/*
 * Manages who is on the mic in a voice room. initViews reads the room identifiers from the
 * launching intent, builds the list and wires the adapter's lower, confirm and cancel callbacks,
 * then requests the mic lists. When the SecondaryView callback getMikeRequestList arrives, it
 * builds three titled sections and gives them to the adapter. Decisions are sent through
 * handleMikeRequest, in-app broadcasts or Hyphenate CMD messages. Any close through finish opens
 * ChatActivity.
 */
package com.chat.cirlce.voice.secondary;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.bean.HandBean;
import com.chat.cirlce.mvp.Presenter.SecondaryPresenter;
import com.chat.cirlce.mvp.View.SecondaryView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.cache.UserCacheManager;
import com.chat.cirlce.voice.manager.HttpRequestManager;
import com.chat.cirlce.voice.manager.PreferenceManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class SecondaryActivity extends BaseActivity<SecondaryPresenter> implements SecondaryView {
    private static final String TAG = "SecondaryActivity";
    private RecyclerAdapter adapter;
    /**
     * Sections in display order, each a title paired with its HandBean list; filled only by
     * getMikeRequestList.
     */
    private List<SecondaryListAdapter.DataTree<String, HandBean>> datas = new ArrayList<>();
    private String roomId;
    private String streamId;
    private String ownerName;
    private String chatRoomId;
    /**
     * Read once in initViews; compared with ownerName to choose owner-only actions and with a
     * talker id to decide whether to release the mic.
     */
    private String currentUsername;

    @Override
    protected int getRID() {
        return R.layout.activity_secondary;
    }

    @Override
    protected void initViews() {
        setTitleName("上麦管理");
        roomId = getIntent().getStringExtra("roomId");
        chatRoomId = getIntent().getStringExtra("chatRoomId");
        streamId = getIntent().getStringExtra("streamId");
        ownerName = getIntent().getStringExtra("ownerName");
        currentUsername = PreferenceManager.getInstance().getCurrentUsername();
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(true);
        // 添加分割线
        RvDividerItemDecoration itemDecoration = new RvDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(itemDecoration);
        adapter = new RecyclerAdapter(this, ownerName);
        rv.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.OnListener() {
            @Override
            public void onLower(HandBean handBean) {

                String talker = handBean.getUid();
                // Runs before either branch, so a user taking themselves off the mic frees it
                // first; it does nothing when the talker is someone else.
                releaseMicIfNeeded(talker);
                // The owner lowers a speaker directly with a local "XIA_MAI" broadcast carrying
                // that user's id; anyone else can only send the owner a request_tobe_audience
                // command for the stream.
                if (currentUsername.equals(ownerName)) {
                    Intent intent = new Intent();
                    intent.setAction("XIA_MAI");
                    intent.putExtra("username", talker);
                    sendBroadcast(intent);
                } else {
                    sendRequest(ownerName, "request_tobe_audience", streamId);

                }

            }

            @Override
            public void onConfirm(HandBean h) {
                // Status "1" approves the application; the "SHANG_MAI" broadcast then announces
                // the approved user's id inside the app.
                t.handleMikeRequest(h.getRoomId(), h.getUid(), "1");
                Intent intent = new Intent();
                intent.setAction("SHANG_MAI");
                intent.putExtra("username", h.getUid());
                sendBroadcast(intent);

            }

            @Override
            public void onCancel(HandBean h) {
                // Status "2" rejects it, and the applicant is told with a request_tobe_rejected
                // command.
                t.handleMikeRequest(h.getRoomId(), h.getUid(), "2");
                sendRequest(h.getUid(), "request_tobe_rejected", streamId);
            }
        });
        // Results come back through getMikeRequestList.
        t.getMikeRequestList(roomId);

    }

    @Override
    protected SecondaryPresenter getPresenter() {
        return new SecondaryPresenter(this);
    }

    @Override
    public void getMikeRequestList(List<HandBean> historyList, List<HandBean> applyList) {
        // The current speakers are not loaded here; they come from the intent's serializable
        // "list" extra, cast unchecked to a HandBean list.
        datas.add(new SecondaryListAdapter.DataTree<String, HandBean>("正在上麦", (List<HandBean>) getIntent().getSerializableExtra("list")));

        datas.add(new SecondaryListAdapter.DataTree<String, HandBean>("申请上麦", applyList));
        datas.add(new SecondaryListAdapter.DataTree<String, HandBean>("历史上麦", historyList));
        adapter.setData(datas);
    }

    /**
     * Nothing happens after a decision; the sections are not rebuilt.
     */
    @Override
    public void handleMikeRequest() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ChatActivity.class));
    }

    /**
     * Starts ChatActivity on every finish call, not only when back is pressed.
     */
    @Override
    public void finish() {
        super.finish();
        startActivity(new Intent(this, ChatActivity.class));

    }

    /**
     * Builds a CMD message with an empty action that is delivered only while the recipient is
     * online. The operation name and stream id travel as the em_conference_op and em_conference_id
     * attributes. The status callback only logs, so a failed send is not retried or shown.
     */
    private void sendRequest(String username, String request, String streamId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("");
        cmdBody.deliverOnlineOnly(true);
        message.addBody(cmdBody);
        message.setTo(username);
        message.setAttribute("em_conference_op", request);
        message.setAttribute("em_conference_id", streamId);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: ");

            }

            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "onError: " + i + " - " + s);

            }

            @Override
            public void onProgress(int i, String s) {
                Log.i(TAG, "onProgress: " + i + " - " + s);

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Returns false when the client has no room for chatRoomId or its member list is null or
     * empty; otherwise membership is a plain contains check on the username.
     */
    public boolean isInChatRoom(String username) {
        EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(chatRoomId);
        if (room == null) {
            return false;
        }
        List<String> members = room.getMemberList();
        if (members == null || members.isEmpty()) {
            return false;
        }
        return members.contains(username);
    }

    public void sendTextMessage(String content) {
        // Addressed to the chat room id, so it must go through sendMessage to get the chat-room
        // type.
        sendMessage(EMMessage.createTxtSendMessage(content, chatRoomId));
    }

    protected void sendMessage(EMMessage message) {
        if(message == null) {
            return;
        }
        // The ChatRoom type is required because the recipient is a room id, not a user. setMsgExt
        // changes the message before it is sent.
        message.setChatType(EMMessage.ChatType.ChatRoom);
        UserCacheManager.setMsgExt(message);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private void releaseMicIfNeeded(String talker) {
        boolean isMine = talker != null && talker.equals(currentUsername);
        if (!isMine) {
            return;
        }
        Log.i(TAG, "Self occupied microphone, release microphone.");
        // Clears the conference "talker" attribute to an empty string, then asks the HTTP backend
        // to release this user's mic for roomId; neither call has a completion callback.
        EMClient.getInstance().conferenceManager().setConferenceAttribute(
                "talker", "", null);
        HttpRequestManager.getInstance().releaseMic(roomId, currentUsername, null);
    }


}
