/*
 * Checks the contacts list by tier. Two users befriend the same first user, and one of them gets
 * five impression labels through the API. The contacts screen must list both as plain friends with
 * tier counts, and only the labelled friend shows an upgrade mark. After he is upgraded with a new
 * label, he moves into the close tier. The test also checks that search finds a friend by id and
 * refuses an unknown term.
 */
package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.friend.People.befriend;
import static com.chat.cirlce.friend.People.openContacts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.msgs.MyFirendListActivity;
import com.chat.cirlce.msgs.SearchAllActivity;
import com.chat.cirlce.msgs.SearchAllUserActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Contacts by tier with counts, a close friend's upgrade by a label, and the search of friends. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    @Test
    public void twoFriendsShowByTierAndTheCloseOneRisesToTheNextTier() {
        String me = signedUpUserStartsTheApp();
        // Each fresh install clears the app, so every signup below is a new user.
        AppDriver.freshInstall();
        String close = signedUpUserStartsTheApp();
        befriend(close, me);
        AppDriver.freshInstall();
        String other = signedUpUserStartsTheApp();
        befriend(other, me);
        // 100 / 20 gives five labels, 标签1 to 标签5, each of which must be accepted with 201.
        for (int i = 1; i <= 100 / 20; i++) {
            assertEquals(201, ask(HotFactory.getHotApi().insertImpreLabel(MyMap.getInsertLabelMap(close, "标签" + i)))
                    .getIntValue("code"));
        }
        MyFirendListActivity contacts = openContacts(next(MainActivity.class));
        ListView rows = contacts.findViewById(R.id.lv_main);
        waitFor(() -> rows.getChildCount() == 2 && texts(contacts).containsAll(
                List.of("全部(2)", "好友(2)", "密友(0)", "挚友(0)", "用户" + close, "用户" + other)));

        // Only the friend with the five labels shows the upgrade mark; the other row keeps it
        // gone.
        View upgrade = rows.getChildAt(0).findViewById(R.id.iv_is_new);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv_is_new).getVisibility());
        click(upgrade);
        // The upgrade opens a popup form; the new label is typed into it and confirmed.
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) form.findViewById(R.id.dialog_input_content)).setText("知己");
        click(form.findViewById(R.id.dialog_input_makesure));
        waitFor(() -> "标签升级成功".equals(toast()));
        click(contacts, R.id.iv_tab_securet);
        // After the upgrade, the close tab lists only that friend, and the counts move one from 好友
        // to 密友.
        waitFor(() -> rows.getChildCount() == 1 && texts(contacts).containsAll(List.of("用户" + close, "好友(1)", "密友(1)")));

        click(contacts, R.id.v_search);
        SearchAllActivity search = next(SearchAllActivity.class);
        EditText field = search.findViewById(R.id.et_search_content);
        field.setText("nobody");
        // The search runs on the keyboard's search action, not on a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term that matches nobody must show the empty-result toast.
        waitFor(() -> "未搜索到任何数据".equals(toast()));
        field.setText(other);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("用户" + other));
        // v_friend opens the full list of user results for the same term.
        click(search, R.id.v_friend);
        SearchAllUserActivity users = next(SearchAllUserActivity.class);
        waitFor(() -> texts(users).contains("用户" + other));
    }
}
