/*
 * Drives another user's profile page. It loads their info and counts, their published topics,
 * rewards and dynamic posts, and their labels. It also sends actions: marking as acquainted,
 * following, editing remarks, adding a label, following or stepping, and joining a chat room. Each
 * public method pairs its Retrofit call with an HTTPSTATUS value, and onSucess switches on that
 * value to decode the reply for OtherUserInfoView. Several actions share showHandResult, which
 * receives the status so the view can tell them apart. Failures and errors only toast, and pay
 * results go straight to showPayResult.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.OtherUserInfoView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;
import java.util.Map;

public class OtherUserInfoPresenter extends BasePresenter<OtherUserInfoView> {

    public OtherUserInfoPresenter(OtherUserInfoView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                //获取用户信息
                JSONObject object = JSON.parseObject(result);
                // Four counts come under the keys number1 to number4 and are read as circles,
                // topics, rewards and following. The nested "userinfo" JSON string is then parsed
                // a second time.
                String circles = object.getString("number1");
                String topics = object.getString("number2");
                String rewards = object.getString("number3");
                String following = object.getString("number4");
                JSONObject userInfo = JSON.parseObject(object.getString("userinfo"));
                String headportrait = userInfo.getString("headportrait");
                String nickname = userInfo.getString("nickname");
                String sex = userInfo.getString("sex");
                String status = userInfo.getString("status");
                String uid = userInfo.getString("uid");
                String remarks = userInfo.getString("remarks");
                String grade = userInfo.getString("grade");
                // relation and followState come back as 0 when absent, because getIntValue returns
                // a primitive.
                int relation = userInfo.getIntValue("relation");
                int followState = userInfo.getIntValue("followState");
                iView.showUserInfo(headportrait, nickname, sex,
                        status, uid, remarks, relation, followState,grade);

                // The "circle" array is read after showUserInfo, so the view gets the profile
                // fields before the counts and the circle list.
                List<JSONObject> circleList=JsonUtils.getListFromFastJson(object,"circle");
                iView.showCircleData(circles, topics, rewards, following, circleList);
                break;
            case SECENDGETHTTP:
                //获取发布信息
                JSONObject publish = JSON.parseObject(result);
                // The publish reply is one object holding three arrays. Each list is pulled out by
                // key, and all three are sent in one call.
                List<JSONObject> topicLists=JsonUtils.getListFromFastJson(publish,"topic");
                List<JSONObject> rewardLists=JsonUtils.getListFromFastJson(publish,"reward");
                List<JSONObject> dynamics = JsonUtils.getListFromFastJson(publish,"dynamic");
                iView.showPublishList(topicLists,rewardLists,dynamics);
                break;
            // setRenshi and setUserFoucus share this branch, and the view receives the status to
            // know which one succeeded. SEVENGETHTTP, the label insert, is routed the same way
            // below.
            case THRIDAYGETHTTP:
            case FOURTHGETHTTP:
                iView.showHandResult(httpstatus);
                break;
            case FIVEGETHTTP:
                //获取标签
                Log.e("labels",result);
                List<JSONObject>labels=JSON.parseArray(result,JSONObject.class);
                iView.showLabels(labels);
                break;
            case SIXGETHTTP:
                //显示用户备注
                iView.showUpdateRemarks(result);
                break;
            // Here TOPIC tags the join-room reply, while MyPresenter uses SEVENGETHTTP for the
            // same call. The ChatRoom is built with the same crosswise keys: chatroomId goes to
            // setRoomId and roomId to setCharRoomId.
            case TOPIC:
                JSONObject room=JSON.parseObject(result);
                ChatRoom chatRoom=new ChatRoom();
                chatRoom.setRoomId(room.getString("chatroomId"));
                chatRoom.setCharRoomId(room.getString("roomId"));
                chatRoom.setRtcConfrId(room.getString("conferenceId"));
                chatRoom.setRoomName(room.getString("roomName"));
                chatRoom.setOwnerName(room.getString("owner"));
                chatRoom.setTypeName(room.getString("typeName"));
                chatRoom.setMemberQuantity(room.getIntValue("memberQuantity"));
                chatRoom.setRtcConfrPassword("123456");
                chatRoom.setAllowAudienceTalk(true);
                iView.joinRoomInCirOrTop(chatRoom);
                break;
            case SEVENGETHTTP:
                iView.showHandResult(httpstatus);
                break;
            // This is the last case, so it has no break; a case added after it would need one
            // here.
            case EDITGHTGETHTTP:
                iView.showClickResult();
        }

    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String errorMsss) {
        ToastUtil.showShortToast(errorMsss);

    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS httpstatus, String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    protected void onPayResult(Constants.HTTPSTATUS httpstatus, int status, String info) {
        iView.showPayResult(status,info);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String uid) {
        getBaseStringData(HotFactory.getHotApi().getUserInfo(UserMap.getUserInfo(uid)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 获取发布的信息
     */
    public void getPublish(String uid,int page) {
        getBaseStringData(HotFactory.getHotApi().getPublish(UserMap.getPublish(uid, page)), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * 设为认识
     */
    public void setRenshi(String uid) {
        getBaseStringData(HotFactory.getHotApi().setRenshi(UserMap.setRenshi(uid)), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    /**
     * 加关注
     */
    public void setUserFoucus(String uid) {
        getBaseStringData(HotFactory.getHotApi().setUserFoucus(UserMap.setUserFoucus(uid)), Constants.HTTPSTATUS.FOURTHGETHTTP);
    }
    /**
     * 获取标签
     */
    public void getUserLabels(String uid) {
        getBaseStringData(HotFactory.getHotApi().getUserLabels(UserMap.getUserLabels(uid)), Constants.HTTPSTATUS.FIVEGETHTTP);
    }
    /**
     * 修改备注
     */
    public void updateRemarks(String uid,String data) {
        Map<String, String> map = MyMap.emptymMap();
        // The remark is sent with the target uid under "ufUid". The reply is passed raw to
        // showUpdateRemarks.
        map.put("ufUid",uid);
        map.put("remarks",data);
        getBaseStringData(HotFactory.getHotApi().updateRemarks(map), Constants.HTTPSTATUS.SIXGETHTTP);
    }

    /**
     *
     * 加入圈聊房间
     */
    public void joinRoomInCirOrTop(String userId, String roomId) {
        // The reply is decoded into a ChatRoom in the TOPIC case.
        getBaseStringData(HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(userId,roomId)),
                Constants.HTTPSTATUS.TOPIC);
    }

    /**
     * 添加印象标签
     */
    public void insertImpreLabel(String uid, String data) {
        // Calls insertImpreLabel. The reply is answered in the SEVENGETHTTP case through
        // showHandResult.
        getBaseStringData(HotFactory.getHotApi().insertImpreLabel(MyMap.getInsertLabelMap(uid, data)),
                Constants.HTTPSTATUS.SEVENGETHTTP);
    }

    /**
     * 关注或踩
     */
    public void userstepOrFollow(String uid, int type, String targetId, int status) {
        // Success only calls showClickResult; the reply body is not read.
        getBaseStringData(HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(uid,type,targetId,status)),
                Constants.HTTPSTATUS.EDITGHTGETHTTP);
    }
}
