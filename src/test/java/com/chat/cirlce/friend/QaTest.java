package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.clickInDialog;
import static com.chat.cirlce.AppDriver.clickItem;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.AppDriver.waitFor;
import static com.chat.cirlce.friend.People.befriend;
import static com.chat.cirlce.friend.People.openContacts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.center.MyQAAddActivity;
import com.chat.cirlce.center.MyQAChooseActivity;
import com.chat.cirlce.center.MyQAListActivity;
import com.chat.cirlce.center.OtherQAAddActivity;
import com.chat.cirlce.center.OtherQAListActivity;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My questions and answers by visibility, edited and deleted; a friend asks me one and sees what he may. */
@RunWith(RobolectricTestRunner.class)
public class QaTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    /** The screen the caller opened for a result finishes: the caller gets its result, as the system hands it. */
    private static void returnTo(Activity caller, Activity callee) {
        // This takes the next start-for-result the caller recorded, so returnTo must run once for
        // each screen started that way, in order.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** An answer saved by the app's own request, as the answer screen sends it. */
    private static void answer(String problem, String answer, String uaType) {
        // The fields are the ones the answer screen sends; uaType decides which visibility list
        // the answer lands in, as the later checks show.
        Map<String, String> form = new HashMap<>();
        form.put("problem", problem);
        form.put("answer", answer);
        form.put("uaType", uaType);
        assertEquals(201, ask(HotFactory.getHotApi().insertUserAnswer(form)).getIntValue("code"));
    }

    /**
     * This starts from whichever MainActivity the previous step left, then goes through the Me tab
     * to the answer list.
     */
    private static MyQAListActivity openMyQa() {
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.v_my_qa);
        return next(MyQAListActivity.class);
    }

    @Test
    public void iAnswerAQuestionOfTheBankThenEditAndDeleteMyAnswers() {
        signedUpUserStartsTheApp();
        answer("你相信一见钟情吗？", "相信", "3");
        MyQAListActivity mine = openMyQa();
        waitFor(() -> texts(mine).contains("我的答案：相信"));

        click(mine, R.id.btn_add);
        MyQAAddActivity add = next(MyQAAddActivity.class);
        // Saving before a question is chosen must be refused with a toast.
        click(add, R.id.btn_save);
        waitFor(() -> "请选择问题".equals(toast()));
        click(add, R.id.v_choose_title);
        MyQAChooseActivity bank = next(MyQAChooseActivity.class);
        ListView questions = bank.findViewById(R.id.lv_main);
        // The bank loads ten questions; the one at index 1 is picked, and its text must then
        // appear on the add screen.
        waitFor(() -> questions.getAdapter().getCount() == 10);
        clickItem(questions, 1);
        returnTo(add, bank);
        waitFor(() -> texts(add).contains("如果用一种动物描述你自己你会选"));
        type(add, R.id.et_answer, "猫");
        click(add, R.id.btn_save);
        // The add screen finishes on a successful save; its result is then handed to the list so
        // that both answers show.
        waitFor(() -> add.isFinishing() && "新增成功".equals(toast()));
        returnTo(mine, add);
        waitFor(() -> texts(mine).containsAll(List.of("所有人可见", "我的答案：猫", "挚友可见", "我的答案：相信")));

        // Row 0 of the first list is the new 猫 answer; saving 狗 over it must replace it, not add
        // to it.
        clickItem(mine.findViewById(R.id.lv_list_1), 0);
        MyQAAddActivity edit = next(MyQAAddActivity.class);
        type(edit, R.id.et_answer, "狗");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        returnTo(mine, edit);
        waitFor(() -> texts(mine).contains("我的答案：狗") && !texts(mine).contains("我的答案：猫"));

        // 相信 was saved with uaType 3 and sits in the third list; after it is deleted the list is
        // empty and its label must be hidden.
        ListView hidden = mine.findViewById(R.id.lv_list_3);
        click(hidden.getChildAt(0).findViewById(R.id.iv_delete));
        clickInDialog("确定");
        waitFor(() -> "删除成功".equals(toast()) && !texts(mine).contains("我的答案：相信"));
        assertFalse(mine.findViewById(R.id.tv_label_3).isShown());
    }

    @Test
    public void aFriendAsksMeAQuestionAndSeesOnlyTheAnswersOpenToHim() {
        String friend = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        String me = signedUpUserStartsTheApp();
        // The type 1 answer is open to everyone, while the type 2 answer must stay hidden from
        // this friend, which the assertFalse below checks.
        answer("你最喜欢的一本书是？", "红楼梦", "1");
        answer("你相信一见钟情吗？", "相信", "2");
        // befriend ends logged in as friend, so the contacts and profile below are his view of me.
        befriend(me, friend);
        ListView friends = openContacts(next(MainActivity.class)).findViewById(R.id.lv_main);
        waitFor(() -> friends.getAdapter().getCount() == 1);
        clickItem(friends, 0);
        OtherUserInfoActivity profile = next(OtherUserInfoActivity.class);
        waitFor(() -> texts(profile).contains("用户" + me));

        click(profile, R.id.v_qa);
        OtherQAListActivity answers = next(OtherQAListActivity.class);
        waitFor(() -> texts(answers).containsAll(List.of("所有人可见", "我的答案：红楼梦")));
        assertFalse(texts(answers).contains("我的答案：相信"));

        click(profile, R.id.v_wwt);
        OtherQAAddActivity ask = next(OtherQAAddActivity.class);
        ListView questions = ask.findViewById(R.id.lv_list_1);
        // The test waits for more than two rows so that the third, at index 2, exists to be tapped
        // as the question to ask.
        waitFor(() -> questions.getChildCount() > 2);
        // Asking before choosing a question must be refused with the same toast the add screen
        // uses.
        click(ask, R.id.btn_add);
        waitFor(() -> "请选择问题".equals(toast()));
        click(questions.getChildAt(2));
        click(ask, R.id.btn_add);
        waitFor(() -> "提问成功".equals(toast()));

        userComesBack(me);
        MyQAListActivity mine = openMyQa();
        click(mine, R.id.btn_add);
        click(next(MyQAAddActivity.class), R.id.v_choose_title);
        MyQAChooseActivity bank = next(MyQAChooseActivity.class);
        click(bank, R.id.iv_tab_qa);
        ListView asked = bank.findViewById(R.id.lv_main);
        // Back as me, the asked tab must hold only his question, and its text is the one he
        // picked.
        waitFor(() -> asked.getAdapter().getCount() == 1 && texts(bank).contains("朋友们通常怎么形容你？"));
    }
}
