/*
 * Backs a chat screen: it fetches group chat info, user info and friend intimacy, completes a
 * reward entry, and asks to join a voice room. Each request method tags its call with a distinct
 * HTTPSTATUS, and onSucess switches on the tag to parse the reply and call the matching
 * MsgChatView method. Before it reaches the view, the join-room reply is turned into a ChatRoom.
 * Failures and errors both end in a short toast.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.MsgChatView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MsgChatPresenter extends BasePresenter<MsgChatView> {
    public MsgChatPresenter(MsgChatView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        switch (type) {
            case FIRSTGETHTTP:
                // Group info and user info replies are parsed as JSON objects and passed whole to
                // the view.
                iView.showGroupChatInfo(JSON.parseObject(result));
                break;
            case SECENDGETHTTP:
                iView.showFinishReward(result);
                break;
            case THRIDAYGETHTTP:
                iView.showUserInfo(JSON.parseObject(result));
                break;
            case FOURTHGETHTTP:
                Log.e("userdata",result);
                // getIntValue returns 0 when intimacy is missing, so the view then gets 0.
                int intimacy = JSON.parseObject(result).getIntValue("intimacy");
                iView.showintimacy(intimacy);
                break;
            case FIVEGETHTTP:
               // The join-room reply is a JSON object whose fields are copied into a new ChatRoom
               // one by one.
               JSONObject oo = JSON.parseObject(result);
                ChatRoom chatRoom = new ChatRoom();
                // The reply's chatroomId goes to setRoomId and its roomId goes to setCharRoomId,
                // as written here.
                chatRoom.setRoomId(oo.getString("chatroomId"));
                chatRoom.setCharRoomId(oo.getString("roomId"));
                chatRoom.setRtcConfrId(oo.getString("conferenceId"));
                chatRoom.setRoomName(oo.getString("roomName"));
                chatRoom.setOwnerName(oo.getString("owner"));
                chatRoom.setTypeName(oo.getString("typeName"));
                // memberQuantity becomes 0 if the reply lacks it.
                chatRoom.setMemberQuantity(oo.getIntValue("memberQuantity"));
                // The conference password and the audience-talk flag are fixed here, not read from
                // the reply.
                chatRoom.setRtcConfrPassword("123456");
                chatRoom.setAllowAudienceTalk(true);

                iView.joinRoom(chatRoom);
                break;
        }

    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS type, String msg) {
        ToastUtil.showShortToast(msg);
    }

    public void completeRewardList(String id) {
        // MyMap.emptymMap() gives the base map, and rlId is added to it.
        Map<String, String> map = MyMap.emptymMap();
        map.put("rlId", id);
        Call<ResponseBody> friendReward = HotFactory.getHotApi().completeRewardList(map);
        getBaseStringData(friendReward, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void getGroupChatInfo(String groupId) {
        Map<String, String> map = MyMap.emptymMap();
        map.put("groupId", groupId);
        Call<ResponseBody> responseBodyCall = HotFactory.getHotApi().getGroupChatInfo(map);
        getBaseStringData(responseBodyCall, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    //获取用户信息
    public void getUserInfo(String uid){
        Call<ResponseBody> userInfo = HotFactory.getHotApi().getUserInfo(UserMap.getUserInfo(uid));
        getBaseStringData(userInfo, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }
    //获取好友亲密度
    public void getFriendInfo(String uid){
        Call<ResponseBody> userReward = HotFactory.getHotApi().getFriendInfo(UserMap.getFriendInfo(uid));
        // FOURTHGETHTTP routes this reply to the intimacy parsing in onSucess.
        getBaseStringData(userReward, Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

//加入房间
    public void  joinRoom(String cid){
        Call<ResponseBody> userInfo = HotFactory.getHotApi().joinRoom(UserMap.joinRoom(cid));
        // FIVEGETHTTP routes this reply to the ChatRoom construction in onSucess.
        getBaseStringData(userInfo, Constants.HTTPSTATUS.FIVEGETHTTP);
    }
}
