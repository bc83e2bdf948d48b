package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInPopup;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.msgs.FirendSearchActivity;
import com.chat.cirlce.msgs.MyFirendListActivity;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.Map;

/** The steps among people the friend tests share, taken through the app's screens and requests. */
final class People {

    private People() {
    }

    /** The Message tab, then its contacts button. */
    static MyFirendListActivity openContacts(MainActivity main) {
        click(main, R.id.tab_message);
        click(main, R.id.titlebar_rl_right);
        return next(MyFirendListActivity.class);
    }

    /** From the contacts' "添加好友" to the ID search. */
    static FirendSearchActivity openSearch(MyFirendListActivity contacts) {
        click(contacts, R.id.right_img);
        clickInPopup("添加好友");
        return next(FirendSearchActivity.class);
    }

    /** Types the text in the ID field and presses the keyboard's search key. */
    static void search(FirendSearchActivity search, String text) {
        EditText field = search.findViewById(R.id.et_input_code);
        shadowOf(search).setCurrentFocus(field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Searches the ID and taps the one user found. */
    static void find(FirendSearchActivity search, String uid) {
        search(search, uid);
        ListView found = search.findViewById(R.id.lv_main);
        waitFor(() -> found.getAdapter().getCount() == 1);
        clickItem(found, 0);
    }

    /** The current user (from) asks to be friends by the app's request; to logs in and accepts. Ends as to. */
    static void befriend(String from, String to) {
        Map<String, String> request = MyMap.emptymMap();
        request.put("ufUid", to);
        request.put("source", "2");
        assertEquals(201, ask(HotFactory.getHotApi().insertUserFriends(request)).getIntValue("code"));
        userComesBack(to);
        Map<String, String> accept = MyMap.emptymMap();
        accept.put("ufUid", from);
        assertEquals(201, ask(HotFactory.getHotApi().updateUserFriends(accept)).getIntValue("code"));
    }
}
