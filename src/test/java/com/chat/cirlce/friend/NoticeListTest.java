package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.msgs.NoticeFirendAddActivity;
import com.chat.cirlce.msgs.NoticeListActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 59: the notices made for me, newest first; read one, all read, delete one; the Message tab's count follows. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    /** The unread count on the Message tab's notice row ("" when hidden), as the tab shows it on coming back. */
    private static String unread(MainActivity main) {
        click(main, R.id.tab_me);
        click(main, R.id.tab_message);
        TextView count = main.findViewById(R.id.tv_notice_count);
        return count.isShown() ? count.getText().toString() : "";
    }

    private static boolean dot(RecyclerView rows, int i) {
        return rows.getChildAt(i).findViewById(R.id.v_dot).getVisibility() == View.VISIBLE;
    }

    @Test
    public void twoRequestsMakeTwoNoticesThatAreReadAndDeleted() {
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        String[] others = new String[2];
        for (int i = 0; i < 2; i++) {
            AppDriver.freshInstall();
            others[i] = signedUpUserStartsTheApp();
            assertEquals(201, ask(HotFactory.getHotApi().setRenshi(UserMap.setRenshi(me))).getIntValue("code"));
        }
        userComesBack(me);
        MainActivity main = next(MainActivity.class);
        waitFor(() -> "2".equals(unread(main)));

        click(main, R.id.v_notice_msg);
        NoticeListActivity notices = next(NoticeListActivity.class);
        RecyclerView rows = notices.findViewById(R.id.notcie_recycle);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("用户" + others[1] + "请求添加你为好友", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_notice_content)).getText().toString());
        assertTrue(dot(rows, 0) && dot(rows, 1));
        click(rows.getChildAt(0).findViewById(R.id.item_content));
        next(NoticeFirendAddActivity.class);
        waitFor(() -> "1".equals(unread(main)));

        click(notices, R.id.right_img);
        waitFor(() -> "全部已读".equals(toast()) && !dot(rows, 0) && !dot(rows, 1));
        waitFor(() -> "".equals(unread(main)));

        click(rows.getChildAt(1).findViewById(R.id.tv_notice_delete));
        clickInDialog("确定");
        waitFor(() -> "消息删除成功".equals(toast()) && rows.getChildCount() == 1
                && texts(notices).contains("用户" + others[1] + "请求添加你为好友"));
    }
}
