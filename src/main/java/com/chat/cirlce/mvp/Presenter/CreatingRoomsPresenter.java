/*
 * Drives the create-voice-room screen: getRoomTypeList fetches the room categories and
 * creatVoiceRoom posts a new room. Each request is tagged with its own HTTPSTATUS value so that
 * onSucess can route the reply. Category replies arrive as a JSON array and reach the view as a
 * list. A creation reply is a single JSON object, which is turned into a ChatRoom before the view
 * is told.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CreatingRoomsView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class CreatingRoomsPresenter extends BasePresenter<CreatingRoomsView> {


    public CreatingRoomsPresenter(CreatingRoomsView iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        // The tag passed to getBaseStringData picks the branch: FIRSTGETHTTP for the category
        // list, SECENDGETHTTP for a created room. Any other tag matches no case and nothing
        // happens.
        switch (httpstatus){
            case FIRSTGETHTTP://房间分类
                List<JSONObject> types = JSON.parseArray(data, JSONObject.class);
                if (iView!=null){
                    iView.getRoomTypeList(types);
                }

                break;
            case SECENDGETHTTP:


                // Builds the room the view will enter from the reply. memberQuantity is read with
                // getIntValue, so a missing count becomes 0. Every room built here gets the same
                // fixed conference password and has audience talk switched on.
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
                iView.creatVoiceRoom(chatRoom);
                break;



        }
    }



    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {

    }

    /**
     * 创建语音房
     * **/
    public void creatVoiceRoom(String userId,String roomName,String typeId,String password,String conferenceFee){
        // UserMap assembles the form fields, and the reply comes back through onSucess under
        // SECENDGETHTTP.
        Map<String, String> creatVoiceRoom= UserMap.creatVoiceRoom(userId,roomName,typeId,password,conferenceFee);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().creatVoiceRoom(creatVoiceRoom);

        getBaseStringData(storyCall, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void getRoomTypeList(){
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getRoomTypeList();

        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

}
