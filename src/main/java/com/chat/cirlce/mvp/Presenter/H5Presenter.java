/*
 * Joins a voice room requested from a web page: joinRoom asks the server for the room's details.
 * On success, onSucess turns the reply into a ChatRoom and passes it to iView.joinRoom. If the
 * server rejects the request, the message is shown as a toast and the view's addRoom callback
 * runs. Other errors only show a toast.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.H5View;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class H5Presenter extends BasePresenter<H5View> {


    public H5Presenter(H5View iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        switch (httpstatus){
            case FIVEGETHTTP://获取房间信息，加入房间
                // Copies the fields the same way the room-creation presenter does. memberQuantity
                // becomes 0 when absent, and the conference password and audience talk flag are
                // fixed values rather than taken from the reply.
                JSONObject object = JSON.parseObject(data);
                ChatRoom chatRoom=new ChatRoom();
                chatRoom.setRoomId(object.getString("chatroomId"));
                chatRoom.setCharRoomId(object.getString("roomId"));
                chatRoom.setRtcConfrId(object.getString("conferenceId"));
                chatRoom.setRoomName(object.getString("roomName"));
                chatRoom.setOwnerName(object.getString("owner"));
                chatRoom.setTypeName(object.getString("typeName"));
                chatRoom.setMemberQuantity(object.getIntValue("memberQuantity"));
                chatRoom.setRtcConfrPassword("123456");
                chatRoom.setAllowAudienceTalk(true);
                iView.joinRoom(chatRoom);
                break;


        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {
        ToastUtil.showShortToast(data);
        // The toast is shown first, then addRoom runs. onErrors shows the toast without calling
        // addRoom.
        iView.addRoom();
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS httpstatus, String data) {
        ToastUtil.showShortToast(data);
    }

    /**
     * 获取房间信息，加入房间
     * **/
    public void joinRoom(String chatroomId) {
        // UserMap builds the request from the chat room id. The FIVEGETHTTP tag matches the only
        // branch in onSucess.
        Map<String, String> getGroupChatSearch = UserMap.joinRoom(chatroomId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().joinRoom(getGroupChatSearch);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIVEGETHTTP);
    }
}
