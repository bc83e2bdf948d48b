/*
 * Feeds reward list screens: a user's own rewards, deletion, the reward type dictionary, square,
 * followed and friend feeds, the reward pool and its counts, banners and voice room details. Each
 * public method sends one request tagged with an HTTPSTATUS value, and onSucess maps the tag back
 * to a parser and a RewardView callback. Several methods share tags, so their responses cannot be
 * told apart once they return and land on the same view method. Failures are not passed on.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.RewardView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.util.List;

public class RewardPresenter extends BasePresenter<RewardView> {
    public RewardPresenter(RewardView iView) {
        super(iView);
    }

    public void getReward(String uid, int page) {
        getBaseStringData(HotFactory.getHotApi().getReward(UserMap.getReward(uid, page)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void deleteReward(String rewid) {
        getBaseStringData(HotFactory.getHotApi().deleteReward(UserMap.deleteReward(rewid)), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void getDictionary() {
        getBaseStringData(HotFactory.getHotApi().getDictionary(UserMap.getDictionary("smd3")), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    public void getSquareReward(String city, String type, int page) {
        // getSquareReward, getFoucusReward and getSquareRewardFriend all use FOURTHGETHTTP, so
        // whichever feed answers is shown through showSquareRewardList.
        getBaseStringData(HotFactory.getHotApi().getSquareReward(UserMap.getSquareReward(city, type, page)), Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

    public void getFoucusReward(int page, int pageSize) {
        // The followed feed reuses UserMap.getFoucusTopic to build its page and pageSize
        // parameters.
        getBaseStringData(HotFactory.getHotApi().getRewardFollow(UserMap.getFoucusTopic(page, pageSize)), Constants.HTTPSTATUS.FOURTHGETHTTP);

    }

    public void getSquareRewardFriend(int page, int pageSize) {
        getBaseStringData(HotFactory.getHotApi().getSquareRewardFriend(UserMap.getSquareRewardFriend(page, pageSize)), Constants.HTTPSTATUS.FOURTHGETHTTP);

    }

    /**
     * 获取品字悬赏池信息
     */
    public void getRewardPool(int lastid, int page) {
        getBaseStringData(HotFactory.getHotApi().getRewardPool(UserMap.getRewardPool(lastid, page)), Constants.HTTPSTATUS.FIVEGETHTTP);
    }

    /**
     * 获取品字悬赏池达标数
     */
    public void getRewardPoolNums() {
        getBaseStringData(HotFactory.getHotApi().getRewardPoolNums(), Constants.HTTPSTATUS.SIXGETHTTP);
    }

    /**
     * 与 getRewardPoolNums 发送相同的请求
     */
    public void getRule() {
        getBaseStringData(HotFactory.getHotApi().getRewardPoolNums(), Constants.HTTPSTATUS.SIXGETHTTP);
    }

    public void getBanner() {
        getBaseStringData(HotFactory.getHotApi().getBanner(UserMap.getBanner(Integer.toString(2))), Constants.HTTPSTATUS.SEVENGETHTTP);
    }

    /**
     * 获取语音房信息
     * @param rewardId
     */
    public void getVoiceRoomInfo(String rewardId){
        getBaseStringData(HotFactory.getHotApi().getVoiceRoomInfo(UserMap.getVoiceRoomInfo(rewardId)), Constants.HTTPSTATUS.EDITGHTGETHTTP);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus) {
            case FIRSTGETHTTP:
                // The FIRSTGETHTTP and FIVEGETHTTP bodies are bare JSON arrays, parsed straight
                // into JSONObject lists.
                List<JSONObject> rewardlist = JSON.parseArray(result, JSONObject.class);
                iView.showRewardList(rewardlist);
                break;
            case SECENDGETHTTP:
                // Only this case checks for a null view before calling it; every other case calls
                // iView directly.
                if (iView != null) {
                    iView.showResult();

                }

                break;
            case THRIDAYGETHTTP:
                List<JSONObject> typelist = JSON.parseArray(result, JSONObject.class);
                iView.showTypeList(typelist);
                break;
            case FOURTHGETHTTP:
                List<JSONObject> squarelist = JSON.parseArray(result, JSONObject.class);
                iView.showSquareRewardList(squarelist);
                break;
            case FIVEGETHTTP:
                List<JSONObject> rewardpublist = JSON.parseArray(result, JSONObject.class);
                iView.showRewardPoolList(rewardpublist);
                break;
            case SIXGETHTTP:
                // Both getRewardPoolNums and getRule arrive here under SIXGETHTTP, and the four
                // numbered fields are passed to showCounts as strings, null when absent.
                JSONObject data = JSON.parseObject(result);
                String number1 = data.getString("number1");
                String number2 = data.getString("number2");
                String number3 = data.getString("number3");
                String number4 = data.getString("number4");
                iView.showCounts(number1, number2, number3, number4);
                break;
            case SEVENGETHTTP:
                // The raw banner response is logged at error level with the tag banner before it
                // is parsed.
                Log.e("banner", result);
                List<JSONObject> bannerlist = JSON.parseArray(result, JSONObject.class);
                iView.showBanner(bannerlist);
                break;

            case EDITGHTGETHTTP:
                JSONObject roominfoData = JSON.parseObject(result);

                // The response's chatroomId key is stored through setRoomId and its roomId key
                // through setCharRoomId, so setter names and key names are crossed; conferenceId
                // supplies the RTC conference id.
                ChatRoom chatRoom = new ChatRoom();
                //聊天室id
                chatRoom.setRoomId(roominfoData.getString("chatroomId"));
                chatRoom.setCharRoomId(roominfoData.getString("roomId"));
                chatRoom.setRtcConfrId(roominfoData.getString("conferenceId"));
                chatRoom.setRoomName(roominfoData.getString("roomName"));
                chatRoom.setOwnerName(roominfoData.getString("owner"));
                chatRoom.setTypeName(roominfoData.getString("typeName"));
                chatRoom.setMemberQuantity(roominfoData.getIntValue("memberQuantity"));
                // The conference password and the audience-talk flag are fixed here rather than
                // read from the response, so every room built by this case gets the same values.
                chatRoom.setRtcConfrPassword("123456");
                chatRoom.setAllowAudienceTalk(true);
                iView.getVoiceRoomInfo(chatRoom);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String result) {

    }
}
