/*
 * Checks the server's ownership rules by calling the app's Retrofit requests directly, with no
 * screens. Before each test, a new user signs in and makes a circle with one topic. Each test then
 * switches users to make requests the server must refuse. refused checks the code 400 and the
 * exact message.
 */
package com.chat.cirlce.circle;

import static com.chat.cirlce.AppDriver.ask;
import static com.chat.cirlce.circle.Circles.unique;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.AppDriver;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotApi;
import com.chat.cirlce.retrofit.HotFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules topics and posts rest on: who may publish, edit, take down and delete. */
@RunWith(RobolectricTestRunner.class)
public class TopicRulesTest {

    /**
     * Holds the session of the user who made the topic, used to switch back to him.
     */
    private String[] author;
    private String rtId;

    @Before
    public void setUp() {
        author = Topics.user();
        rtId = Topics.circleWithTopic(unique("旅行圈"), unique("周末去哪"), "说说你的周末");
    }

    /** The app's requests, to the server the app points at now. */
    private static HotApi api() {
        return HotFactory.getHotApi();
    }

    private static void refused(String msg, JSONObject reply) {
        // The whole reply is the failure message, so a wrong code shows what the server answered.
        assertEquals(reply.toJSONString(), 400, reply.getIntValue("code"));
        assertEquals(msg, reply.getString("msg"));
    }

    @Test
    public void onlyACirclesMembersPublishTopicsInIt() {
        // The circle id is read while the author is still signed in, before the switch.
        String cirId = ask(api().getTopicDetail(UserMap.getTopicDetail(rtId))).getJSONObject("data").getString("cirId");
        // A new user signs in who never joined the circle.
        Topics.user();
        refused("不是该圈成员，不能发布话题", ask(api().publishTopic(UserMap.publishTopic(cirId, "我也来", "一起聊",
                "", AppDriver.dictionary("smd4", "闲聊")))));
    }

    @Test
    public void onlyTheAuthorEditsOrTakesDownHisTopic() {
        Topics.user();
        refused("只能编辑自己的话题", ask(api().updateTopic(UserMap.updateTopic(rtId, "改了", "改了", "",
                AppDriver.dictionary("smd4", "闲聊")))));
        // The edit and the take-down are refused for the same non-author.
        refused("只能下架自己的话题", ask(api().deleteTopic(UserMap.deleteTopic(rtId))));
        Circles.actAs(author);
        // Back as the author, the take-down succeeds with 201; after it, even he cannot post in
        // the topic.
        assertEquals(201, ask(api().deleteTopic(UserMap.deleteTopic(rtId))).getIntValue("code"));
        refused("该话题不存在或已下架", ask(api().publishDynamic(UserMap.publishDynamic("", rtId, "晚了", "", 0, null))));
    }

    @Test
    public void onlyTheWriterDeletesHisPostOrComment() {
        String dyId = Topics.post(rtId, "去爬山");
        // The comment is written by a second user, so the post's author is not the commenter.
        Topics.user();
        ask(api().handComment(UserMap.handComment(dyId, 2, author[0], 1, "好地方", "")));
        // The comId of the first comment on the post is what the delete below names.
        String comId = ask(api().getComment(UserMap.getComment(dyId, 2, 1, 1))).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getString("comId");
        refused("只能删除自己的动态", ask(api().deleteDynamic(UserMap.deleteDynamic(dyId))));
        Circles.actAs(author);
        // Even the post's author may not delete someone else's comment under it.
        refused("只能删除自己的评论", ask(api().deleteComment(UserMap.deleteComment(comId))));
    }
}
