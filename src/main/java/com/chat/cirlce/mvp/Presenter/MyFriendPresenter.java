/*
 * Manages a friend-list screen: friend counts, paged and filtered friend lists, the full list,
 * adding users to a group chat, and updating impression labels. The six request methods each tag
 * their call with a distinct HTTPSTATUS, and onSucess maps each tag to one MyFirendView method. It
 * parses the two list replies as arrays and the count reply as an object, and passes the rest on
 * raw. Failures and errors become toasts, and a result arriving through onPayResult goes to
 * showPayResult with its status and message.
 */
package com.chat.cirlce.mvp.Presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.MyFirendView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MyFriendPresenter extends BasePresenter<MyFirendView> {

    public MyFriendPresenter(MyFirendView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        // FIRST is counts, SECEND is the paged list, THRIDAY is group add, FOURTH is the full
        // list, FIVE is label update, and SIX is getAllUserFriends.
        switch (type) {
            case FIRSTGETHTTP:
                iView.showUserFriendsNumber(JSON.parseObject(result));
                break;
            case SECENDGETHTTP:
                List<JSONObject> userfriends = JSON.parseArray(result, JSONObject.class);
                iView.showUserFirends(userfriends);
                break;
            case THRIDAYGETHTTP:
                iView.showAddGroupUser(result);
                break;
            case FOURTHGETHTTP:
                List<JSONObject> userAllfriends = JSON.parseArray(result, JSONObject.class);
                iView.showUserAllFirends(userAllfriends);
                break;
            case FIVEGETHTTP:
                iView.showUpdateLabel();
                break;
            case SIXGETHTTP:
                // The getAllUserFriends reply reaches the view as raw text, not parsed here.
                iView.showAllUserFriends(result);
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

    @Override
    protected void onPayResult(Constants.HTTPSTATUS type, int status, String msg) {
        // Status and message are forwarded unchanged; the tag is not checked.
        iView.showPayResult(status, msg);
    }

    public void getUserFriendsNumber() {
        Map<String, String> map = new HashMap<>();
        // The count request sends an empty map.
        Call<ResponseBody> friendSNUm = HotFactory.getHotApi().getUserFriendsNumber(map);
        getBaseStringData(friendSNUm, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    public void getAllUserFriends(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // type is fixed to "2" for this request, next to the given uid.
        map.put("type", "2");
        Call<ResponseBody> friendSNUm = HotFactory.getHotApi().getAllUserFriends(map);
        getBaseStringData(friendSNUm, Constants.HTTPSTATUS.SIXGETHTTP);
    }

    public void getUserFriends(String relation, String searchText, int page) {
        // It starts from the page map, and each filter is added only when it is non-empty.
        Map<String, String> map = MyMap.getPageMap(page);

        if (!TextUtils.isEmpty(relation)) {
            // relation "0" is sent as "all" and any other value as is, so "3" stays "3"; null or
            // empty leaves the key out.
            map.put("relation", relation.equals("0") ? "all" : relation);
        }
        if (!TextUtils.isEmpty(searchText)) {
            // An empty or null search text leaves content out, so the list is not filtered by
            // text.
            map.put("content", searchText);
        }

        Call<ResponseBody> friendSNUm = HotFactory.getHotApi().getUserFriends(map);
        getBaseStringData(friendSNUm, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    public void getUserAllFriends() {
        Map<String, String> map = MyMap.emptymMap();
        // Same endpoint as getUserFriends but with no page or filters, tagged FOURTHGETHTTP so the
        // reply goes to showUserAllFirends.
        Call<ResponseBody> friendSNUm = HotFactory.getHotApi().getUserFriends(map);
        getBaseStringData(friendSNUm, Constants.HTTPSTATUS.FOURTHGETHTTP);
    }


    public void addGroupChatUser(String groupId, String users) {
        Map<String, String> map = MyMap.emptymMap();
        map.put("groupId", groupId);
        // users is sent as one string exactly as the caller formats it.
        map.put("users", users);
        Call<ResponseBody> responseBodyCall = HotFactory.getHotApi().addGroupChatUser(map);
        getBaseStringData(responseBodyCall, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }


    //更新印象标签
    public void insertImpreLabel(String uuid, String lid) {
        Map<String, String> param = MyMap.getInsertLabelMap(uuid, lid);
        // It sends the map shape from MyMap.getInsertLabelMap to updateImpreLabel, and FIVEGETHTTP
        // routes the reply to showUpdateLabel.
        Call<ResponseBody> impreInert = HotFactory.getHotApi().updateImpreLabel(param);

        getBaseStringData(impreInert, Constants.HTTPSTATUS.FIVEGETHTTP);
    }


}
