/*
 * Checks the lists of circles the app shows on the Circle tab, in a category, in the directory and
 * under my circles. Each test uses several users made with the Circles helpers: a user is created,
 * circles are made, followed or joined through the API, and session captures who is acting so that
 * actAs and comeBack can return to them. Every circle gets a name from unique, so a test can
 * search the shown text for its own circles among any others.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.circle.Circles.actAs;
import static com.chat.cirlce.circle.Circles.comeBack;
import static com.chat.cirlce.circle.Circles.made;
import static com.chat.cirlce.circle.Circles.newUser;
import static com.chat.cirlce.circle.Circles.session;
import static com.chat.cirlce.circle.Circles.shown;
import static com.chat.cirlce.circle.Circles.tap;
import static com.chat.cirlce.circle.Circles.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Circle tab, a category, the directory by type and my circles. */
@RunWith(RobolectricTestRunner.class)
public class CircleHomeTest {

    @Test
    public void theCircleTabShowsMyCirclesAndThoseMyFriendsAreIn() {
        newUser();
        String[] friend = session();
        String shared = unique("茶会"), first = unique("棋社"), second = unique("花艺");
        String sharedId = made(shared, "生活");
        String me = newUser();
        ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(sharedId, 1, "0", "想来", "", "")));
        String[] mine = session();
        actAs(friend);
        ask(HotFactory.getHotApi().applyFriend(UserMap.applyFriend(sharedId, me)));
        made(first, "兴趣");
        made(second, "生活");

        comeBack(mine);
        MainActivity main = next(MainActivity.class);
        waitFor(() -> texts(main).contains(shared));
        click(main, R.id.friend_linear);
        View feed = main.findViewById(R.id.main_circle_lv);
        waitFor(() -> shown(feed).containsAll(List.of(first, second)));
        // The friends' list shows the two circles only my friend is in, but not the one we share.
        assertFalse(shown(feed).contains(shared));
    }

    @Test
    public void aCategoryListsItsCirclesTheNewestFirst() {
        newUser();
        String first = unique("茶会"), second = unique("棋社");
        made(first, "生活");
        made(second, "兴趣");
        MainActivity main = next(MainActivity.class);
        waitFor(() -> texts(main).contains("圈·萌新"));

        tap(main, "圈·萌新");
        CircleTypeActivity category = next(CircleTypeActivity.class);
        waitFor(() -> texts(category).contains(second));
        List<String> shown = texts(category);
        // The circle made second must come before the first one.
        assertTrue(shown.indexOf(second) < shown.indexOf(first));
    }

    @Test
    public void theDirectoryShowsTheCirclesOfTheChosenType() {
        newUser();
        String first = unique("合唱"), second = unique("吉他"), other = unique("夜跑");
        made(first, "音乐");
        made(second, "音乐");
        made(other, "运动");
        MainActivity main = next(MainActivity.class);
        click(main, R.id.all_circle);
        SelectCircleActivity directory = next(SelectCircleActivity.class);
        waitFor(() -> texts(directory).contains("好友圈"));

        tap(directory, "音乐");
        waitFor(() -> texts(directory).contains(first) && texts(directory).contains(second));
        // Only circles of the chosen type are listed; the sport circle stays out.
        assertFalse(texts(directory).contains(other));
    }

    @Test
    public void myCirclesCountWhatIFollowJoinedAndCreated() {
        newUser();
        String theirs = unique("书法"), followed = unique("摄影");
        String theirsId = made(theirs, "学习"), followedId = made(followed, "兴趣");
        String[] owner = session();
        String me = newUser();
        String mine = unique("骑行"), mine2 = unique("登山");
        made(mine, "运动");
        made(mine2, "运动");
        ask(HotFactory.getHotApi().circleFollow(UserMap.circleFollow(followedId)));
        ask(HotFactory.getHotApi().applyJoin(UserMap.applyJoin(theirsId, 1, "0", "想学", "", "")));
        String[] mySession = session();
        actAs(owner);
        assertEquals(201, ask(HotFactory.getHotApi().agreeOrRefuse(UserMap.agreeOrRefuse(theirsId, me, 2, ""))).getIntValue("code"));
        actAs(mySession);

        MainActivity main = next(MainActivity.class);
        click(main, R.id.my_circle_relative);
        MyCircleActivity circles = next(MyCircleActivity.class);
        // Expected counts: one followed, one joined, two created, four in all, with every circle's
        // name shown.
        waitFor(() -> texts(circles).containsAll(List.of("全部(4)", "关注(1)", "加入(1)", "创建(2)", theirs, followed, mine, mine2)));

        click(circles, R.id.create_circle_linear);
        // The created tab must list my two circles and neither the joined nor the followed one.
        waitFor(() -> !texts(circles).contains(theirs) && texts(circles).containsAll(List.of(mine, mine2)));
        assertFalse(texts(circles).contains(followed));
    }
}
