/*
 * Handles an incoming link URI by reading its pageType and pageId query parameters, opening the
 * matching circle, topic or reward detail screen, and then finishing. For pageType "5" it asks the
 * presenter to join a room, and the presenter's joinRoom callback opens the chat screen.
 */
package com.chat.cirlce;

import android.net.Uri;

import com.chat.cirlce.api.Constants;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.circle.CircleTopicDetailActivity;
import com.chat.cirlce.mvp.Presenter.H5Presenter;
import com.chat.cirlce.mvp.View.H5View;
import com.chat.cirlce.voice.ChatActivity;
import com.chat.cirlce.voice.entities.ChatRoom;
import com.chat.cirlce.voice.entities.RoomType;

public class H5IntentActivity extends BaseActivity<H5Presenter> implements H5View {
    @Override
    protected void initViews() {
        Uri uri = getIntent().getData();
        // Without data nothing is opened and the activity does not finish.
        if (uri != null) {
            uri.getHost();
            getIntent().getDataString();
            String pageType = uri.getQueryParameter("pageType");
            String pageId = uri.getQueryParameter("pageId");
            if ("1".equals(pageType)) {
                // Only for pageType "1" is the Uid parameter stored in the static
                // Constants.INVATEUID, before the circle detail opens.
                Constants.INVATEUID = uri.getQueryParameter("Uid");
                setIntentToCircleDetail(CircleDetailActivity.class, pageId, 3);
            } else if ("2".equals(pageType)) {
                // pageId serves as both the topic id and the circle id argument.
                setIntentToTopicDetail(CircleTopicDetailActivity.class, pageId, pageId, 3);
            } else if ("3".equals(pageType)) {
                setIntentWithValue(CircleRewardDetailActivity.class, pageId, 3);
            } else if ("5".equals(pageType)) {
                // No screen is opened here; the chat opens later, in joinRoom.
                t.joinRoom(pageId);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getRID() {
        return R.layout.activity_launcher;
    }

    @Override
    protected H5Presenter getPresenter() {
        return new H5Presenter(this);
    }

    @Override
    public void joinRoom(ChatRoom room) {
        // Builds the chat intent from the room the presenter returned, as a communication room.
        startActivity(new ChatActivity.Builder(this)
                .setChatRoomEntity(room)
                .setPassword("123456")
                .setRoomType(RoomType.COMMUNICATION.getId())
                .build());
    }

    @Override
    public void addRoom() {
        // Opens MainActivity through the base class helper.
        setIntent(MainActivity.class);
    }
}
