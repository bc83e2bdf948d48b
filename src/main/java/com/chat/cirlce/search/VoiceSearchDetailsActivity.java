/*
 * Lists voice rooms that match a keyword in a paged grid, and joins the one tapped. The keyword
 * starts as the "key" intent extra and is replaced whenever the keyboard's search action fires.
 * Every request asks t for a page of ten, using the page counter. A tap builds a ChatRoom, keeps
 * it in a field and asks t to join, prompting first for a password if the room is secret.
 * joinVoiceRoomInList then opens ChatActivity with that stored room.
 */
package com.chat.cirlce.search;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.VoiceRoomAdapter;
import com.chat.cirlce.dialog.BaseDialog;
import com.chat.cirlce.dialog.InputDialog;
import com.chat.cirlce.mvp.Presenter.VoiceRoomPresenter;
import com.chat.cirlce.mvp.View.VoiceRoomView;
import com.chat.cirlce.view.MyGridView;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音聊天室
 *
 */
public class VoiceSearchDetailsActivity extends BaseActivity<VoiceRoomPresenter> implements VoiceRoomView {
    @BindView(R.id.voice_room_grid)
    MyGridView mVoiceGrid;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_search_content)
    EditText et_search_content;

    private static final String ARG_PARAM = "param";
    /**
     * Backing list shared with VoiceRoomAdapter, so it is only changed in place.
     */
    private List<JSONObject> list = new ArrayList<>();
    private VoiceRoomAdapter adapter;
    /**
     * Current page, starting at 1; a value of 1 makes getVoiceRoomList replace the results rather
     * than append.
     */
    private int number = 1;
    private String key = "";
    /**
     * Room from the most recent tap, read later by joinVoiceRoomInList.
     */
    private ChatRoom chatRoom;

    @Override
    protected void initViews() {
        // getVoiceRoomList notifies the adapter, so the adapter is created before the first
        // request is made.
        initRecyclerView();
        // A missing extra leaves key null, and it is passed on as is.
        key = getIntent().getStringExtra("key");
        getPresenter().getVoiceRoomList(number + "", "10", "1", key);
    }

    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            number = number + 1;
            t.getVoiceRoomList(number + "", "10", "1", key);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Refresh restarts at page 1, so the reply replaces the grid.
            number = 1;
            t.getVoiceRoomList(number + "", "10", "1", key);
        }
    };

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter = new VoiceRoomAdapter(this, list);
        mVoiceGrid.setAdapter(adapter);
        adapter.setOnItemClickListener(new VoiceRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JSONObject jsonObject = list.get(position);
                chatRoom = new ChatRoom();
                chatRoom.setRoomId(jsonObject.getString("chatroomId"));
                // The JSON's chatroomId goes to setRoomId and its roomId to setCharRoomId; roomId
                // is also what the join request sends.
                chatRoom.setCharRoomId(jsonObject.getString("roomId"));
                chatRoom.setRtcConfrId(jsonObject.getString("conferenceId"));
                chatRoom.setRoomName(jsonObject.getString("roomName"));
                chatRoom.setOwnerName(jsonObject.getString("owner"));
                chatRoom.setTypeName(jsonObject.getString("typeName"));
                chatRoom.setMemberQuantity(jsonObject.getIntValue("memberQuantity"));
                chatRoom.setRtcConfrPassword("123456");
                chatRoom.setAllowAudienceTalk(true);
                // Comparing from the literal side keeps a missing secret field from throwing; only
                // the value "1" prompts for a password.
                if ("1".equals(jsonObject.getString("secret"))) {
                    new InputDialog.Builder(VoiceSearchDetailsActivity.this)
                            .setTitle("请输入房间密码")
                            .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String data) {
                            // The typed text is sent as the password; the cancel path sends no
                            // join request.
                            t.joinVoiceRoomInList(jsonObject.getString("roomId"), data);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
                } else {
                    t.joinVoiceRoomInList(jsonObject.getString("roomId"), "");
                }
            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a new query at page 1 and consumes the event.
                // Other actions return false, so default handling continues.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    key = et_search_content.getText().toString();
                    number = 1;
                    t.getVoiceRoomList(number + "", "10", "1", key);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getRID() {
        return R.layout.activity_voice_search_details;
    }

    @Override
    protected VoiceRoomPresenter getPresenter() {
        return new VoiceRoomPresenter(this);
    }

    @Override
    public void complete() {
        // Both indicators are stopped, because either a refresh or a load-more may be running.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getVoiceRoomList(List<JSONObject> chatrooms) {
        if (number == 1) {
            this.list.clear();
        }
        this.list.addAll(chatrooms);
        // The whole grid is redrawn for each page. No-more-data is never set here, so load-more
        // stays available even after a short page.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void joinVoiceRoomFail() {

    }

    @Override
    public void joinVoiceRoomInList() {
        // Uses the chatRoom stored by the last tap; it is still null if no room has been tapped.
        startActivity(new ChatActivity.Builder(this)
                .setChatRoomEntity(chatRoom)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId()).build());
    }
}
