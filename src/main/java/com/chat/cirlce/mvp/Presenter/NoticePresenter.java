/*
 * Loads the details behind a notice (a join-circle request, a reward or a join application) and
 * sends the agree or refuse decision for a join request. Replies to getJoinInfo and getReardInfo
 * are unpacked field by field in onSucess and handed to NoticeView as separate strings and ints.
 * The getApplyInfo reply goes over as one JSON object. Only a failed agreeOrRefuse is reported,
 * through showApplyesult; other failures are silent.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.NoticeView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.Map;

public class NoticePresenter extends BasePresenter<NoticeView> {
    public NoticePresenter(NoticeView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus){
            case FIRSTGETHTTP:
                // The join reply nests a second JSON object as a string under "userData", which is
                // parsed again for nickname and caType. Names cross here: the local userDataList
                // holds the parsed "userData" object, while the string userData is read from the
                // "userDataList" key.
                JSONObject object=JSON.parseObject(result);
                String inviteName=object.getString("inviteName");
                String cirName=object.getString("cirName");
                String reason=object.getString("reason");
                String refuse=object.getString("refuse");

                // getIntValue gives 0 when "toExamine" is missing, so the view sees 0 rather than
                // null.
                int toExamine=object.getIntValue("toExamine");
                String userData=object.getString("userDataList");
                String friendNumber=object.getString("friendNumber");
                String time=object.getString("claimTime");
                JSONObject userDataList=JSON.parseObject(object.getString("userData"));
                String nickname=userDataList.getString("nickname");
                // The value passed as sex is read from the "caType" key.
                int sex=userDataList.getIntValue("caType");
                String cirId=object.getString("cirId");
                String uid=object.getString("uid");
                String materials=object.getString("materials");
                // showInfo takes thirteen positional arguments, and their order must match
                // NoticeView exactly. Most are Strings, so a swapped pair would still compile.
                iView.showInfo(nickname,sex,inviteName,cirName,reason,refuse,
                        toExamine,userData,friendNumber,time,uid,cirId,materials);

                break;
            case SECENDGETHTTP:
                iView.showResult();
                break;
            case THRIDAYGETHTTP:
                // Like the join reply, the reward reply holds the poster's data as a nested JSON
                // string under "userData". Keys are read as the server spells them, such as
                // "tilte".
                JSONObject  reward=JSON.parseObject(result);
                JSONObject userinfo=JSON.parseObject(reward.getString("userData"));
                String headportrait=userinfo.getString("headportrait");
                String nickname1=userinfo.getString("nickname");
                String rtTime=reward.getString("rtTime");
                String tilte=reward.getString("tilte");
                String content=reward.getString("content");
                String rewCity=reward.getString("rewCity");
                String picture=reward.getString("picture");
                String number4=reward.getString("number4");
                String rewMoney=reward.getString("rewMoney");
                // cirName is read inline. The argument order puts picture before cirName, and
                // rewCity and rewMoney after number4, which differs from the order the fields are
                // read above.
                iView.showRewardInfo(headportrait,nickname1,rtTime,tilte,content,picture,reward.getString("cirName"),number4,rewCity,rewMoney);
                break;
            case FOURTHGETHTTP:
                iView.showApplyInfo(JSON.parseObject(result));
                break;

        }
    }

    /**
     * Only SECENDGETHTTP, the agreeOrRefuse call, is handled on failure; its message goes to
     * showApplyesult.
     */
    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String errorMsss) {
        switch (httpstatus){
            case SECENDGETHTTP:
                iView.showApplyesult(errorMsss);
                break;
        }

    }

    /**
     * 获取加圈信息
     */
    public void getJoinInfo(String id) {
        getBaseStringData(HotFactory.getHotApi().getJoinInfo(UserMap.getJoinInfo(id)), Constants.HTTPSTATUS.FIRSTGETHTTP);
    }


    /**
     * 同意或拒绝加圈申请
     */
    public void agreeOrRefuse(String cirId, String uid, int leaveState, String explain) {
        // leaveState and explain go to the server with the circle and user ids. Success only calls
        // showResult.
        getBaseStringData(HotFactory.getHotApi().agreeOrRefuse(UserMap.agreeOrRefuse(cirId,uid,leaveState,explain)),
                Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * 获取悬赏详情
     */
    public void getReardInfo(String id) {
        getBaseStringData(HotFactory.getHotApi().getReardInfo(UserMap.getReardInfo(id)), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }
    /**
     * 获取加圈申请信息
     */
    public void getApplyInfo(String id) {
        // The application id is sent under the "caId" key.
        Map<String, String> map = MyMap.emptymMap();
        map.put("caId",id );
        getBaseStringData(HotFactory.getHotApi().getApplyInfo(map), Constants.HTTPSTATUS.FOURTHGETHTTP);
    }
}
