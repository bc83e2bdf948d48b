/*
 * Pages through the voice room list and joins a room. loadRooms requests the current page, and the
 * replies come back through getVoiceRoomList and then complete, both of which read page. A tap
 * builds chatRoom from the list item and sends the join, asking for a password first when the room
 * has one. The join reply arrives in joinVoiceRoomInList, which opens ChatActivity with that
 * chatRoom, or in joinVoiceRoomFail, which drops it.
 */
package com.chat.cirlce.voice;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.VoiceRoomAdapter;
import com.chat.cirlce.dialog.BaseDialog;
import com.chat.cirlce.dialog.InputDialog;
import com.chat.cirlce.mvp.Presenter.VoiceRoomPresenter;
import com.chat.cirlce.mvp.View.VoiceRoomView;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房列表：下拉刷新、上拉加载，点房间进入（有密码的先输入密码），进房成功后打开ChatActivity
 */
public class VoiceRoomFragment extends BaseFragment<VoiceRoomPresenter> implements VoiceRoomView {
    MyGridView mVoiceGrid;
    SmartRefreshLayout smartRefreshLayout;

    private final List<JSONObject> list = new ArrayList<>();
    private VoiceRoomAdapter adapter;
    /**
     * Page 1 replaces the list, later pages are appended.
     */
    private int page = 1;
    /**
     * The room being joined; joinVoiceRoomInList opens it.
     */
    private ChatRoom chatRoom;

    @Override
    protected VoiceRoomPresenter getPresenter() {
        return new VoiceRoomPresenter(this);
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_voice_room;
    }

    @Override
    protected void initViews(View view) {
        mVoiceGrid = view.findViewById(R.id.voice_room_grid);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        adapter = new VoiceRoomAdapter(mContext, list);
        mVoiceGrid.setAdapter(adapter);
        adapter.setOnItemClickListener(new VoiceRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                joinRoom(list.get(position));
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the reply replace the list.
                page = 1;
                loadRooms();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page's reply is appended.
                page++;
                loadRooms();
            }
        });
        loadRooms();
    }

    /**
     * No search key: the fourth argument (sent as a second pageSize) stays out of the query.
     */
    private void loadRooms() {
        // The page size of 10 matches the size < 10 test in getVoiceRoomList that ends paging.
        t.getVoiceRoomList(page + "", "10", "1", null);
    }

    private void joinRoom(final JSONObject room) {
        chatRoom = new ChatRoom();
        // The item's chatroomId goes into roomId and its roomId into charRoomId, the layout
        // ChatActivity expects.
        chatRoom.setRoomId(room.getString("chatroomId"));
        chatRoom.setCharRoomId(room.getString("roomId"));
        chatRoom.setRtcConfrId(room.getString("conferenceId"));
        chatRoom.setRoomName(room.getString("roomName"));
        chatRoom.setOwnerName(room.getString("owner"));
        chatRoom.setTypeName(room.getString("typeName"));
        chatRoom.setMemberQuantity(room.getIntValue("memberQuantity"));
        // Every room gets the same conference password here, and joinVoiceRoomInList passes it
        // again through the Builder.
        chatRoom.setRtcConfrPassword("123456");
        // Lets ChatActivity offer the apply-for-mic button to members who are not the owner.
        chatRoom.setAllowAudienceTalk(true);
        // "1": a password room; the typed password goes to the server with the join.
        if ("1".equals(room.getString("secret"))) {
            new InputDialog.Builder(mContext)
                    .setTitle("请输入房间密码")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String data) {
                            // The typed password goes with the server room id; chatRoom waits in
                            // its field for the reply.
                            t.joinVoiceRoomInList(room.getString("roomId"), data);
                        }

                        // Cancelling sends nothing; the built chatRoom stays until the next tap
                        // replaces it.
                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        } else {
            t.joinVoiceRoomInList(room.getString("roomId"), "");
        }
    }

    @Override
    public void getVoiceRoomList(List<JSONObject> roomList) {
        // Example: page 2 returns 4 rooms, which are appended after the first 10, and loading more
        // is switched off.
        if (page == 1) {
            list.clear();
        }
        if (roomList != null) {
            list.addAll(roomList);
        }
        adapter.notifyDataSetChanged();
        // The empty-list view shows when no room is loaded at all.
        setNosourceVisible(list.isEmpty());
        // A page shorter than 10 is the last one.
        smartRefreshLayout.setNoMoreData(roomList == null || roomList.size() < 10);
    }

    /**
     * Called after every reply. Only the running gesture is finished: finishing a refresh also
     * clears the no-more-data state set above.
     */
    @Override
    public void complete() {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void joinVoiceRoomInList() {
        // Opens the room built by the last joinRoom; ChatActivity joins its conference itself.
        startActivity(new ChatActivity.Builder(getActivity())
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    /**
     * The presenter has already shown the server's reason (wrong password, room closed).
     */
    @Override
    public void joinVoiceRoomFail() {
        chatRoom = null;
    }
}
