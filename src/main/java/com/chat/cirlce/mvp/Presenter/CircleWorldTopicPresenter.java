/*
 * Drives the world-topic screen. getDictionary loads a category list, getCircleWordTopicList loads
 * a filtered and ordered page of topics, and joinRoomInCirOrTop fetches a topic's voice room. Each
 * reply is routed by its tag: the two arrays go to showTypeList and showList, and the room reply
 * becomes a ChatRoom for the view. The requests do not depend on one another, and onFail drops any
 * failure.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleWorldTopicView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class CircleWorldTopicPresenter extends BasePresenter<CircleWorldTopicView> {

    public CircleWorldTopicPresenter(CircleWorldTopicView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        switch (type){
            // The dictionary reply is an array, shown as the type list.
            case FIRSTGETHTTP:
                List<JSONObject> jsonObjects = JSON.parseArray(s,JSONObject.class);
                iView.showTypeList(jsonObjects);
                break;
            // The topic page is also an array, shown by showList. Combining pages is left to the
            // view.
            case SECENDGETHTTP:
                List<JSONObject> jsonObjects1 = JSON.parseArray(s,JSONObject.class);
                iView.showList(jsonObjects1);
                break;
            // Copies the room fields by key into a new ChatRoom for the view. memberQuantity is 0
            // when the key is absent.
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
     * The dictionary key is fixed, so every call asks for the same dictionary.
     */
    public void getDictionary( ){
        getBaseStringData(HotFactory.getHotApi().getDictionary(UserMap.getDictionary("smd4")), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * pageNo, pageSize, params, name and orderType are forwarded to UserMap unchanged.
     */
    public void getCircleWordTopicList(int pageNo,int pageSize,String params,String name,int orderType){
        getBaseStringData(HotFactory.getHotApi().getCircleWordTopicList(UserMap.getCircleWordTopicList(pageNo,pageSize,params,name,orderType)), HTTPSTATUS.SECENDGETHTTP);
    }

    public void joinRoomInCirOrTop(String uid,String roomId){
        getBaseStringData(HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(uid,roomId)), HTTPSTATUS.TOPIC);
    }
}
