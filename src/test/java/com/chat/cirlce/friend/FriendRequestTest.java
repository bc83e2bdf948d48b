/*
 * Checks two ways of asking to be friends. One user finds the target by id from the friend search.
 * Another scans the target's QR code, which Robolectric fakes by returning the scan result. Both
 * send a request with a remark and a note. The target then accepts both requests from the notice
 * list and sees two friends. The first asker sees the target under his remark and gets a notice
 * that opens a chat with the target.
 */
package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInPopup;
import static com.chat.cirlce.friend.People.find;
import static com.chat.cirlce.friend.People.openContacts;
import static com.chat.cirlce.friend.People.openSearch;
import static com.chat.cirlce.friend.People.search;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.nextIntent;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.msgs.FirendAddActivity;
import com.chat.cirlce.msgs.FirendSearchActivity;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.msgs.MyFirendListActivity;
import com.chat.cirlce.msgs.NoticeFirendAddActivity;
import com.chat.cirlce.msgs.NoticeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Ask to be friends by ID or by scanning a QR card; the other side accepts from the notice list, which tells the asker. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    /**
     * Fills in and sends the add-friend form for one target, then waits for it to close with the
     * success toast.
     */
    private static void apply(String to, String remark) {
        FirendAddActivity add = next(FirendAddActivity.class);
        // The form must show the target's name before typing, so the fields belong to the right
        // user.
        waitFor(() -> texts(add).contains("用户" + to));
        type(add, R.id.et_input_remark, remark);
        type(add, R.id.et_input_apply, "我们一起上过课");
        click(add, R.id.tv_apply);
        waitFor(() -> add.isFinishing() && "发送申请成功".equals(toast()));
    }

    @Test
    public void twoPeopleAskByIdAndByScanAndBothBecomeFriendsOnceAccepted() {
        // wanted is the target of both requests; a fresh install before each asker makes every
        // signup a new user.
        String wanted = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String byId = signedUpUserStartsTheApp();
        MyFirendListActivity contacts = openContacts(next(MainActivity.class));
        FirendSearchActivity search = openSearch(contacts);
        // An unknown term must show the "未检索到任何用户" toast before the real search.
        search(search, "no such user");
        waitFor(() -> "未检索到任何用户".equals(toast()));
        find(search, wanted);
        apply(wanted, "老同学");

        AppDriver.freshInstall();
        String byScan = signedUpUserStartsTheApp();
        contacts = openContacts(next(MainActivity.class));
        // Camera permission is granted first, so the scan entry starts the scanner instead of
        // asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(contacts, R.id.right_img);
        clickInPopup("扫一扫");
        // The scanner is started for a result; that request is answered here with RESULT_OK and
        // wanted's id as SCAN_RESULT.
        ShadowActivity.IntentForResult scanner = shadowOf(contacts).getNextStartedActivityForResult();
        // The scan result alone must lead to wanted's add form, which apply then expects.
        shadowOf(contacts).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", wanted));
        apply(wanted, "邻居");

        // The target returns and opens his notices, where both requests must be waiting.
        userComesBack(wanted);
        MainActivity main = next(MainActivity.class);
        NoticeListActivity notices = AppDriver.openNotices(main);
        RecyclerView rows = notices.findViewById(R.id.notcie_recycle);
        // Two rows are expected, one for each request.
        waitFor(() -> rows.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            click(rows.getChildAt(i).findViewById(R.id.item_content));
            NoticeFirendAddActivity request = next(NoticeFirendAddActivity.class);
            // Each request shows the note both askers typed in apply.
            waitFor(() -> texts(request).contains("申请说明：我们一起上过课"));
            click(request, R.id.tv_apply);
            // Accepting closes the request screen with the "操作成功" toast.
            waitFor(() -> request.isFinishing() && "操作成功".equals(toast()));
        }
        MyFirendListActivity mine = openContacts(main);
        // After both acceptances the target has two friends, with both askers listed.
        waitFor(() -> texts(mine).contains("全部(2)") && texts(mine).contains("用户" + byScan) && texts(mine).contains("用户" + byId));
        userComesBack(byId);
        MainActivity hisMain = next(MainActivity.class);
        MyFirendListActivity his = openContacts(hisMain);
        // The asker sees one friend, shown under the remark he gave when asking.
        waitFor(() -> texts(his).contains("全部(1)") && texts(his).contains("老同学"));
        click(hisMain, R.id.v_notice_msg);
        NoticeListActivity told = next(NoticeListActivity.class);
        RecyclerView toldRows = told.findViewById(R.id.notcie_recycle);
        // The asker's notice list holds one row, telling him of the acceptance.
        waitFor(() -> toldRows.getChildCount() == 1);
        click(toldRows.getChildAt(0).findViewById(R.id.item_content));
        // Tapping that notice opens a chat whose conversation id is the target's.
        assertEquals(wanted, nextIntent(MsgChatNActivity.class).getStringExtra("conversationId"));
    }
}
