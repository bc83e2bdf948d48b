/*
 * Checks a circle's page as seen by a visitor, by the owner and by a user outside the circle.
 * setUp makes a new owner and a unique circle of the game type, and saves the owner's session.
 * openFromHome reaches the page the way a user would, from the circle's tile on the main screen.
 * page(intent, name) opens the page again from the same intent whenever a test wants fresh counts.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.actAs;
import static com.chat.cirlce.circle.Circles.comeBack;
import static com.chat.cirlce.circle.Circles.made;
import static com.chat.cirlce.circle.Circles.newUser;
import static com.chat.cirlce.circle.Circles.page;
import static com.chat.cirlce.circle.Circles.session;
import static com.chat.cirlce.circle.Circles.tap;
import static com.chat.cirlce.circle.Circles.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.voice.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A circle's page, its people, its voice room. */
@RunWith(RobolectricTestRunner.class)
public class CirclePageTest {

    private String name, cirId, ownerUid;
    private String[] owner;

    @Before
    public void setUp() {
        ownerUid = newUser();
        name = unique("桥牌");
        cirId = made(name, "游戏");
        owner = session();
    }

    /** From the Circle tab, the circle's tile opens its page. */
    private CircleDetailActivity openFromHome() {
        MainActivity main = next(MainActivity.class);
        waitFor(() -> texts(main).contains(name));
        tap(main, name);
        return page(nextIntent(CircleDetailActivity.class), name);
    }

    private static String count(CircleDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aVisitorFollowsAndUnfollowsTheCircleAndItsCountsFollow() {
        newUser();
        ask(HotFactory.getHotApi().circleFollow(UserMap.circleFollow(cirId)));
        newUser();
        CircleDetailActivity circle = openFromHome();
        // One visitor followed through the API and the owner is the only member so far, so both
        // counts read 1.
        assertEquals("1", count(circle, R.id.follow_count));
        assertEquals("1", count(circle, R.id.join_count));
        assertTrue(texts(circle).containsAll(List.of("关注", "+ 加入")));

        click(circle, R.id.follow_state);
        waitFor(() -> texts(circle).contains("已关注"));
        // A new page from the same intent must keep the follow and count 2 followers.
        CircleDetailActivity again = page(circle.getIntent(), name);
        waitFor(() -> texts(again).contains("已关注"));
        assertEquals("2", count(again, R.id.follow_count));

        click(again, R.id.follow_state);
        // Unfollowing brings the count back to 1, and a fresh page again offers to follow.
        waitFor(() -> "1".equals(count(again, R.id.follow_count)));
        assertTrue(texts(page(circle.getIntent(), name)).contains("关注"));
    }

    @Test
    public void theOwnerSeesHisCircleFriendsFollowsAStrangerAmongThemAndViewsTheCircle() {
        String friend = newUser();
        ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(cirId, 1, "0", "来玩", "", "")));
        String[] friendSession = session();
        String stranger = newUser();
        ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(cirId, 1, "0", "来玩", "", "")));
        actAs(owner);
        // The owner calls applyFriend for the friend on this circle and the friend does so for the
        // stranger; no such call links the owner and the stranger.
        ask(HotFactory.getHotApi().applyFriend(UserMap.applyFriend(cirId, friend)));
        actAs(friendSession);
        ask(HotFactory.getHotApi().applyFriend(UserMap.applyFriend(cirId, stranger)));

        comeBack(owner);
        CircleDetailActivity circle = openFromHome();
        click(circle, R.id.all_circle_friend);
        CircleFriendActivity people = next(CircleFriendActivity.class);
        waitFor(() -> texts(people).containsAll(List.of("用户" + friend, "用户" + stranger)));
        List<String> shown = texts(people);
        // Each row's texts follow the name in order: two entries after it comes the button, a
        // message button for the friend and a follow button for the stranger.
        assertEquals("发私信", shown.get(shown.indexOf("用户" + friend) + 2));
        assertEquals("关注", shown.get(shown.indexOf("用户" + stranger) + 2));

        tap(people, "关注");
        // Following the stranger must turn the button into its cancel form.
        waitFor(() -> texts(people).contains("取消关注"));

        click(circle, R.id.relationship);
        CircleRelationActivity view = next(CircleRelationActivity.class);
        // The relation view must list the owner and both members.
        waitFor(() -> texts(view).containsAll(List.of("用户" + ownerUid, "用户" + friend, "用户" + stranger)));
    }

    @Test
    public void aMemberJoinsTheCirclesVoiceRoom() {
        comeBack(owner);
        CircleDetailActivity circle = openFromHome();
        click(circle, R.id.voice_room_linear);
        // Since the owner belongs to the circle, the voice room opens ChatActivity.
        nextIntent(ChatActivity.class);
    }

    @Test
    public void whoIsNotInTheCircleMayNotEnterItsVoiceRoom() {
        newUser();
        CircleDetailActivity circle = openFromHome();
        click(circle, R.id.voice_room_linear);
        // A user who has not joined gets this toast instead.
        assertEquals("您还不是圈成员！", toast());
    }
}
