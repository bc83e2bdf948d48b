/*
 * Lists reward topics page by page and lets the user join a topic's voice room. getRewardTopic's
 * reply is parsed as a JSON array and shown as a list. joinRoomInCirOrTop's reply is tagged TOPIC
 * rather than a numbered status; it is turned into a ChatRoom and passed to the view. onFail is
 * empty, so failed requests leave the view unchanged.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleTopicView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class CircleTopicPresenter extends BasePresenter<CircleTopicView> {
    public CircleTopicPresenter(CircleTopicView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            // The whole reply is an array; each element reaches showList as a raw JSONObject.
            case FIRSTGETHTTP:
                List<JSONObject> objects = JSON.parseArray(s,JSONObject.class);
                iView.showList(objects);
                break;
            // Builds the ChatRoom the same way as the other room-joining presenters: fields are
            // copied by key, and memberQuantity defaults to 0 when missing.
            case TOPIC:
                JSONObject object1 = JSON.parseObject(s);
                ChatRoom room = new ChatRoom();
                room.setRoomId(object1.getString("chatroomId"));
                room.setCharRoomId(object1.getString("roomId"));
                room.setRtcConfrId(object1.getString("conferenceId"));
                room.setRoomName(object1.getString("roomName"));
                room.setOwnerName(object1.getString("owner"));
                room.setTypeName(object1.getString("typeName"));
                room.setMemberQuantity(object1.getIntValue("memberQuantity"));
                room.setRtcConfrPassword("123456");
                room.setAllowAudienceTalk(true);
                iView.joinRoomInCirOrTop(room);
                break;
        }
    }

    @Override
    protected void onFail(HTTPSTATUS type, String error) {

    }

    /**
     * listType, pageNo and pageSize are passed to UserMap as given, with no bounds checked here.
     */
    public void getRewardTopic(String uid,int listType,int pageNo,int pageSize){
        getBaseStringData(HotFactory.getHotApi().getRewardTopic(UserMap.getRewardTopic(uid,listType,pageNo,pageSize)), HTTPSTATUS.FIRSTGETHTTP);
    }

    public void joinRoomInCirOrTop(String uid,String roomId){
        getBaseStringData(HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(uid,roomId)), HTTPSTATUS.TOPIC);
    }
}
