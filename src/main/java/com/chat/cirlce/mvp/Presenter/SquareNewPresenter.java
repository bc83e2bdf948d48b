/*
 * Backs the newest tab of the square: loading a page of mixed content, following or unfollowing,
 * and joining a circle or topic room. getNewData, userstepOrFollow and joinRoomInCirOrTop tag
 * their calls FIRSTGETHTTP, SECENDGETHTTP and SIXGETHTTP. onSucess uses the tag to decide how to
 * read the body. Any failure shows the server message as a toast.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SquareNewView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SquareNewPresenter extends BasePresenter<SquareNewView> {
    public SquareNewPresenter(SquareNewView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case FIRSTGETHTTP://初始化数据
                Log.e("datata",""+object);
                // The body is one object holding reward, dynamic and topic arrays, which JsonUtils
                // extracts. showData takes them in the order topic, reward, dynamic, not in the
                // order they are read.
                JSONObject jsonObject = JSON.parseObject(object);
                List<JSONObject> rewardList = JsonUtils.getListFromFastJson(jsonObject, "reward");
                List<JSONObject> dynamicList = JsonUtils.getListFromFastJson(jsonObject, "dynamic");
                List<JSONObject> topicList = JsonUtils.getListFromFastJson(jsonObject, "topic");
                iView.showData(topicList,rewardList,dynamicList);
                break;
            case SECENDGETHTTP://关注操作
                // Only completion matters here, and the follow response body is not read.
                iView.showStepFollowResult();
                break;
            case SIXGETHTTP://加入房间
                // The room mapping is the same as in SearchTopicPresenter: chatroomId feeds
                // setRoomId, roomId feeds setCharRoomId, and a missing memberQuantity becomes 0.
                JSONObject jsonObject1 = JSON.parseObject(object);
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
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {
        ToastUtil.showShortToast(object);
    }

    /**
     * 初始化数据
     */
    public void getNewData(String area,int page) {
        // UserMap.getNewData puts the area string and the page number into the request map.
        Call<ResponseBody> call = HotFactory.getHotApi().getNewData(UserMap.getNewData(area,page));
        getBaseStringData( call, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 关注或取关
     */
    public void userstepOrFollow(String followedId, int status, String name, int attention) {
        // This is the same follow request as in SquareFocursPresenter, but it runs under
        // SECENDGETHTTP, so this class's own follow branch handles the result.
        Call<ResponseBody> call = HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(followedId,status,name,attention));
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
