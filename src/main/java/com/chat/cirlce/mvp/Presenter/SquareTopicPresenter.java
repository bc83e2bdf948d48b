/*
 * Loads lists for the topic square (all topics, followed topics, a reward-progress list and
 * followed circles) and fetches room details for joining a voice room. Requests go out through
 * getBaseStringData with an HTTPSTATUS tag, and onSucess uses that tag to pick the parser and the
 * SquareTopicView callback. Both topic lists end in showList, so the view gets them through the
 * same callback. onFail leaves the view untouched.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SquareTopicView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class SquareTopicPresenter extends BasePresenter<SquareTopicView> {
    public SquareTopicPresenter(SquareTopicView iView) {
        super(iView);
    }

    /**
     * A tag with no case here has no effect.
     */
    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {


        switch (httpstatus){


            case FIRSTGETHTTP:

                Log.e("httpstatus",result);
                // The all-topics reply wraps its items in a "list" field, while the followed-topic
                // reply below is a bare array. Both feed showList.
                JSONObject jsonObject2 = JSON.parseObject(result);
                List<JSONObject> list1 = JsonUtils.getListFromFastJson(jsonObject2,"list");

                iView.showList(list1);


                break;

            case SECENDGETHTTP:

                List<JSONObject> list2 = JSON.parseArray(result,JSONObject.class);
                iView.showList(list2);

                break;

            case THRIDAYGETHTTP:   //悬赏进度的圈子

                List<JSONObject> list3 = JSON.parseArray(result,JSONObject.class);
                iView.showRewardList(list3);


                break;


            case FOURTHGETHTTP:  //圈子类型列表

                List<JSONObject> list4 = JSON.parseArray(result,JSONObject.class);
                iView.showCirTypeList(list4);


                break;

            case TOPIC:

                // Keys map across the names: chatroomId feeds setRoomId and roomId feeds
                // setCharRoomId. A missing memberQuantity reads as 0.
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

    }

    //获取所有话题
    public void getAllTopic(int page, int flag) {


        // page and flag go to UserMap unchanged, and the reply is unwrapped from its list field in
        // the FIRSTGETHTTP case.
        getBaseStringData(HotFactory.getHotApi().getAllTopic(UserMap.getAllTopic(page, flag)), Constants.HTTPSTATUS.FIRSTGETHTTP);

    }


    //获取 关注话题
    public void getFoucusTopic(int page, int flag) {

        getBaseStringData(HotFactory.getHotApi().getFocusTopic(UserMap.getFoucusTopic(page, flag)), Constants.HTTPSTATUS.SECENDGETHTTP);

    }


    //获取 关注话题
    public void getFoucusReward(int page, int flag) {

        // Sends the same endpoint and parameters as getFoucusTopic. Only the THRIDAYGETHTTP tag
        // differs, and it routes the reply to showRewardList instead of showList.
        getBaseStringData(HotFactory.getHotApi().getFocusTopic(UserMap.getFoucusTopic(page, flag)), Constants.HTTPSTATUS.THRIDAYGETHTTP);

    }


    //获取 关注圈子
    public void getFoucusCircle(int page) {

        // Takes only a page, and the bare-array reply reaches showCirTypeList.
        getBaseStringData(HotFactory.getHotApi().getFoucusCiecle(UserMap.getFoucusCircle(page)), Constants.HTTPSTATUS.FOURTHGETHTTP);

    }

    public void joinRoomInCirOrTop(String id , String flag){

        // The reply becomes a ChatRoom in the TOPIC case and goes to joinRoomInCirOrTop on the
        // view.
        getBaseStringData(HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(id,flag)), Constants.HTTPSTATUS.TOPIC);

    }
}
