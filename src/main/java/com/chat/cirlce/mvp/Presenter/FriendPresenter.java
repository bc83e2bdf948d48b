/*
 * Backs the friend and circle member screens: it fetches a user's friends, a circle's members page
 * by page and common friends, and it updates a circle friend's remark, reminder setting or focus.
 * Requests are tagged by HTTPSTATUS, and onSucess routes the replies. Friends and common friends
 * both arrive through showList, and members arrive through showMemberList. Both update calls end
 * in showResult.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.FriendView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class FriendPresenter extends BasePresenter<FriendView> {

    public FriendPresenter(FriendView iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        // FIRSTGETHTTP and FIVEGETHTTP both feed showList, so by callback alone the view cannot
        // tell a friend list from a common-friend list.
        switch (httpstatus){
            case FIRSTGETHTTP:
                List<JSONObject> circlelist = JSON.parseArray(data, JSONObject.class);
                iView.showList(circlelist);
                break;

            case THRIDAYGETHTTP:
                // Only this branch checks the view for null, so a member reply that arrives with a
                // null view is skipped without being parsed.
                if(iView!=null){
                    List<JSONObject> list = JSON.parseArray(data, JSONObject.class);
                    iView.showMemberList(list);
                }
              break;

            case FOURTHGETHTTP:
                iView.showResult();
                break;
            case FIVEGETHTTP:
                List<JSONObject> commonFriends = JSON.parseArray(data, JSONObject.class);
                iView.showList(commonFriends);

                break;


        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {
    }



    /**
     * 获取好友
     ***/
    public void getFriend(String userId){
        Map<String, String> getFriend = UserMap.getFriend(userId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getFriend(getFriend);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 获取成员
     ***/
    public void getMember(String circleId,int pageNum){
        // pageNum is passed through, and each reply holds one page of members as a JSON array.
        Map<String, String> getMember = UserMap.getMember(circleId,pageNum);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getMember(getMember);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    /**
     * 更新圈友备注或状态
     ***/
    public void updateCircleUser(String ufUid, String remarks,int remindType){
        // Shares FOURTHGETHTTP with setUserFoucus, so both end in the same showResult callback.
        Map<String, String> updateCircleUser = UserMap.updateCircleUser(ufUid,remarks,remindType);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().updateCircleUser(updateCircleUser);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

    /**
     * 设置圈友关注
     ***/
    public void setUserFoucus(String userId){
        Map<String, String> setUserFoucus = UserMap.setUserFoucus(userId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().setUserFoucus(setUserFoucus);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

    /**
     * 查询共同好友
     ***/
    public void getCommonFriend(String userId,int commonId){
        // commonId is passed as an int alongside the string userId. The reply lands under
        // FIVEGETHTTP and goes to the same showList as getFriend.
        Map<String, String> getCommonFriend = UserMap.getCommonFriend(userId,commonId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getCommonFriend(getCommonFriend);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIVEGETHTTP);
    }
}
