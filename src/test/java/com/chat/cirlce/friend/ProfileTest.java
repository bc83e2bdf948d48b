package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.friend.People.find;
import static com.chat.cirlce.friend.People.openContacts;
import static com.chat.cirlce.friend.People.openSearch;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.msgs.FirendAddActivity;
import com.chat.cirlce.msgs.NoticeListActivity;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 46 and 47: a stranger's profile with his data and circles; "认识" asks to get to know him, once. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    @Test
    public void aStrangersProfileShowsHisCirclesAndTakesOneGetToKnowRequest() {
        String him = signedUpUserStartsTheApp();
        String type = ask(HotFactory.getHotApi().getDictionary(UserMap.getDictionary("smd1")))
                .getJSONArray("data").getJSONObject(0).getString("dicId");
        for (String name : new String[]{"读书会", "跑步团"}) {
            assertEquals(200, ask(HotFactory.getHotApi().createCircle(UserMap.createCircle(name, type,
                    AppDriver.server().url() + "/cover.png"))).getIntValue("code"));
        }
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        find(openSearch(openContacts(next(MainActivity.class))), him);
        click(next(FirendAddActivity.class), R.id.v_show_info);
        OtherUserInfoActivity profile = next(OtherUserInfoActivity.class);
        waitFor(() -> texts(profile).containsAll(List.of("用户" + him, "TA的圈子", "读书会", "跑步团", "认识")));

        click(profile, R.id.user_rs);
        waitFor(() -> "提交认识成功".equals(toast()));
        click(profile, R.id.user_rs);
        waitFor(() -> "申请已经发出，请等待用户同意".equals(toast()));

        userComesBack(him);
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_message);
        click(main, R.id.v_notice_msg);
        NoticeListActivity notices = next(NoticeListActivity.class);
        RecyclerView rows = notices.findViewById(R.id.notcie_recycle);
        waitFor(() -> rows.getChildCount() == 1 && texts(notices).contains("用户" + me + "请求添加你为好友"));
    }
}
