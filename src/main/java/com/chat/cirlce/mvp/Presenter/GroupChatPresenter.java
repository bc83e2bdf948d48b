/*
 * Drives the group chat settings: it loads group info, renames the group, adds and removes
 * members, leaves the group, changes per-user reminder and pin settings, claims reward points and
 * searches the user's groups. Each method fills a map from MyMap with groupId or paging fields and
 * sends it through HotFactory's API under its own HTTPSTATUS tag. onSucess uses that tag to pick
 * one view callback per operation. Failures and errors only show their message as a short toast,
 * and the view gets no callback for them.
 */
package com.chat.cirlce.mvp.Presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.GroupChatView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class GroupChatPresenter  extends BasePresenter<GroupChatView> {
    public GroupChatPresenter(GroupChatView iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        // Only the info and search branches parse the reply. Every other branch hands the raw
        // reply text to its view callback.
        switch (httpstatus){
            case FIRSTGETHTTP:// 群聊天信息
                // Group info is passed as one parsed object, and the view reads its fields.
                JSONObject obj=  JSON.parseObject(data);
                iView.showGroupChatInfo(obj);

                break;
            case SECENDGETHTTP:// 修改群名称
                iView.showGroupChatName(data);
                break;
            case THRIDAYGETHTTP://群组添加成员
                iView.showAddGroupUser(data);
                break;
            case FOURTHGETHTTP://群组减员
                iView.showDelGroupUser(data);
                break;
            case FIVEGETHTTP://删除并退出群
                iView.showRemoveGroupUser(data);
                break;
            case SIXGETHTTP://群设置
                iView.showSetGroupUser(data);
                break;
            case SEVENGETHTTP://获取奖励积分
                // The reward request's reply goes to showFailGroup, so that callback is the
                // success path for getRewardFailed.
                iView.showFailGroup(data);
                break;
            case EDITGHTGETHTTP://搜索与我相关的群
                // The search reply must be a JSON array holding one page of groups.
                List<JSONObject> grouplist = JSON.parseArray(data, JSONObject.class);
                iView.showSearchGroupList(grouplist);

                break;




        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {
        ToastUtil.showShortToast(data);
    }

    /**
     * Overriding onErrors as well as onFail means both kinds of failure reach the user as a toast
     * with the same text.
     */
    @Override
    protected void onErrors(Constants.HTTPSTATUS httpstatus, String data) {
        ToastUtil.showShortToast(data);
    }

    /**
     * 群聊天信息
     * @param groupId
     */
    public void getGroupChatInfo(String groupId){
        Map<String, String> map=MyMap.emptymMap();
        map.put("groupId",groupId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getGroupChatInfo(map);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * 修改群名称
     * @param groupId
     * @param groupName
     */
    public void changeGroupChatName(String groupId,String groupName){
        Map<String, String> map=MyMap.emptymMap();
        map.put("groupId",groupId);
        map.put("groupName",groupName);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().changeGroupChatName(map);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.SECENDGETHTTP);
    }


    /**
     * 群组添加成员
     * @param groupId
     * @param users
     */
    public void addGroupChatUser(String groupId,String users){
        Map<String, String> map=MyMap.emptymMap();
        map.put("groupId",groupId);
        // users is one string sent as given, so the caller decides how several ids are joined.
        map.put("users",users);

        Call<ResponseBody> storyCall = HotFactory.getHotApi().addGroupChatUser(map);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    /**
     * 群组减员
     * @param groupId
     * @param members
     */
    public void deleteGroupChatUser(String groupId,String members){
        Map<String, String> map=MyMap.emptymMap();
        map.put("groupId",groupId);
        // Removal uses the key members while adding uses users, so the two requests build
        // different maps.
        map.put("members",members);

        Call<ResponseBody> storyCall = HotFactory.getHotApi().deleteGroupChatUser(map);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

    /**
     * 删除并退出群
     * @param groupId
     */
    public void removeGroupChat(String groupId){
        Map<String, String> map=MyMap.emptymMap();
        map.put("groupId",groupId);
        // Deletes the group and leaves it in one request. Success fires showRemoveGroupUser with
        // the raw reply.
        Call<ResponseBody> storyCall = HotFactory.getHotApi().removeGroupChat(map);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIVEGETHTTP);
    }



    /**
     * 群设置
     * @param groupId
     * @param remind
     * @param topping
     */
    public void groupChatSettingForUser(String groupId,String remind,String topping){
        Map<String, String> map=MyMap.emptymMap();
        map.put("groupId",groupId);
        // remind and topping are optional, and a null or empty value leaves its key out. For
        // example, a call with only remind set sends just groupId and remind.
        if(!TextUtils.isEmpty(remind)){
            map.put("remind",remind);
        }
        if(!TextUtils.isEmpty(topping)){
            map.put("topping",topping);
        }

        Call<ResponseBody> storyCall = HotFactory.getHotApi().groupChatSettingForUser(map);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.SIXGETHTTP);
    }


    /**
     * 获取奖励积分
     * @param groupId
     */
    public void getRewardFailed(String groupId){
        Map<String, String> map=MyMap.emptymMap();
        map.put("groupId",groupId);
        // Tagged SEVENGETHTTP, so a successful reply reaches showFailGroup.
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getRewardFailed(map);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.SEVENGETHTTP);
    }

    /**
     * 搜索与我相关的群
     **/
    public void groupChatSearch(String key,int pageNum){
        // Starts from the paging map for pageNum and adds key only when it is non-empty, so an
        // empty key sends the paging fields alone.
        Map<String, String> getGroupChatSearch = MyMap.getPageMap(pageNum);
        if(!TextUtils.isEmpty(key)){
            getGroupChatSearch.put("key",key);
        }
        Call<ResponseBody> storyCall = HotFactory.getHotApi().groupChatSearch(getGroupChatSearch);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.EDITGHTGETHTTP);
    }


}
