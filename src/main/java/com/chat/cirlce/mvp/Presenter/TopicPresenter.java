/*
 * Lists topics, deletes a topic and fetches a topic room for joining. Each call goes through
 * getBaseStringData with its own HTTPSTATUS tag, which onSucess switches on. List replies are bare
 * JSON arrays passed to TopicView as raw JSONObjects, deletion only reports completion, and the
 * room reply becomes a ChatRoom. Failures show the message as a short toast.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.TopicView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class TopicPresenter extends BasePresenter<TopicView> {
    public TopicPresenter(TopicView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {

        switch (httpstatus){


            case FIRSTGETHTTP:

                // The reply is a bare array, and its items stay raw JSONObjects.
                List<JSONObject> topicList = JSON.parseArray(result,JSONObject.class);

                iView.showTopic(topicList);
                break;

            case SECENDGETHTTP:   //删除话题

                iView.showDeleteResult();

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

        ToastUtil.showShortToast(msg);
    }


    /**
     * flag comes before page here, and both go to UserMap.getTopic unchanged.
     */
    public void getTopic(String flag ,int page){

        getBaseStringData(HotFactory.getHotApi().getTopic(UserMap.getTopic(flag,page)), Constants.HTTPSTATUS.FIRSTGETHTTP);

    }


    //删除话题
    public void deleteTopic(String topicId){

        // The reply body is not read, and showDeleteResult is called on any success.
        getBaseStringData(HotFactory.getHotApi().deleteTopic(UserMap.deleteTopic(topicId)), Constants.HTTPSTATUS.SECENDGETHTTP);


    }

    public void joinRoomInCirOrTop(String id, String flag){

        // id and flag go to UserMap.joinRoomInCirOrTop, and the TOPIC case builds the ChatRoom.
        getBaseStringData(HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(id,flag)),Constants.HTTPSTATUS.TOPIC);
    }

}
