/*
 * Searches topics by keyword and joins a circle or topic voice room, feeding both results to the
 * view. Each request method tags its call, SECENDGETHTTP for search and SIXGETHTTP for joining,
 * and onSucess switches on that tag to choose how to parse the body. A failure of either request
 * shows the server's message as a short toast.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SearchTopicView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 *  话题搜索 Presenter
 */
public class SearchTopicPresenter extends BasePresenter<SearchTopicView> {
    public SearchTopicPresenter(SearchTopicView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case SECENDGETHTTP:
                Log.e("dymincdata",object);
                // Search results arrive as a JSON array, and each entry is kept as a raw
                // JSONObject.
                List<JSONObject> list = JSON.parseArray(object, JSONObject.class);
                iView.getSearchTopic(list);
                break;
            case SIXGETHTTP:
                // The join response is a single JSON object, copied field by field into a new
                // ChatRoom.
                JSONObject jsonObject = JSON.parseObject(object);
                ChatRoom chatRoom = new ChatRoom();
                // The server's chatroomId goes to setRoomId and its roomId goes to setCharRoomId,
                // so the two keys cross over here.
                chatRoom.setRoomId(jsonObject.getString("chatroomId"));
                chatRoom.setCharRoomId(jsonObject.getString("roomId"));
                chatRoom.setRtcConfrId(jsonObject.getString("conferenceId"));
                chatRoom.setRoomName(jsonObject.getString("roomName"));
                chatRoom.setOwnerName(jsonObject.getString("owner"));
                chatRoom.setTypeName(jsonObject.getString("typeName"));
                // getIntValue yields 0 when memberQuantity is missing from the response.
                chatRoom.setMemberQuantity(jsonObject.getIntValue("memberQuantity"));
                chatRoom.setRtcConfrPassword("123456");
                chatRoom.setAllowAudienceTalk(true);
                iView.joinRoomInCirOrTop(chatRoom);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {
        ToastUtil.showShortToast(object);
    }

    /**
     * Despite its name, this method fetches topic search results through getSearchTopic and
     * UserMap.getSearchTopic.
     */
    public void getRewardTopic(String keyword,String page,String pageSize) {
        Call<ResponseBody> call = HotFactory.getHotApi().getSearchTopic(UserMap.getSearchTopic(keyword, page, pageSize));
        getBaseStringData(call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * 加入圈子或话题房间的请求
     */
    public void joinRoomInCirOrTop(String type_Id, String roomID) {
        Call<ResponseBody> call = HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(type_Id,roomID));
        getBaseStringData(call, Constants.HTTPSTATUS.SIXGETHTTP);
    }
}
