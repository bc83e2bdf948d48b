/*
 * Drives the current user's own profile screen. It sends requests for profile, labels, releases,
 * recharge types, account cancellation, room joining, follow or step, deletes and image upload,
 * and turns each reply into a call on MyView. Each public request method pairs its Retrofit call
 * from HotFactory.getHotApi() with one Constants.HTTPSTATUS value. onSucess switches on that value
 * to choose how to parse the result string and which view method to call. A value may serve
 * several methods: all three updateUserInfo overloads use THRIDAYGETHTTP. Failures and errors both
 * show a short toast and close the view's dialog.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.MyView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;
import com.chat.cirlce.voice.entities.ChatRoom;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyPresenter extends BasePresenter<MyView>{

    public MyPresenter(MyView iView) {
        super(iView);
    }

    /**
     * The result arrives as raw text. Depending on which request it answers, a case parses it as a
     * JSON object or a JSON array, or passes it on unchanged. A status with no case here is
     * ignored.
     */
    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String result) {
        switch (httpstatus){
            case FIRSTGETHTTP:
                iView.showUserInfo(JSON.parseObject(result));
                break;
            case SECENDGETHTTP:
                List<JSONObject>labels=JSON.parseArray(result,JSONObject.class);
                iView.showAllLabels(labels);
                break;
            case THRIDAYGETHTTP:
                iView.showUpdateInfo();
                break;
            case FOURTHGETHTTP:
                iView.showRelease(JSON.parseObject(result));
                break;
            case FIVEGETHTTP:
                iView.showCancelAccount(result);
                break;
            case SIXGETHTTP:
                List<JSONObject>rechargeTypes=JSON.parseArray(result,JSONObject.class);
                // Only this branch checks the view for null; if iView is null, the parsed recharge
                // types are dropped.
                if (iView!=null){
                    iView.showRechargeType(rechargeTypes);
                }
                break;
            case SEVENGETHTTP:
                // Builds a ChatRoom from the join reply. The keys map crosswise: "chatroomId"
                // feeds setRoomId while "roomId" feeds setCharRoomId. getIntValue gives 0 when
                // memberQuantity is missing.
                JSONObject room=JSON.parseObject(result);
                ChatRoom chatRoom=new ChatRoom();
                chatRoom.setRoomId(room.getString("chatroomId"));
                chatRoom.setCharRoomId(room.getString("roomId"));
                chatRoom.setRtcConfrId(room.getString("conferenceId"));
                chatRoom.setRoomName(room.getString("roomName"));
                chatRoom.setOwnerName(room.getString("owner"));
                chatRoom.setTypeName(room.getString("typeName"));
                chatRoom.setMemberQuantity(room.getIntValue("memberQuantity"));
                chatRoom.setRtcConfrPassword("123456");
                // Audience talk is always enabled for rooms joined from this screen.
                chatRoom.setAllowAudienceTalk(true);
                iView.joinRoomInCirOrTop(chatRoom);
                break;
            case EDITGHTGETHTTP:
                iView.showClickResult();
                break;
            // The three delete replies share showDelete and differ only by code: 1 for
            // deleteTopic, 2 for deleteReward, 3 for deleteDynamic.
            case NINEHTTP:
                iView.showDelete(1);
                break;
            case TEEHTTP:
                iView.showDelete(2);
                break;
            case DYNAMIC:
                iView.showDelete(3);
                break;
            // Here TOPIC answers handImg's upload, so the raw result string goes to showImgResult.
            case TOPIC:
                iView.showImgResult(result);
                break;
        }
    }

    /**
     * Both failure paths toast the message and then call stopDialog, so the view's dialog is
     * closed whichever way the request fails.
     */
    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String errorMsss) {
        ToastUtil.showShortToast(errorMsss);
        iView.stopDialog();
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS httpstatus, String msg) {
        ToastUtil.showShortToast(msg);
        iView.stopDialog();
    }

    /**
     * 获取用户信息
     */

    public void getMyUserInfo(String uid) {
        getBaseStringData(HotFactory.getHotApi().showMyUserinfo(MyMap.getUidMap(uid)), Constants.HTTPSTATUS.FIRSTGETHTTP);

    }
    /**
     * 完善用户信息
     */
    public void updateUserInfo(String nickname,String headportrait ) {
        // UserMap.updateUserInfo takes ten positional arguments. This overload fills only the
        // eighth and ninth, nickname then headportrait, and leaves the rest null.
        getBaseStringData(HotFactory.getHotApi().updateUserInfo(UserMap.updateUserInfo(null,null,null,
                null,null,null,null,nickname,headportrait,null)), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }
    /**
     * 完善用户信息
     */
    public void updateUserInfo(String remarks ) {
        // Only the tenth argument, remarks, is set. Success reaches the view through the same
        // THRIDAYGETHTTP case as the other overloads, so the view cannot tell which overload
        // finished.
        getBaseStringData(HotFactory.getHotApi().updateUserInfo(UserMap.updateUserInfo(null,null,null,
                null,null,null,
                null,null,null,remarks)), Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }
    /**
     * 完善用户信息
     */
    public void updateUserInfo(String headportrait,String nickname,String sex,String status,
                               String uid,String grade, String remarks) {
        // Fills the first seven positions in parameter order and leaves the last three null.
        // remarks sits seventh here but tenth in the one-argument overload, so the two put it in
        // different positions.
        getBaseStringData(HotFactory.getHotApi().updateUserInfo(
                UserMap.updateUserInfo(headportrait,nickname,sex,status,uid,grade,remarks,null,null,null)),
                Constants.HTTPSTATUS.THRIDAYGETHTTP);

    }

    /**
     * 获取我的标签
     */
    public void getAllLabel(String uid) {
        getBaseStringData(HotFactory.getHotApi().getAllImpreLabel(MyMap.getUidMap(uid)), Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * 注销账号
     */
    public void cancelAccount( ) {
        // Sends an empty parameter map; the whole reply string goes to showCancelAccount unparsed.
        getBaseStringData(HotFactory.getHotApi().cancelAccount(MyMap.emptymMap()), Constants.HTTPSTATUS.FIVEGETHTTP);
    }

    /**
     * 获取充值类型
     */
    public void getRechargeInfo( String parentId) {
        // parentId is the only parameter. The reply must be a JSON array, since the SIXGETHTTP
        // case parses it into a list.
        getBaseStringData(HotFactory.getHotApi().getDictionary(UserMap.getDictionary(parentId)), Constants.HTTPSTATUS.SIXGETHTTP);
    }

    /**
     * 获取我的发布
     */
    public void getRelease(String uid, int page) {

        // uid and page are sent together; the reply is handed on as a single JSON object, not a
        // list.
        getBaseStringData(HotFactory.getHotApi().getRelease(MyMap.getUidAndPage(uid,page)),Constants.HTTPSTATUS.FOURTHGETHTTP);
    }
    /**
     * 加入圈聊房间
     */
    public void joinRoomInCirOrTop( String userId, String targetId) {
        // The reply is turned into a ChatRoom in the SEVENGETHTTP case.
        getBaseStringData(HotFactory.getHotApi().joinRoomInCirOrTop(UserMap.joinRoomInCirOrTop(userId, targetId)),
                Constants.HTTPSTATUS.SEVENGETHTTP);
    }

    /**
     * 关注和踩踩
     */

    public void userstepOrFollow(String ufUid, int ufType, String ufTargetId,int ufLeaveState) {
        // All four values go to the server. Success only calls showClickResult, and the reply body
        // is not read.
        getBaseStringData(HotFactory.getHotApi().userstepOrFollow(
                UserMap.userstepOrFollow(ufUid, ufType, ufTargetId, ufLeaveState)), Constants.HTTPSTATUS.EDITGHTGETHTTP);
    }

    /**
     * 删除话题
     */
    public void deleteTopic(String theId) {
        getBaseStringData(HotFactory.getHotApi().deleteTopic(UserMap.deleteTopic(theId)), Constants.HTTPSTATUS.NINEHTTP);
    }
    /**
     * 删除悬赏
     */
    public void deleteReward(String theId) {
        getBaseStringData(HotFactory.getHotApi().deleteReward(UserMap.deleteReward(theId)), Constants.HTTPSTATUS.TEEHTTP);
    }

    /**
     * 删除说说
     */
    public void deleteDynamic(String theId) {
        getBaseStringData(HotFactory.getHotApi().deleteDynamic(UserMap.deleteDynamic(theId)), Constants.HTTPSTATUS.DYNAMIC);
    }


    /**
     * 上传图片
     */
    public void handImg(File file) {
        // The file is sent as a multipart form part named "myfiles", under its own file name,
        // through the handVideo endpoint.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("myfiles", file.getName(), requestFile);
        getBaseStringData(HotFactory.getHotApi().handVideo(body),Constants.HTTPSTATUS.TOPIC);
    }

}
