/*
 * Backs the topic detail screen. Each public method sends one request through HotFactory's API,
 * with parameters built by UserMap, and tags it with an HTTPSTATUS value. onSucess switches on
 * that tag to decide how to read the reply string and which view callback to call through the
 * inherited iView. Failures and errors behave alike: both show the message as a short toast and
 * then call the view's stopDialog. No state is kept between calls, so the requests can be made in
 * any order.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.view.CircleTopicDetailView;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class CircleTopicDetailPresenter extends BasePresenter<CircleTopicDetailView> {

    public CircleTopicDetailPresenter(CircleTopicDetailView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS type, String s) {
        // The case labels match the tags passed by the request methods below. A reply whose tag is
        // not listed here reaches no view callback.
        switch (type){
            case FIRSTGETHTTP:
                // Topic detail: each field is read by its response key, including the key spelled
                // tilte, and passed to showInfo in a fixed argument order. getString yields null
                // for any key the reply lacks.
                JSONObject object = JSON.parseObject(s);
                String title = object.getString("tilte");
                String content = object.getString("content");
                String number5 = object.getString("number5");
                String number1 = object.getString("number1");
                String number6 = object.getString("number6");
                String number7 = object.getString("number7");
                String picture = object.getString("picture");
                String cirId = object.getString("cirId");
                String uid = object.getString("uid");
                // getIntValue is used here, so a missing followState reaches the view as 0 rather
                // than null.
                int followState = object.getIntValue("followState");
                // userDataList is fetched as a string and parsed a second time, as an array of
                // JSON objects.
                List<JSONObject> userDataList = JSON.parseArray(object.getString("userDataList"),JSONObject.class);

                iView.showInfo(uid,cirId,title,content,number5,number1,number6,number7,followState,userDataList,picture);

                break;
            case SECENDGETHTTP:
                List<JSONObject> jsonObjects = JSON.parseArray(s,JSONObject.class);
                iView.showDynamicList(jsonObjects);
                break;
            // The follow reply carries nothing the view needs, so the body is never parsed. The
            // same holds for the step-or-follow reply below.
            case THRIDAYGETHTTP:

                iView.showFocurseResult();
                break;
            case FIVEGETHTTP:
                iView.showStepFollowResult();
                break;
            case SIXGETHTTP:
                // Join-room reply: copies the room fields by key into a new ChatRoom and hands it
                // to the view. memberQuantity is read with getIntValue, so it becomes 0 when
                // absent.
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
        ToastUtil.showShortToast(error);
        iView.stopDialog();
    }

    @Override
    protected void onErrors(HTTPSTATUS type, String e) {
        ToastUtil.showShortToast(e);
        iView.stopDialog();
    }

    /**
     * The reply is handled by the FIRSTGETHTTP case, which fills the header through showInfo.
     */
    public void getTopicDetail(String topicId){
        getBaseStringData(HotFactory.getHotApi().getTopicDetail(UserMap.getTopicDetail(topicId)), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * Paging and ordering values go to UserMap unchanged. Each page's list is handed straight to
     * showDynamicList, so any merging of pages is up to the view.
     */
    public void getTopicDynamic(String uid,String cirId,int pageNo,int pageSize,int orderType){
        getBaseStringData(HotFactory.getHotApi().getTopicDynamic(UserMap.getTopicDynamic( uid, cirId, pageNo, pageSize, orderType)), HTTPSTATUS.SECENDGETHTTP);
    }

    public void setFocusTopic(String uid,int topicId){
        getBaseStringData(HotFactory.getHotApi().setFocusTopic(UserMap.setFocusTopic( uid, topicId)), HTTPSTATUS.THRIDAYGETHTTP);
    }

    public void userstepOrFollow(String params,int type,String targetId,int follow){
        getBaseStringData(HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(params,type,targetId,follow)), HTTPSTATUS.FIVEGETHTTP);
    }

    /**
     * The reply becomes a ChatRoom in the SIXGETHTTP case.
     */
    public void joinRoomInCirOrTop(String uid,String roomId){
        getBaseStringData(HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(uid,roomId)),HTTPSTATUS.SIXGETHTTP);
    }
}
