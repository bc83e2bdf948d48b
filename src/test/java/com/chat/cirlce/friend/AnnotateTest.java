/*
 * Checks annotating a friend through his profile. After two users become friends, one sets a
 * remark on the other, starts a chat, tries an empty label, and sticks two impression labels. Then
 * the labelled user comes back, finds both labels on his own label list, and likes one. A fresh
 * install runs before each test.
 */
package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.friend.People.befriend;
import static com.chat.cirlce.friend.People.openContacts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.center.MyLabelListActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.msgs.MsgChatNActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A remark and impression labels on a friend's profile, a message to him; he sees his labels and likes one. */
@RunWith(RobolectricTestRunner.class)
public class AnnotateTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    /**
     * Clicks the first contact row, the only friend here, and returns his profile screen.
     */
    private static OtherUserInfoActivity openFriend(ListView friends) {
        clickItem(friends, 0);
        return next(OtherUserInfoActivity.class);
    }

    /** The label form of the profile, filled and confirmed; the form, which closes once the label is stuck. */
    private static PopupWindow stickLabel(OtherUserInfoActivity profile, String label) {
        // v_tbq opens the label popup; the latest popup window is taken as that form.
        click(profile, R.id.v_tbq);
        PopupWindow form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) form.getContentView().findViewById(R.id.dialog_input_content)).setText(label);
        click(form.getContentView().findViewById(R.id.dialog_input_makesure));
        // The form is returned so the caller can wait for it to stop showing.
        return form;
    }

    @Test
    public void aFriendGetsARemarkAndTwoLabelsAndLikesOneOfThem() {
        String him = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        befriend(me, him);
        ListView friends = openContacts(next(MainActivity.class)).findViewById(R.id.lv_main);
        waitFor(() -> friends.getAdapter().getCount() == 1);
        OtherUserInfoActivity profile = openFriend(friends);
        // The checks on name and conversationId show that the profile opened is that of the user
        // stored in me.
        waitFor(() -> texts(profile).containsAll(List.of("用户" + me, "设置备注", "发消息")));

        click(profile, R.id.tv_set_nick_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_content)).setText("小王");
        clickInDialog("确定");
        // The remark is saved only after "确定" in the dialog and the "修改成功" toast.
        waitFor(() -> "修改成功".equals(toast()));
        click(profile, R.id.send_msg);
        Intent chat = nextIntent(MsgChatNActivity.class);
        assertEquals(me, chat.getStringExtra("conversationId"));
        // The chat starts with the remark as its title, so the remark must be saved first.
        assertEquals("小王", chat.getStringExtra("title"));
        // An empty label must be refused with the "请输入标签内容" toast.
        stickLabel(profile, "");
        waitFor(() -> "请输入标签内容".equals(toast()));
        for (String label : new String[]{"靠谱", "幽默"}) {
            PopupWindow form = stickLabel(profile, label);
            // Each label waits for its form to close, so the next one does not read the old popup.
            waitFor(() -> !form.isShowing() && "成功贴标签".equals(toast()));
        }
        // The label count is the text just before "印象标签" in the profile's text order; after two
        // labels it must read "2".
        waitFor(() -> "2".equals(texts(profile).get(texts(profile).indexOf("印象标签") - 1)));
        click(profile, R.id.v_labels);
        assertEquals("2", nextIntent(MyLabelListActivity.class).getStringExtra("number"));
        // Opening the profile again must show the remark.
        OtherUserInfoActivity again = openFriend(friends);
        waitFor(() -> texts(again).contains("小王"));

        // The labelled user returns and reads his own labels under the me tab.
        userComesBack(me);
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.v_my_label);
        MyLabelListActivity labels = next(MyLabelListActivity.class);
        ListView rows = labels.findViewById(R.id.lv_main);
        waitFor(() -> rows.getChildCount() == 2 && texts(labels).containsAll(List.of("靠谱", "幽默")));
        click(rows.getChildAt(1));
        // Liking the second row must credit one person, shown by name.
        waitFor(() -> "操作成功".equals(toast()) && texts(labels).contains("用户" + me + "等1人觉得很赞"));
    }
}
