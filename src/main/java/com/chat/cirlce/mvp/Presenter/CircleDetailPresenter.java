/*
 * Loads one circle's detail page and acts on it. Five request methods each send a call built from
 * UserMap parameters and tag it with its own HTTPSTATUS constant, and onSucess switches on that
 * constant to unpack the response for CircleDetailView. The detail branch flattens a nested
 * "circle" object plus three arrays into one long showDetailInfo call. The dynamic branch passes a
 * parsed list, the follow branches forward or ignore the body, and the room branch builds a
 * ChatRoom and then calls complete. Failures show a toast and also call complete, so the room
 * request ends with complete whether it succeeds or fails.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleDetailView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.chat.cirlce.api.Constants.HTTPSTATUS.FIRSTGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.FIVEGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.FOURTHGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.SIXGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.THRIDAYGETHTTP;

public class CircleDetailPresenter extends BasePresenter<CircleDetailView> {
    public CircleDetailPresenter(CircleDetailView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {

        switch (type) {
            case FIRSTGETHTTP:
                // The response holds a "circle" object that is read as a string and parsed a
                // second time. Circle fields come from that inner object, while circleApply,
                // circleActivity and rewardTopic are read from the outer one.
                JSONObject jsonObject = JSON.parseObject(result);
                String jsonCircle = jsonObject.getString("circle");
                JSONObject dataJsonObject = JSON.parseObject(jsonCircle);
                String cir_cover = dataJsonObject.getString("cirCover");
                String cir_name = dataJsonObject.getString("cirName");
                String cirIntro = dataJsonObject.getString("cirIntro");
                // fastjson's getIntValue yields 0 when a key is absent, so followState, joinState,
                // voiceRoom and the flag fields default to 0, while getString leaves missing text
                // fields null.
                int number1 = dataJsonObject.getIntValue("number1");
                int number2 = dataJsonObject.getIntValue("number2");
                String number5 = dataJsonObject.getString("number5");
                String number6 = dataJsonObject.getString("number6");
                String number8 = dataJsonObject.getString("number8");
                int followState = dataJsonObject.getIntValue("followState");//关注状态
                int joinState = dataJsonObject.getIntValue("joinState");//加入状态
                int voiceRoom = dataJsonObject.getIntValue("voiceRoom");//语音室状态
                int firstEnterInt=dataJsonObject.getIntValue("firstEnter");
                int cirNoticeInt=dataJsonObject.getIntValue("cirNotice");
                int cirDynamicInt=dataJsonObject.getIntValue("cirDynamic");
                int cirMemberInt=dataJsonObject.getIntValue("cirMember");
                String notice=dataJsonObject.getString("notice");
                String notify=dataJsonObject.getString("notify");
                String welcome=dataJsonObject.getString("welcome");
                String uid=dataJsonObject.getString("uid");
                // number3 and number4 are filled from the cost and remarks keys, and cir_id from
                // cirData rather than an id key; showDetailInfo receives them in those positions.
                String number3=dataJsonObject.getString("cost");
                String number4=dataJsonObject.getString("remarks");
                String cir_id=dataJsonObject.getString("cirData");
                String circleApply = jsonObject.getString("circleApply");//申请
                String circleActivity = jsonObject.getString("circleActivity");//活动
                String rewardTopic = jsonObject.getString("rewardTopic");//悬赏
                List<JSONObject> jsonObjectApply = JSON.parseArray(circleApply, JSONObject.class);
                List<JSONObject> jsonObjectActivity = JSON.parseArray(circleActivity, JSONObject.class);
                List<JSONObject> jsonObjectStep = JSON.parseArray(rewardTopic, JSONObject.class);
                // A flag is true only for a parsed, non-empty list: a missing key gives a null
                // list and "[]" gives size 0, both false, while one applicant gives size 1 and
                // true. No such flag is computed for rewardTopic.
                boolean isShowApply = jsonObjectApply != null && jsonObjectApply.size() > 0 ? true : false;
                boolean isShowActivity = jsonObjectActivity != null && jsonObjectActivity.size() > 0 ? true : false;
                // Argument order must match showDetailInfo's parameter list exactly, because many
                // neighbouring arguments share a type and a swap would compile yet show the wrong
                // value. The call passes cirMemberInt before cirDynamicInt, the reverse of the
                // order in which they were read.
                iView.showDetailInfo(cir_cover, cir_name, cirIntro, number1, number2, number5, number6, number8, followState, joinState, voiceRoom, notice,
                        jsonObjectApply, jsonObjectActivity, jsonObjectStep, isShowApply, isShowActivity,
                        notify,welcome,uid,number3,number4,
                        firstEnterInt,cirNoticeInt,cirMemberInt,cirDynamicInt,cir_id);
                break;
            case THRIDAYGETHTTP:
                Log.e("listdata", result);
                List<JSONObject> jsonList = JSON.parseArray(result, JSONObject.class);
                iView.showDynamicList(jsonList);
                break;
            case FOURTHGETHTTP:
                iView.showFollowResult(result);
                break;
            case FIVEGETHTTP:

                // The follow response body is not read; reaching this branch is itself the signal
                // passed to the view.
                iView.showStepFollowResult();
                break;
            case SIXGETHTTP:
                JSONObject jsonObjectRoom = JSON.parseObject(result);
                ChatRoom chatRoom = new ChatRoom();
                // chatroomId is stored through setRoomId and roomId through setCharRoomId; keep
                // this pairing if either the keys or the ChatRoom setters change.
                chatRoom.setRoomId(jsonObjectRoom.getString("chatroomId"));
                chatRoom.setCharRoomId(jsonObjectRoom.getString("roomId"));
                chatRoom.setRtcConfrId(jsonObjectRoom.getString("conferenceId"));
                chatRoom.setRoomName(jsonObjectRoom.getString("roomName"));
                chatRoom.setOwnerName(jsonObjectRoom.getString("owner"));
                chatRoom.setTypeName(jsonObjectRoom.getString("typeName"));
                chatRoom.setMemberQuantity(jsonObjectRoom.getIntValue("memberQuantity"));
                chatRoom.setRtcConfrPassword("123456");
                chatRoom.setAllowAudienceTalk(true);
                iView.joinRoomInCirOrTop(chatRoom);
                // complete runs after the join call, matching onFail, so this request ends with
                // complete on either outcome.
                iView.complete();
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String result) {
        ToastUtil.showShortToast(result);
        iView.complete();
    }

    public void getCircleDetail(String cirId) {
        Call<ResponseBody> call = HotFactory.getHotApi().getCircleDetail(UserMap.getCircleDetail(cirId));
        getBaseStringData(call, FIRSTGETHTTP);
    }

    public void getCircleDynamic(String cirId, int page, String memo, int getType) {
        Call<ResponseBody> call = HotFactory.getHotApi().getCircleDynamic(UserMap.getCircleDynamic(cirId, page, memo, getType));
        getBaseStringData(call, THRIDAYGETHTTP);
    }

    public void circleFollow(String cirId) {
        Call<ResponseBody> call = HotFactory.getHotApi().circleFollow(UserMap.circleFollow(cirId));
        getBaseStringData(call, FOURTHGETHTTP);
    }

    public void userstepOrFollow(String cirId, int type, String method, int ware) {
        Call<ResponseBody> call = HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(cirId, type, method, ware));
        getBaseStringData(call, FIVEGETHTTP);
    }

    public void joinRoomInCirOrTop(String cir_id, String memo) {
        Call<ResponseBody> call = HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(cir_id, memo));
        getBaseStringData(call, SIXGETHTTP);
    }
}
