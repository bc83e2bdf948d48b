/*
 * Shows the message home tab: a swipeable list of Hyphenate chat conversations above two summary
 * rows, one for notices and one for about-me items. intiConversationView rebuilds conversationList
 * in place from every conversation the SDK holds. It sorts them newest first, moves pinned ones
 * ahead, and tells the adapter, which shares that list. Swipe actions pin or delete a row, and a
 * tap opens the chat screen and marks it read. Pull-to-refresh, becoming visible, EventBus message
 * events, SDK message and migration callbacks, and group data all trigger a rebuild. The
 * MsgHomeView callbacks fill the summary rows and the group names and avatars.
 */
package com.chat.cirlce.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.ConversationAdapter;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.msgs.MsgWithMeListActivity;
import com.chat.cirlce.msgs.MyFirendListActivity;
import com.chat.cirlce.msgs.NoticeListActivity;
import com.chat.cirlce.mvp.Presenter.MsgHomePresenter;
import com.chat.cirlce.mvp.View.MsgHomeView;
import com.chat.cirlce.util.DateUtils;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.chat.cirlce.util.ViewUtils;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.superrtc.ContextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment<MsgHomePresenter> implements MsgHomeView {
    /**
     * These view fields are filled by the view binder and set to null again by its unbind.
     */
    SwipeMenuListView mLvMain;

    TextView mTvNoticeTime;
    TextView mTvNoticeContent;
    TextView mTvNoticeCount;
    SmartRefreshLayout smartRefreshLayout;
    TextView mTvMeTime;
    TextView mTvMeContent;
    TextView mTvMeCount;

    /**
     * The adapter holds this same instance. Every change must be followed by notifyDataSetChanged,
     * and the list is cleared and refilled, never reassigned.
     */
    List<EMConversation> conversationList = new ArrayList<>();
    ConversationAdapter conversationAdapter;
    /**
     * Lets callers on any thread request a rebuild with message 1. The rebuild runs on the thread
     * whose Looper created this Handler, the one that built the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                intiConversationView();
            }
        }
    };

    @Override
    protected int getRID() {
        return R.layout.fragment_msgs;
    }

    @Override
    protected void initViews(View v) {
        // clientListener is added here and removed in onPause, so it is active only from initViews
        // until the first pause.
        EMClient.getInstance().addClientListener(clientListener);
        conversationAdapter = new ConversationAdapter(mContext, conversationList);
        mLvMain.setAdapter(conversationAdapter);
        // Item order fixes the menu index handled below: 0 pins the row, 1 deletes it. Widths go
        // through dp2px so they scale with screen density.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        ContextUtils.getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.open_item)));
                // set item width
                openItem.setWidth(dp2px(77));
                // set item title
                openItem.setTitle("置顶");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.BLACK);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        ContextUtils.getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.delete_item)));
                // set item width
                deleteItem.setWidth(dp2px(77));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);

                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mLvMain.setMenuCreator(creator);
        // listener item click event
        mLvMain.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                EMConversation item = conversationList.get(position);
                switch (index) {
                    case 0:
                        // Pinning appends a marker that intiConversationView looks for. The row
                        // then moves to the top: after add(0, item), the original sits one slot
                        // lower. For example, position 2 becomes index 3, which is the index
                        // removed.
                        item.setExtField(item.getExtField() + "@is_top@");
                        conversationList.add(0, conversationList.get(position));
                        conversationList.remove(position + 1);
                        conversationAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // Removes the conversation from the SDK, with the flag set to also delete
                        // its messages. Then it drops the row locally without a full rebuild.
                        EMClient.getInstance().chatManager().deleteConversation(item.conversationId(), true);
                        conversationList.remove(position);
                        conversationAdapter.notifyDataSetChanged();
                        ViewUtils.setListViewHeightBasedOnChildren(mLvMain);
                        break;
                }
                // Returning false tells the swipe list to close the menu after the action.
                return false;
            }
        });
        mLvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                EMConversation item = conversationList.get(i);
                Intent intent = new Intent(mContext, MsgChatNActivity.class);
                if (item.isGroup()) {
                    // Loads at least 20 messages, or the unread count plus 5 once 20 or more are
                    // unread. For example, 30 unread loads 35 and 19 unread loads 20.
                    int showMsgCount = 20;
                    if (item.getUnreadMsgCount() >= 20) {
                        showMsgCount = item.getUnreadMsgCount() + 5;
                    }

                    // The title comes from the id-to-name cache that userGroupList fills for
                    // groups.
                    intent.putExtra("title", UidNameUtils.getInstance().getString(item.conversationId()));
                    intent.putExtra("isGroup", true);
                    intent.putExtra("showMsgCount", showMsgCount);
                    intent.putExtra("conversationId", item.conversationId());

                    startActivity(intent);
                    //已读数据
                    setMsgRead(item);
                } else {
                    int showMsgCount = 20;
                    if (item.getUnreadMsgCount() >= 20) {
                        showMsgCount = item.getUnreadMsgCount() + 5;
                    }

                    intent.putExtra("title", UidNameUtils.getInstance().getString(item.conversationId()));
                    intent.putExtra("isGroup", false);
                    intent.putExtra("showMsgCount", showMsgCount);
                    intent.putExtra("conversationId", item.conversationId());

                    startActivity(intent);
                    //已读数据
                    setMsgRead(item);
                }
            }
        });
        // Only pull-to-refresh is used, so onLoadMore is left empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rebuilds the local list and calls getMessages on t. showMessageInfos ends the
                // refresh spinner.
                intiConversationView();
                t.getMessages();
            }
        });
    }

    @Override
    protected MsgHomePresenter getPresenter() {
        return new MsgHomePresenter(this);
    }

    /**
     * Handles the three views the binder wires to this method. Each one opens its own list screen.
     */
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.v_notice_msg:
                startIntent(NoticeListActivity.class);
                break;
            case R.id.v_about_me:
                startIntent(MsgWithMeListActivity.class);
                break;
            case R.id.titlebar_rl_right:
                startIntent(MyFirendListActivity.class);
                break;
        }
    }





    /**
     * After a successful migration, the SDK's conversation data may have changed, so the list is
     * rebuilt.
     */
    EMClientListener clientListener = new EMClientListener() {
        @Override
        public void onMigrate2x(boolean isSuccess) {
            if (isSuccess) {
                intiConversationView();
            }
        }
    };
    /**
     * Received, command and recalled messages rebuild the list. Read, delivered and changed events
     * leave it as is.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            intiConversationView();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            intiConversationView();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            intiConversationView();
        }
    };



    /**
     * EventBus may deliver this on the posting thread, so the rebuild is passed to handler instead
     * of being run directly.
     */
    @Subscribe
    public void onEvent(List<EMMessage> list) {
        handler.sendEmptyMessage(1);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().removeClientListener(clientListener);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The isRegistered check avoids an exception if onHiddenChanged has already unregistered
        // this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible subscribes to events, queues a list rebuild and calls getMessages on t.
        // Hiding the fragment unsubscribes it.
        if (!hidden) {
            EventBus.getDefault().register(this);
            handler.sendEmptyMessage(1);
            t.getMessages();
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getMessages and userGroupList on t each time the fragment resumes.
        t.getMessages();
        t.userGroupList();
    }

    /**
     * 初始化和更新会话列表
     */
    public void intiConversationView() {
        // Collects conversations with their last message time, sorts them, then refills
        // conversationList with pinned rows first.
        Map<String, EMConversation> conversationsMap = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> conversationSortList = new ArrayList<>();
        // Iterates while holding the map's own lock, so other threads locking the map cannot
        // change it during the loop.
        synchronized (conversationsMap) {
            for (EMConversation con : conversationsMap.values()) {
                // Empty conversations have no last message to read a time from, and chat rooms are
                // not listed.
                if (con.getAllMessages().size() == 0 || con.getType() == EMConversation.EMConversationType.ChatRoom) {
                    continue;
                }
                conversationSortList.add(new Pair<>(con.getLastMessage().getMsgTime(), con));
            }
        }

        // If sorting throws, the list is still built, in map order.
        try {
            sortConversationByLastChatTime(conversationSortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        conversationList.clear();
        for (Pair<Long, EMConversation> sortItem : conversationSortList) {
            // Because each pinned row is inserted at index 0 in sorted order, pinned rows end up
            // reversed. For example, sorted [A pinned t=300, B pinned t=200, C] becomes [B, A, C].
            if (sortItem.second.getExtField().contains("is_top")) {
                conversationList.add(0, sortItem.second);
            } else {
                conversationList.add(sortItem.second);
            }
        }

        conversationAdapter.notifyDataSetChanged();

        ViewUtils.setListViewHeightBasedOnChildren(mLvMain);
    }

    /**
     * 会话按时间戳排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts descending by timestamp, with the larger time first, and returns 0 for equal
        // times.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first.longValue() > con1.first.longValue()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Clears the unread count locally when the chat is opened.
     */
    private void setMsgRead(EMConversation item) {
        item.markAllMessagesAsRead();
    }

    @Override
    public void showMessageInfos(JSONObject j) {
        // Fills two summary rows from keys 1 (notices) and 2 (about-me). fastjson's getIntValue
        // gives 0 when a key is absent.
        int number1 = j.getIntValue("number1");
        String content1 = j.getString("content1");
        String time1 = j.getString("time1");
        if (number1 > 0) {
            mTvNoticeContent.setVisibility(View.VISIBLE);
            mTvNoticeCount.setVisibility(View.VISIBLE);
            mTvNoticeTime.setVisibility(View.VISIBLE);

            mTvNoticeCount.setText(String.valueOf(number1));
            mTvNoticeContent.setText(content1);
            mTvNoticeTime.setText(DateUtils.getLsatTime(DateUtils.dateToLong(time1)));
        } else {
            mTvNoticeContent.setVisibility(View.GONE);
            mTvNoticeCount.setVisibility(View.GONE);
            mTvNoticeTime.setVisibility(View.GONE);
            // With no unread items, the count stays hidden. The last content and time still show
            // if both are non-empty.
            if (!TextUtils.isEmpty(content1) && !TextUtils.isEmpty(time1)) {
                mTvNoticeContent.setVisibility(View.VISIBLE);
                mTvNoticeTime.setVisibility(View.VISIBLE);
                mTvNoticeContent.setText(content1);
                mTvNoticeTime.setText(DateUtils.getLsatTime(DateUtils.dateToLong(time1)));
            }
        }

        int number2 = j.getIntValue("number2");
        String content2 = j.getString("content2");
        String time2 = j.getString("time2");
        // Same rules as the notice row, applied to the about-me row.
        if (number2 > 0) {
            mTvMeContent.setVisibility(View.VISIBLE);
            mTvMeCount.setVisibility(View.VISIBLE);
            mTvMeTime.setVisibility(View.VISIBLE);

            mTvMeContent.setText(content2);
            mTvMeCount.setText(String.valueOf(number2));
            mTvMeTime.setText(DateUtils.getLsatTime(DateUtils.dateToLong(time2)));
        } else {
            mTvMeContent.setVisibility(View.GONE);
            mTvMeCount.setVisibility(View.GONE);
            mTvMeTime.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(content2) && !TextUtils.isEmpty(time2)) {
                mTvMeContent.setVisibility(View.VISIBLE);
                mTvMeTime.setVisibility(View.VISIBLE);
                mTvMeContent.setText(content2);
                mTvMeTime.setText(DateUtils.getLsatTime(DateUtils.dateToLong(time2)));
            }
        }
        // Ends a pull-to-refresh started in onRefresh.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void userGroupList(List<JSONObject> groups) {
        // Caches each group's name and its member avatars under groupId, so conversation rows and
        // chat titles can show them.
        for (JSONObject j : groups) {
            //存GROUP名字
            UidNameUtils.getInstance().put(j.getString("groupId"), j.getString("groupName"));
            //存GROUP成员头像
            List<JSONObject> members = JSON.parseArray(j.getString("members"), JSONObject.class);
            // Joins avatars with commas and drops the trailing comma. For example, "a" and "b"
            // give "a,b,", which is stored as "a,b". No members store an empty string.
            String heads = "";
            for (JSONObject obj : members) {
                heads += obj.getString("headportrait") + ",";
            }
            // drop the trailing comma
            UidHeadUtils.getInstance().put(j.getString("groupId"),
                    heads.isEmpty() ? heads : heads.substring(0, heads.length() - 1));
        }
        // Rebuilds the list so rows pick up the newly cached group names.
        intiConversationView();
    }

    /**
     * 将dp转化为px
     */
    private int dp2px(int i) {
        // Converts using the display density and truncates. For example, 77 dp at density 2.0
        // gives 154 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                i,
                getResources().getDisplayMetrics()
        );
    }
}
