/*
 * Signs up two users, him and then me, so me is logged in when each test starts, and calls the
 * server's friend, label, answer and notice endpoints directly. Each step checks the exact 400
 * reply before or after a change of state. Because befriend and userComesBack switch the logged-in
 * user, the order of calls decides which user each refusal is about.
 */
package com.chat.cirlce.friend;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.userComesBack;
import static com.chat.cirlce.friend.People.befriend;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotApi;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

/** The rules the people jobs rest on, as the server answers the app's own requests. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRulesTest {

    /**
     * The same instance is kept across user switches; the refusals after userComesBack show that
     * its requests are answered for whoever is logged in at that moment.
     */
    private HotApi api;
    private String me, him;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        him = signedUpUserStartsTheApp();
        AppDriver.freshInstall();
        me = signedUpUserStartsTheApp();
        api = HotFactory.getHotApi();
    }

    /**
     * Both the code 400 and the exact message must match, so a refusal given for a different
     * reason still fails.
     */
    private static void refused(String msg, Call<ResponseBody> call) {
        JSONObject reply = ask(call);
        assertEquals(400, reply.getIntValue("code"));
        assertEquals(msg, reply.getString("msg"));
    }

    private static Map<String, String> form(String... pairs) {
        Map<String, String> map = MyMap.emptymMap();
        // Arguments are read as key, value pairs: an odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps the later
        // value.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void aFriendRequestGoesToSomeoneElseWhoIsNotAFriendYet() {
        refused("不能添加自己为好友", api.insertUserFriends(form("ufUid", me)));
        refused("用户不存在", api.insertUserFriends(form("ufUid", "0")));
        // No request from him to me exists yet, so there is nothing to accept.
        refused("好友申请不存在或已处理", api.updateUserFriends(form("ufUid", him)));
        befriend(me, him);
        // befriend ends logged in as him, so this get-to-know request goes from him to me and is
        // refused because they are already friends.
        refused("你们已经是好友了", api.setRenshi(UserMap.setRenshi(me)));
    }

    @Test
    public void remarksLabelsAndUpgradesAreForFriendsOnlyAndUpgradesForCloseOnes() {
        refused("只能给好友设置备注", api.updateRemarks(form("ufUid", him, "remarks", "小李")));
        refused("只有好友才能贴标签", api.insertImpreLabel(MyMap.getInsertLabelMap(him, "靠谱")));
        refused("只有好友才能升级", api.updateImpreLabel(MyMap.getInsertLabelMap(him, "知己")));
        befriend(me, him);
        // Still logged in as him, so labelling him means labelling himself.
        refused("不能给自己贴标签", api.insertImpreLabel(MyMap.getInsertLabelMap(him, "靠谱")));
        // As a friend, labelling me passes the friendship rule, and the upgrade is then refused on
        // the intimacy threshold.
        refused("亲密度满100才能升级", api.updateImpreLabel(MyMap.getInsertLabelMap(me, "知己")));
    }

    @Test
    public void answersAndNoticesAreTheirOwnersAlone() {
        assertEquals(201, ask(api.insertUserAnswer(form("problem", "你的拿手菜是什么？", "answer", "面", "uaType", "1")))
                .getIntValue("code"));
        // The same problem is refused a second time whatever the new answer is.
        refused("这个问题已经回答过了", api.insertUserAnswer(form("problem", "你的拿手菜是什么？", "answer", "饭", "uaType", "1")));
        String uaId = ask(api.getUserAnswer(MyMap.getUidMap(me))).getJSONObject("data").getJSONArray("list1")
                .getJSONObject(0).getString("uaId");
        // me asks him to get acquainted; this request is the notice he reads further down.
        assertEquals(201, ask(api.setRenshi(UserMap.setRenshi(him))).getIntValue("code"));
        userComesBack(him);
        // As him, my answer's id is reported as not existing rather than as someone else's.
        refused("问答不存在", api.deleteUserAnswer(form("uaId", uaId)));
        // ibId is the first entry of the info base page; it serves as the question id alId when
        // asking someone.
        String ibId = ask(api.getInfoBase(form("PageNumber", "1", "PageSize", "10"))).getJSONArray("data")
                .getJSONObject(0).getString("ibId");
        refused("不能问自己", api.insertAnswerList(form("alId", ibId, "alUid", him)));
        assertEquals(201, ask(api.insertAnswerList(form("alId", ibId, "alUid", me))).getIntValue("code"));
        refused("已经问过TA这个问题了", api.insertAnswerList(form("alId", ibId, "alUid", me)));
        // As him, the first notice in his list is read; once back as me, deleting it is refused as
        // though it did not exist.
        String notId = ask(api.getNoticeList(UserMap.getNoticeList(1))).getJSONArray("data").getJSONObject(0).getString("notId");
        userComesBack(me);
        refused("通知不存在", api.deleteNotice(UserMap.deleteNotice(notId)));
    }
}
