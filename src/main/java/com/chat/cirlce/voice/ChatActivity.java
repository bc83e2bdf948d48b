/*
 * Drives one voice room screen: enterRoom fills the views from a ChatRoom and joins its conference
 * once, and the presenter view callbacks (talkerList, applyForMike, changeRoomOwner, getGiftList
 * and others) refresh the mic list, buttons and gift strip. quitRoom undoes the join. The static
 * sJoinedRoom is the state shared between activity instances: it is set before the join starts and
 * cleared only in quitRoom, and enterRoom, onNewIntent, onStop and onDestroy all check it, mostly
 * by charRoomId. The talkers list feeds the grid and also decides whether this user is on the mic,
 * which quitRoom and showActions read.
 */
package com.chat.cirlce.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.SearchUserAdapter;
import com.chat.cirlce.bean.HandBean;
import com.chat.cirlce.bean.ProductListBean;
import com.chat.cirlce.center.MyBalaceActivity;
import com.chat.cirlce.center.MyPointActivity;
import com.chat.cirlce.circle.FriendActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.mvp.Presenter.ChatPresenter;
import com.chat.cirlce.mvp.Presenter.TextChatPresenter;
import com.chat.cirlce.mvp.Presenter.VoiceChatPresenter;
import com.chat.cirlce.mvp.View.ChatView;
import com.chat.cirlce.mvp.View.TextChatView;
import com.chat.cirlce.mvp.View.VoiceChatView;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.voice.cache.UserCacheManager;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.manager.HttpRequestManager;
import com.chat.cirlce.voice.secondary.SecondaryActivity;
import com.chat.cirlce.voice.service.VoiceFloatingService;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConferenceListener;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房间：房间信息、麦上成员、礼物；申请上麦、上麦管理（房主）、送礼物、转让房间、关闭房间、分享、退出。
 * 由ChatActivity.Builder带着房间打开；不带房间的Intent（悬浮窗、上麦管理和分享返回）回到当前加入的房间。
 * 离开页面而仍在房间里时启动VoiceFloatingService显示悬浮窗；退出房间或被关闭（AppManger.killActivity）时离开会议。
 * ChatRoom的roomId是聊天室id，charRoomId是服务器的房间id（各进房Presenter都这样填）。
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatView, TextChatView, VoiceChatView {

    /**
     * Extra keys shared by the Builder, enterRoom and onNewIntent.
     */
    private static final String EXTRA_ROOM = "chat_room";
    private static final String EXTRA_PASSWORD = "password";
    private static final String EXTRA_ROOM_TYPE = "room_type";
    /**
     * onActivityResult shares the room only when the friend picker returns under this code.
     */
    private static final int REQUEST_SHARE = 10;

    /**
     * 当前加入的房间，离开房间时清空；页面重建时据此回到房间而不重新加入
     */
    private static ChatRoom sJoinedRoom;
    /**
     * 会议监听交给VoiceFloatingService保管（它在销毁时移除），不持有页面
     */
    private static final EMConferenceListener CONFERENCE_LISTENER = new EMConferenceListener() {
    };

    private TextView mRoomType;
    private TextView mRoomOwner;
    private TextView mRoomMembers;
    private TextView mTalkerEmpty;
    private LinearLayout mGiftContain;
    private TextView mApplyMic;
    private TextView mMicManage;
    private TextView mChangeOwner;
    private TextView mCloseRoom;

    private TextChatPresenter textChatPresenter;
    private VoiceChatPresenter voiceChatPresenter;
    private SearchUserAdapter talkerAdapter;
    /**
     * Members on the mic as last reported by talkerList; emptied on entering a room until the next
     * reply.
     */
    private final List<JSONObject> talkers = new ArrayList<>();

    private ChatRoom chatRoom;
    private String password;
    private String uid;
    private boolean isOwner;
    /**
     * Set only after registerReceiver has run; when initViews finds no room it returns before
     * registering, and onDestroy then skips unregistering.
     */
    private boolean receiverRegistered;

    /**
     * 上麦管理（SecondaryActivity）同意或让人下麦后发出的全局广播，extra "username"是该成员uid
     */
    private final BroadcastReceiver micReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String username = intent.getStringExtra("username");
            if ("XIA_MAI".equals(intent.getAction())) {
                // 房主让该成员下麦：告诉服务器放掉他的麦位，回复后刷新麦上列表
                t.handleMikeRequest(chatRoom.getCharRoomId(), username, "2");
            } else if ("SHANG_MAI".equals(intent.getAction())) {
                // A member was let on the mic: reload this room's mic list.
                voiceChatPresenter.talkerList(chatRoom.getCharRoomId());
            }
        }
    };

    /**
     * 打开语音房间的Intent
     */
    public static class Builder {
        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, ChatActivity.class);
        }

        /**
         * The room is read back with getSerializableExtra in enterRoom and onNewIntent.
         */
        public Builder setChatRoomEntity(ChatRoom chatRoom) {
            intent.putExtra(EXTRA_ROOM, chatRoom);
            return this;
        }

        /**
         * 语音会议的密码
         */
        public Builder setPassword(String password) {
            intent.putExtra(EXTRA_PASSWORD, password);
            return this;
        }

        /**
         * RoomType的id；只有COMMUNICATION一种，房间页不区分
         */
        public Builder setRoomType(int roomType) {
            intent.putExtra(EXTRA_ROOM_TYPE, roomType);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected int getRID() {
        return R.layout.activity_voice_chat;
    }

    @Override
    protected ChatPresenter getPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected void initViews() {
        // These two presenters answer through this activity's TextChatView and VoiceChatView
        // callbacks.
        textChatPresenter = new TextChatPresenter(this);
        voiceChatPresenter = new VoiceChatPresenter(this);
        mRoomType = findViewById(R.id.room_type);
        mRoomOwner = findViewById(R.id.room_owner);
        mRoomMembers = findViewById(R.id.room_members);
        mTalkerEmpty = findViewById(R.id.talker_empty);
        mGiftContain = findViewById(R.id.gift_contain);
        mApplyMic = findViewById(R.id.apply_mic);
        mMicManage = findViewById(R.id.mic_manage);
        mChangeOwner = findViewById(R.id.change_owner);
        mCloseRoom = findViewById(R.id.close_room);
        mApplyMic.setOnClickListener(this);
        mMicManage.setOnClickListener(this);
        mChangeOwner.setOnClickListener(this);
        mCloseRoom.setOnClickListener(this);
        findViewById(R.id.leave_room).setOnClickListener(this);
        MyGridView talkerGrid = findViewById(R.id.talker_grid);
        talkerAdapter = new SearchUserAdapter(this, talkers);
        talkerGrid.setAdapter(talkerAdapter);
        setTitleRight("分享");

        // uid must be read before enterRoom, which compares it with the owner name to set isOwner.
        uid = SharePUtils.getInstance().getString("uid");
        // The adapter is already set, since enterRoom notifies it.
        if (!enterRoom(getIntent())) {
            ToastUtil.showShortToast("房间不存在");
            finish();
            return;
        }
        IntentFilter filter = new IntentFilter("XIA_MAI");
        filter.addAction("SHANG_MAI");
        // SecondaryActivity sends them as plain broadcasts of this app; from API 33 a runtime
        // receiver must say whether other apps may reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(micReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(micReceiver, filter);
        }
        receiverRegistered = true;
        // Gifts are loaded once per activity instance; the reply fills mGiftContain through
        // getGiftList.
        textChatPresenter.getGiftList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Another room opened while this one is joined: leave it and join the new one. An intent
        // without a room only brings the screen back.
        ChatRoom room = (ChatRoom) intent.getSerializableExtra(EXTRA_ROOM);
        // quitRoom must run before enterRoom, while talkers still holds the old room's mic list
        // and sJoinedRoom still names the old room; afterwards sJoinedRoom is null, so enterRoom
        // joins the new conference.
        if (room != null && !TextUtils.equals(room.getCharRoomId(), chatRoom.getCharRoomId())) {
            quitRoom();
            // Later getIntent calls then see the new room.
            setIntent(intent);
            enterRoom(intent);
        }
    }

    /**
     * Shows the room the intent carries (or, without one, the room still joined) and joins its
     * conference if it is not joined yet. False when there is no room to show.
     */
    private boolean enterRoom(Intent intent) {
        ChatRoom room = (ChatRoom) intent.getSerializableExtra(EXTRA_ROOM);
        // No room in the intent (floating window, return from mic management or sharing): reshow
        // the room still joined, without joining again.
        if (room == null) {
            room = sJoinedRoom;
        }
        if (room == null) {
            return false;
        }
        chatRoom = room;
        password = intent.getStringExtra(EXTRA_PASSWORD);
        // An empty password extra falls back to the room's own conference password.
        if (TextUtils.isEmpty(password)) {
            password = room.getRtcConfrPassword();
        }
        // An empty uid is never the owner, even when the owner name is empty too.
        isOwner = !TextUtils.isEmpty(uid) && uid.equals(room.getOwnerName());

        setTitleName(room.getRoomName());
        mRoomType.setText(TextUtils.isEmpty(room.getTypeName()) ? "" : "类型：" + room.getTypeName());
        showMembers(room.getMemberQuantity());
        // The mic list is emptied and the apply button returns to its first state; talkerList
        // below refills the list.
        talkers.clear();
        talkerAdapter.notifyDataSetChanged();
        mApplyMic.setText("申请上麦");
        mApplyMic.setEnabled(true);
        mApplyMic.setBackgroundResource(R.drawable.shape_yellow_radius);
        showOwner();
        showActions();

        // Join only when no room is joined or a different one is. sJoinedRoom is set before the
        // asynchronous join so re-entering meanwhile does not join twice.
        if (sJoinedRoom == null || !TextUtils.equals(sJoinedRoom.getCharRoomId(), room.getCharRoomId())) {
            // Captured so the error callback can tell whether its room is still the joined one.
            final ChatRoom joining = room;
            sJoinedRoom = room;
            EMClient.getInstance().conferenceManager().joinConference(room.getRtcConfrId(), password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    VoiceFloatingService.addConferenceListener(CONFERENCE_LISTENER);
                }

                @Override
                public void onError(int code, String error) {
                    ToastUtil.showShortToast("加入语音失败：" + error);
                    // Only the join still current leaves; leaveRoom finishes the activity, so it
                    // is posted to the UI thread.
                    if (sJoinedRoom == joining) {
                        runOnUiThread(() -> leaveRoom());
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
        // The mic list is requested on every entry, joined before or not.
        voiceChatPresenter.talkerList(room.getCharRoomId());
        return true;
    }

    /**
     * Leaves the joined room: gives up the mic if this user holds it, tells the server he left,
     * leaves the conference and drops the floating window.
     */
    private void quitRoom() {
        // Nothing joined: a second call, such as onDestroy after leaveRoom, does nothing.
        if (sJoinedRoom == null) {
            return;
        }
        // The mic is released both in the conference's "talker" attribute and on the server;
        // isTalker reads the last reported mic list.
        if (isTalker(uid)) {
            EMClient.getInstance().conferenceManager().setConferenceAttribute("talker", "", null);
            HttpRequestManager.getInstance().releaseMic(sJoinedRoom.getCharRoomId(), uid, null);
        }
        HttpRequestManager.getInstance().existRoom(sJoinedRoom.getCharRoomId());
        EMClient.getInstance().conferenceManager().exitConference(null);
        VoiceFloatingService.removeConferenceListener(CONFERENCE_LISTENER);
        VoiceFloatingService.stop();
        // Cleared last because the calls above use its charRoomId.
        sJoinedRoom = null;
    }

    /**
     * Afterwards onDestroy finds sJoinedRoom null and does not quit a second time.
     */
    private void leaveRoom() {
        quitRoom();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in the room: the floating window is not needed.
        VoiceFloatingService.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The mic list may have changed while another screen (mic management) was on top.
        if (chatRoom != null && sJoinedRoom != null) {
            voiceChatPresenter.talkerList(chatRoom.getCharRoomId());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen with the room still joined: show the floating window.
        if (!isFinishing() && !isChangingConfigurations() && sJoinedRoom != null && !VoiceFloatingService.isStart) {
            // isFinishing rules out leaving the room, isChangingConfigurations rules out a
            // rebuild, and isStart keeps the service from being started twice.
            startService(new Intent(this, VoiceFloatingService.class));
        }
    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(micReceiver);
            receiverRegistered = false;
        }
        // Closed from outside (the floating window's close): leave the room too.
        if (isFinishing() && chatRoom != null && sJoinedRoom != null
                && TextUtils.equals(sJoinedRoom.getCharRoomId(), chatRoom.getCharRoomId())) {
            // Finishing without leaveRoom while this screen's room is still the joined one quits
            // here.
            quitRoom();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the room and closes the screen instead of keeping the room in the
        // background.
        leaveRoom();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.leave_room:
                leaveRoom();
                break;
            case R.id.right_title:
                // Friends picked there come back in onActivityResult.
                startActivityForResult(new Intent(this, FriendActivity.class), REQUEST_SHARE);
                break;
            case R.id.apply_mic:
                t.applyForMike(chatRoom.getCharRoomId());
                break;
            case R.id.mic_manage:
                openMicManage();
                break;
            case R.id.change_owner:
                confirm("确定把房间转让给其他成员吗？", new Runnable() {
                    @Override
                    public void run() {
                        t.changeRoomOwner(chatRoom.getCharRoomId());
                    }
                });
                break;
            case R.id.close_room:
                confirm("确定关闭房间吗？", new Runnable() {
                    @Override
                    public void run() {
                        // The reply has no view callback, so the room is left at once.
                        t.destroy(chatRoom.getCharRoomId());
                        leaveRoom();
                    }
                });
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Mic requests are handled in SecondaryActivity; "list" holds the members now on the mic.
     */
    private void openMicManage() {
        // Each member in talkers becomes a HandBean for SecondaryActivity; its changes come back
        // through the XIA_MAI and SHANG_MAI broadcasts and the reload in onRestart.
        ArrayList<HandBean> onMic = new ArrayList<>();
        for (JSONObject talker : talkers) {
            HandBean handBean = JSON.toJavaObject(talker, HandBean.class);
            handBean.setRoomId(chatRoom.getCharRoomId());
            // "3": on the mic now (SecondaryActivity offers to take it down)
            handBean.setState("3");
            onMic.add(handBean);
        }
        Intent intent = new Intent(this, SecondaryActivity.class);
        intent.putExtra("roomId", chatRoom.getCharRoomId());
        // The "roomId" extra carries the server room id and "chatRoomId" the chat room id.
        intent.putExtra("chatRoomId", chatRoom.getRoomId());
        intent.putExtra("streamId", chatRoom.getRtcConfrId());
        intent.putExtra("ownerName", chatRoom.getOwnerName());
        intent.putExtra("list", onMic);
        startActivity(intent);
    }

    /**
     * Shows a cancel/confirm dialog and runs action only on the confirm button.
     */
    private void confirm(String message, final Runnable action) {
        DialogUtils.showDialog(this, "取消", "确定", message, new DialogListener() {
            @Override
            public void positiveClick() {
                action.run();
            }

            @Override
            public void neageiveClick() {
            }

            @Override
            public void positiveClick(String s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Friends picked in FriendActivity each get the room as a share card (shareType 4); the
        // chat screen comes back here when it closes.
        if (requestCode == REQUEST_SHARE && resultCode == 10 && data != null) {
            String shareUserIds = data.getStringExtra("user_uid");
            String shareUserNames = data.getStringExtra("user_name");
            if (!TextUtils.isEmpty(shareUserIds)) {
                // Ids and names are comma lists paired by index, and a missing name gives an empty
                // title. Example: ids "a,b" with names "Ann" open a chat with a titled Ann and one
                // with b titled empty.
                String[] ids = shareUserIds.split(",");
                String[] names = shareUserNames == null ? new String[0] : shareUserNames.split(",");
                for (int i = 0; i < ids.length; i++) {
                    Intent intent = new Intent(this, MsgChatNActivity.class);
                    intent.putExtra("SEND_SHARE", true);
                    intent.putExtra("shareType", 4);
                    intent.putExtra("shareName", chatRoom.getRoomName());
                    intent.putExtra("shareId", chatRoom.getCharRoomId());
                    intent.putExtra("shareImg", "");
                    intent.putExtra("title", i < names.length ? names[i] : "");
                    intent.putExtra("isGroup", false);
                    intent.putExtra("conversationId", ids[i]);
                    startActivity(intent);
                }
                ToastUtil.showShortToast("分享成功");
            }
        }
    }

    private boolean isTalker(String userId) {
        for (JSONObject talker : talkers) {
            // An empty userId never matches, so without a uid this user is never on the mic.
            if (!TextUtils.isEmpty(userId) && userId.equals(talker.getString("uid"))) {
                return true;
            }
        }
        return false;
    }

    private void showMembers(int total) {
        mRoomMembers.setText("在线" + total + "人");
    }

    /**
     * The owner's nickname: from the mic list, else the chat cache, else the uid.
     */
    private void showOwner() {
        String owner = chatRoom.getOwnerName();
        if (TextUtils.isEmpty(owner)) {
            // Shown after changeRoomOwner clears the owner name.
            mRoomOwner.setText("房主：已转让");
            return;
        }
        String name = UserCacheManager.getNickName(owner);
        for (JSONObject talker : talkers) {
            if (owner.equals(talker.getString("uid"))) {
                name = talker.getString("nickname");
            }
        }
        mRoomOwner.setText("房主：" + (TextUtils.isEmpty(name) ? owner : name));
    }

    private void showActions() {
        // Applying needs a non-owner who is not on the mic, in a room that allows audience talk;
        // the other three buttons are owner-only.
        boolean canApply = !isOwner && !isTalker(uid) && chatRoom.isAllowAudienceTalk();
        mApplyMic.setVisibility(canApply ? View.VISIBLE : View.GONE);
        mMicManage.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        mChangeOwner.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        mCloseRoom.setVisibility(isOwner ? View.VISIBLE : View.GONE);
    }

    @Override
    public void talkerList(List<JSONObject> list, int totalPeopleNum) {
        // A null list shows as empty; the owner name and buttons are redrawn because both read
        // talkers.
        talkers.clear();
        if (list != null) {
            talkers.addAll(list);
        }
        talkerAdapter.notifyDataSetChanged();
        mTalkerEmpty.setVisibility(talkers.isEmpty() ? View.VISIBLE : View.GONE);
        showMembers(totalPeopleNum);
        showOwner();
        showActions();
    }

    @Override
    public void applyForMike() {
        ToastUtil.showShortToast("已申请上麦，等待房主同意");
        // The button stays disabled until enterRoom resets it; once this user is on the mic,
        // showActions hides it.
        mApplyMic.setText("已申请");
        mApplyMic.setEnabled(false);
        mApplyMic.setBackgroundResource(R.drawable.shape_grey_radius);
    }

    @Override
    public void handleMikeRequest() {
        voiceChatPresenter.talkerList(chatRoom.getCharRoomId());
    }

    @Override
    public void changeRoomOwner() {
        ToastUtil.showShortToast("房间已转让");
        // The server picks the new owner; this user is a member from now on.
        isOwner = false;
        // A null owner makes showOwner show the room as transferred.
        chatRoom.setOwnerName(null);
        showOwner();
        showActions();
        voiceChatPresenter.talkerList(chatRoom.getCharRoomId());
    }

    @Override
    public void getGiftList(List<ProductListBean> productLists) {
        // Cleared first so a repeated reply does not duplicate the gifts.
        mGiftContain.removeAllViews();
        for (final ProductListBean gift : productLists) {
            // Inflated against mGiftContain without attaching, so the item gets layout params of
            // that container's type.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_voice_gift, mGiftContain, false);
            GlideLoaderUtil.LoadImage(this, gift.getGiftIcon(), (ImageView) itemView.findViewById(R.id.gift_icon));
            ((TextView) itemView.findViewById(R.id.gift_name)).setText(gift.getGiftName());
            ((TextView) itemView.findViewById(R.id.gift_price)).setText(gift.getPrice() + "币");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm("赠送" + gift.getGiftName() + "（" + gift.getPrice() + "币）？", new Runnable() {
                        @Override
                        public void run() {
                            textChatPresenter.giftGiving(chatRoom.getCharRoomId(), gift.getGiftId(), "1");
                        }
                    });
                }
            });
            mGiftContain.addView(itemView);
        }
    }

    @Override
    public void giftGiving() {
        ToastUtil.showShortToast("赠送成功");
    }

    /**
     * 410: not enough coins (balance screen); 420: not enough points (points screen).
     */
    @Override
    public void showPayResult(final int type, String info) {
        DialogUtils.showDialog(this, "取消", "立即充值", info, new DialogListener() {
            @Override
            public void positiveClick() {
                // Any other type only closes the dialog.
                if (type == 410) {
                    startActivity(new Intent(ChatActivity.this, MyBalaceActivity.class));
                } else if (type == 420) {
                    startActivity(new Intent(ChatActivity.this, MyPointActivity.class));
                }
            }

            @Override
            public void neageiveClick() {
            }

            @Override
            public void positiveClick(String s) {
            }
        });
    }
}
