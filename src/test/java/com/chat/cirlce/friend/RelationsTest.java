/*
 * Builds three users: first and second are friends, and me is friends with both. As me, the test
 * checks that the relation rings list all three and that a friend's profile counts and lists one
 * common friend. befriend leaves the accepting user logged in, so userComesBack(me) follows each
 * call before the test acts as me again.
 */
package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.friend.People.befriend;
import static com.chat.cirlce.friend.People.openContacts;

import android.widget.ListView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleRelationshipActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.msgs.CommonFirendsActivity;
import com.chat.cirlce.msgs.MyFirendListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My relation rings, and the friends I have in common with a friend, from his profile. */
@RunWith(RobolectricTestRunner.class)
public class RelationsTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    @Test
    public void myRingsHoldMyFriendsAndAFriendsProfileLeadsToOurCommonFriend() {
        String first = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String second = signedUpUserStartsTheApp();
        befriend(second, first);
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        // After the next befriend, me has two friends who are also friends with each other.
        befriend(me, first);
        userComesBack(me);
        befriend(me, second);
        userComesBack(me);

        MyFirendListActivity contacts = openContacts(next(MainActivity.class));
        click(contacts, R.id.right_img_1);
        CircleRelationshipActivity rings = next(CircleRelationshipActivity.class);
        waitFor(() -> texts(rings).containsAll(List.of("用户" + me, "用户" + first, "用户" + second)));

        ListView friends = contacts.findViewById(R.id.lv_main);
        waitFor(() -> friends.getAdapter().getCount() == 2);
        // It does not matter which friend row 0 is, since each friend has exactly the other as our
        // only common friend.
        clickItem(friends, 0);
        OtherUserInfoActivity profile = next(OtherUserInfoActivity.class);
        // The number shown just before the 人脉 label is the common-relation count; 1 is the other
        // friend.
        waitFor(() -> "1".equals(texts(profile).get(texts(profile).indexOf("人脉") - 1)));
        click(profile, R.id.v_common_relation);
        CommonFirendsActivity common = next(CommonFirendsActivity.class);
        // The list must hold the other friend and not the friend whose profile was opened.
        waitFor(() -> texts(common).containsAll(List.of("全部(1)", "好友(1)", "用户" + second))
                && !texts(common).contains("用户" + first));
    }
}
