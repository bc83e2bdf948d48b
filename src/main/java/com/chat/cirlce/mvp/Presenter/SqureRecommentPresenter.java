/*
 * Drives the recommendation square. One call fetches the whole page (banner, four topic groups,
 * rewards and dynamics), and others follow or unfollow, load a circle's voice room and dynamics,
 * and join a listed voice room. Each request carries an HTTPSTATUS tag that onSucess switches on
 * to parse the body and pick the SqureRecommentView callback. userstepOrFollow and
 * userstepOrFollow2 send identical requests under different tags, so their replies reach
 * showClickResult and showClickResult2 respectively. Failures show a toast.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SqureRecommentView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class SqureRecommentPresenter extends BasePresenter<SqureRecommentView> {


    public SqureRecommentPresenter(SqureRecommentView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            case SECENDGETHTTP:

                // The recommendation reply is one object with a separate array key per section.
                // The four topic groups are read independently as topic1 to topic4.
                JSONObject jsonObject = JSON.parseObject(result);
                List<JSONObject> banner = JsonUtils.getListFromFastJson(jsonObject, "banner");
                List<JSONObject> reward = JsonUtils.getListFromFastJson(jsonObject, "reward");
                List<JSONObject> dynamic = JsonUtils.getListFromFastJson(jsonObject, "dynamic");
                Log.e("dynamiclist",jsonObject.getString("banner"));
                List<JSONObject> topic1 = JsonUtils.getListFromFastJson(jsonObject, "topic1");
                List<JSONObject> topic2 = JsonUtils.getListFromFastJson(jsonObject, "topic2");
                List<JSONObject> topic3 = JsonUtils.getListFromFastJson(jsonObject, "topic3");
                List<JSONObject> topic4 = JsonUtils.getListFromFastJson(jsonObject, "topic4");

                // The banner goes to its own callback before the remaining sections are handed
                // over together in one call.
                iView.showBanner(banner);
                iView.show(topic1, topic2, topic3, topic4, reward, dynamic);

                break;

            case THRIDAYGETHTTP:  //关注和取消关注，用户和圈子

                // Only completion is reported, and the body is ignored.
                iView.showClickResult();

                break;

            case FOURTHGETHTTP: //获取圈子语音房

                // Builds a ChatRoom from the circle's voice-room reply: chatroomId feeds setRoomId
                // and roomId feeds setCharRoomId. A missing memberQuantity reads as 0.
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

                iView.getVoiceRoomInfo(chatRoom);

                break;

            case FIVEGETHTTP:   //圈子动态


                // The circle dynamics reply is a bare array, unlike the sectioned recommendation
                // reply above.
                List<JSONObject> dynamiclist = JSON.parseArray(result, JSONObject.class);

                iView.showDynamic(dynamiclist);

                break;


            case VOICE:

                iView.joinVoiceRoomInList();
                break;

            case TEEHTTP:

                // This is the same follow request as THRIDAYGETHTTP, kept under a separate tag so
                // its reply reaches showClickResult2.
                iView.showClickResult2();


                break;


        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String msg) {

        ToastUtil.showShortToast(msg);

    }

    /**
     * Every voice result is reported to the view as a failed join after the base handling,
     * regardless of code.
     */
    @Override
    protected void onVoiceResult(Constants.HTTPSTATUS httpstatus, int code, String result) {
        super.onVoiceResult(httpstatus, code, result);

        iView.joinVoiceRoomFail();
    }

    /**
     * Takes no parameters, and the reply is split into sections in the SECENDGETHTTP case.
     */
    public void getRecommentData() {

        getBaseStringData(HotFactory.getHotApi().getRecommentData(), Constants.HTTPSTATUS.SECENDGETHTTP);

    }


    public void userstepOrFollow(String myId, int step, String fourshoId, int follow) {

        getBaseStringData(HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(myId, step, fourshoId, follow)), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    public void userstepOrFollow2(String myId, int step, String fourshoId, int follow) {

        // The request is identical to userstepOrFollow, and only the TEEHTTP tag differs.
        getBaseStringData(HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(myId, step, fourshoId, follow)), Constants.HTTPSTATUS.TEEHTTP);
    }

    public void getVoiceRoomInfo(String cirlceId) {

        getBaseStringData(HotFactory.getHotApi().getVoiceRoomInfo(UserMap.getVoiceRoomInfo(cirlceId)), Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

    /**
     * flag is forwarded unchanged to UserMap.getDynamic2.
     */
    public void getDynamic(String circleId, int flag) {

        getBaseStringData(HotFactory.getHotApi().getCircleDynamic(UserMap.getDynamic2(circleId, flag)), Constants.HTTPSTATUS.FIVEGETHTTP);
    }

    public void joinVoiceRoomInList(String roomId, String accid){

        // Success only calls joinVoiceRoomInList on the view, without reading the body.
        getBaseStringData(HotFactory.getHotApi().joinVoiceRoomInList(UserMap.joinVoiceRoomInList(roomId,accid)),Constants.HTTPSTATUS.VOICE);
    }
}
