/*
 * Runs the square search screen's network calls: a search across all categories, paged searches
 * per category for users, circles, topics, rewards, voice rooms and dynamics, plus follow and
 * "know" actions and joining voice rooms. Each public method builds its parameters through
 * UserMap, gets a call from HotFactory's API and hands it to getBaseStringData with its own
 * HTTPSTATUS tag. onSucess switches on that tag to parse the string body and call the matching
 * SquareSearchView method, so a tag can only be shared by requests whose replies use the same
 * parser. Failures show as a short toast.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SquareSearchView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class SquareSearchPresenter extends BasePresenter<SquareSearchView> {


    public SquareSearchPresenter(SquareSearchView iView) {
        super(iView);
    }

    /**
     * Parses result according to the tag of the request that produced it; a tag with no case here
     * does nothing, since the switch has no default.
     */
    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {

        switch (httpstatus) {

            case FIRSTGETHTTP:

                // The all-category reply is one object holding a separate array per category,
                // whereas the paged per-category searches below return bare arrays.
                JSONObject jsonObject = JSON.parseObject(result);

                List<JSONObject> rewardList = JsonUtils.getListFromFastJson(jsonObject, "reward");
                List<JSONObject> topicList = JsonUtils.getListFromFastJson(jsonObject, "topic");
                List<JSONObject> dynamic = JsonUtils.getListFromFastJson(jsonObject, "dynamic");
                List<JSONObject> circle = JsonUtils.getListFromFastJson(jsonObject, "circle");
                List<JSONObject> voiceRoomlist = JsonUtils.getListFromFastJson(jsonObject, "voiceRoom");
                List<JSONObject> userList = JsonUtils.getListFromFastJson(jsonObject, "user");

                //获取整体搜索 动态，圈子，用户，话题，悬赏的list数据
                iView.showData(userList, circle, topicList, rewardList, voiceRoomlist, dynamic);

                break;


            case SECENDGETHTTP:

                // Paged replies are bare JSON arrays, and each entry stays a raw JSONObject for
                // the view to read.
                List<JSONObject> userlist = JSON.parseArray(result, JSONObject.class);
                iView.showUser(userlist);

                break;

            case THRIDAYGETHTTP:


                List<JSONObject> circlelist = JSON.parseArray(result, JSONObject.class);
                iView.showCircle(circlelist);
                break;


            case FOURTHGETHTTP:

                List<JSONObject> topiclist = JSON.parseArray(result, JSONObject.class);
                iView.showTopic(topiclist);
                break;

            case FIVEGETHTTP:


                List<JSONObject> rewardlist = JSON.parseArray(result, JSONObject.class);
                iView.showReward(rewardlist);
                break;


            case SIXGETHTTP:

                List<JSONObject> dynamiclist = JSON.parseArray(result, JSONObject.class);
                iView.showDynamic(dynamiclist);

                break;

            case SEVENGETHTTP:

                List<JSONObject> roomlist = JSON.parseArray(result, JSONObject.class);
                iView.showRoom(roomlist);

                break;
            // The follow/step request only signals completion, so the body is never read.
            case EDITGHTGETHTTP:

                iView.showStepFollowResult();

                break;

            case NINEHTTP:   //设置认识

                // The first argument tells the view which action finished: 1 for setRenshi, 2 for
                // setUserFoucus below. The raw body is passed on unparsed.
                iView.showUserResult(1, result);

                break;

            case TEEHTTP:   //关注用户

                iView.showUserResult(2, result);
                break;

            case VOICE:

                iView.joinVoiceRoomInList();
                break;

            case TOPIC:

                // Builds the room to join from the reply by the server's key names, not the field
                // names: chatroomId feeds setRoomId and roomId feeds setCharRoomId. A missing
                // memberQuantity reads as 0 through getIntValue.
                JSONObject jsonObject1 = JSON.parseObject(result);
                ChatRoom chatRoom = new ChatRoom();
                chatRoom.setRoomId(jsonObject1.getString("chatroomId"));
                chatRoom.setCharRoomId(jsonObject1.getString("roomId"));
                chatRoom.setRtcConfrId(jsonObject1.getString("conferenceId"));
                chatRoom.setRoomName(jsonObject1.getString("roomName"));
                chatRoom.setOwnerName(jsonObject1.getString("owner"));
                chatRoom.setTypeName(jsonObject1.getString("typeName"));
                chatRoom.setMemberQuantity(jsonObject1.getIntValue("memberQuantity"));
                chatRoom.setRtcConfrPassword("123456");
                chatRoom.setAllowAudienceTalk(true);


                iView.joinRoomInCirOrTop(chatRoom);

                break;
        }

    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String msg) {

        ToastUtil.showShortToast(msg);
    }

    /**
     * Every voice result that reaches this override is reported to the view as a failed join after
     * the base handling, whatever httpstatus or code it carries.
     */
    @Override
    protected void onVoiceResult(Constants.HTTPSTATUS httpstatus, int code, String result) {
        super.onVoiceResult(httpstatus, code, result);

        iView.joinVoiceRoomFail();
    }

    /**
     * Sends only the query text, with no page number, and the reply is split by category in the
     * FIRSTGETHTTP case.
     */
    public void squareSearchAll(String content) {

        getBaseStringData(HotFactory.getHotApi().squareSearchAll(UserMap.squareSearchAll(content)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }


    /**
     * Users, circles, topics and rewards all build parameters with UserMap.squareSearch(content,
     * page). They differ only in endpoint and tag.
     */
    public void squareSearchUser(String content, int page) {

        getBaseStringData(HotFactory.getHotApi().squareSearchUser(UserMap.squareSearch(content, page)), Constants.HTTPSTATUS.SECENDGETHTTP);

    }


    public void squareSearchCircle(String content, int page) {

        getBaseStringData(HotFactory.getHotApi().squareSearchCircle(UserMap.squareSearch(content, page)), Constants.HTTPSTATUS.THRIDAYGETHTTP);

    }

    public void squareSearchTopic(String content, int page) {

        getBaseStringData(HotFactory.getHotApi().squareSearchTopic(UserMap.squareSearch(content, page)), Constants.HTTPSTATUS.FOURTHGETHTTP);

    }

    public void squareSearchReward(String content, int page) {

        getBaseStringData(HotFactory.getHotApi().squareSearchReward(UserMap.squareSearch(content, page)), Constants.HTTPSTATUS.FIVEGETHTTP);

    }

    /**
     * Voice rooms and dynamics use their own parameter builders, and the dynamic search also takes
     * the searching user's id.
     */
    public void squareSearchVoiceRoom(String content, int page) {

        getBaseStringData(HotFactory.getHotApi().squareSearchVoiceRoom(UserMap.squareSearchVoiceRoom(content, page)), Constants.HTTPSTATUS.SEVENGETHTTP);

    }

    public void squareSearchDynamic(String userId, String content, int page) {

        getBaseStringData(HotFactory.getHotApi().squareSearchDynamic(UserMap.squareDynamic(userId, content, page)), Constants.HTTPSTATUS.SIXGETHTTP);

    }


    /**
     * step and follow pass to UserMap unchanged, and a successful reply only triggers
     * showStepFollowResult.
     */
    public void userstepOrFollow(String myUserId, int step, String foucserId, int follow){


        getBaseStringData(HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(myUserId,step,foucserId,follow)), Constants.HTTPSTATUS.EDITGHTGETHTTP);

    }

    //设置认识
    public void setRenshi(String userId) {


        getBaseStringData(HotFactory.getHotApi().setRenshi(UserMap.setRenshi(userId)), Constants.HTTPSTATUS.NINEHTTP);

    }

    public void setUserFoucus(String userId){


        getBaseStringData(HotFactory.getHotApi().setUserFoucus(UserMap.setUserFoucus(userId)), Constants.HTTPSTATUS.TEEHTTP);


    }

    /**
     * id and flag pass straight to UserMap.joinRoomInCirOrTop, and the TOPIC case turns the reply
     * into a ChatRoom.
     */
    public void joinRoomInCirOrTop(String id, String flag) {

        getBaseStringData(HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(id, flag)), Constants.HTTPSTATUS.TOPIC);
    }

    /**
     * Success only notifies the view through joinVoiceRoomInList and does not parse the body.
     */
    public void joinVoiceRoomInList(String roomId, String accid){

        getBaseStringData(HotFactory.getHotApi().joinVoiceRoomInList(UserMap.joinVoiceRoomInList(roomId,accid)),Constants.HTTPSTATUS.VOICE);
    }
}
