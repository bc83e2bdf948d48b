/*
 * Backs the post detail screen: it loads a post, its paged comments and second-level replies,
 * posts comments and replies, records likes or follows, and deletes comments or the post. Each
 * public method builds its fields with UserMap and sends one call through HotFactory's API, tagged
 * with its own HTTPSTATUS value. onSucess switches on that tag to decide how to parse the reply
 * and which view callback to fire. The requests share no state beyond the view, and each reply is
 * routed only by its tag.
 */
package com.chat.cirlce.mvp.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.DynamicDetailView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class DynamicDetailpresenter extends BasePresenter<DynamicDetailView> {


    public DynamicDetailpresenter(DynamicDetailView iview) {
        super(iview);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS httpstatus, String data) {
        // Write results carry nothing the view reads, so their branches only signal completion;
        // only the list branches parse data.
        switch (httpstatus){
            case FIRSTGETHTTP:
                // The detail reply is handed over as raw text, and the view parses it.
                iView.showDynamicDetail(data);

                break;
            case SECENDGETHTTP:
                // A comment page arrives as an object whose count is the total and whose list
                // holds this page. For example, {count:25, list:[10 items]} gives the view 10
                // entries plus the total 25. A missing count becomes 0.
                JSONObject object = JSON.parseObject(data);

                int listSize=object.getIntValue("count");
                Log.e("dynamicDetail","dddd========"+listSize);

                List<JSONObject> list = JSON.parseArray(object.getString("list"), JSONObject.class);

                iView.showCommentList(list,listSize);

                break;
            case THRIDAYGETHTTP://评论结果
                iView.showCommentResult();

                break;

            case FOURTHGETHTTP://二级评论列表
                Log.e("jsonsecond",data);
                // Second-level replies use the same count-plus-list shape as the top-level comment
                // page.
                JSONObject jsonObject = JSON.parseObject(data);

               int count=jsonObject.getIntValue("count");

                List<JSONObject> object1 = JSON.parseArray(jsonObject.getString("list"), JSONObject.class);

                iView.showSecondComment(object1,count);

                break;
            case FIVEGETHTTP://评论评论
                iView.showSecondCommentResult();

                break;

            case SIXGETHTTP://点赞跟关注
                iView.showStepFollowResult();

                break;

            // The three delete branches differ only in the code passed to showDelete: 2 for a
            // top-level comment, 1 for a reply and 3 for the post. The view tells them apart by
            // that code alone.
            case TOPIC://删除评论一级
            //评论
                iView.showDelete(2);
                break;
            case TEEHTTP://删除评论二级
               //回复
                iView.showDelete(1);
                break;
            case DYNAMIC://删除动态
                iView.showDelete(3);
                break;





        }
    }

    /**
     * 获取动态详情
     ***/
    public void getDynamicDetail(String dynamicId){
        Map<String, String> getDetail = UserMap.getDynamicDetail(dynamicId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getDynamicDetail(getDetail);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }


    /**
     * 获取评论列表
     ***/
    public void getComment(String dynamicId, int commentType, int pageNum, int pageSize){
        // pageNum and pageSize go straight into the request. The reply lands in the SECENDGETHTTP
        // branch together with the total count.
        Map<String, String> getComment = UserMap.getComment(dynamicId,commentType,pageNum,pageSize);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getComment(getComment);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * 评论
     ***/
    public void handComment(String dynamicId,int anonymous, String commentId, int commentType, String firstCommentId, String content){
        // commentType, firstCommentId and the anonymous flag are passed through unchanged. Success
        // fires showCommentResult with no data.
        Map<String, String> handComment = UserMap.handComment(dynamicId,anonymous,commentId,commentType,firstCommentId,content);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().handComment(handComment);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }

    /**
     * 二级评论列表
     ***/
    public void getSecondComment(String dynamicId, int commentType, String commentId, int pageNum, int pageSize){
        // Fetches one page of replies under a single commentId. The result reaches
        // showSecondComment along with the total count.
        Map<String, String> getSecondComment = UserMap.getSecondComment(dynamicId,commentType,commentId,pageNum,pageSize);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().getSecondComment(getSecondComment);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FOURTHGETHTTP);
    }

    /**
     * 回复评论
     ***/
    public void handSecondComment(String dynamicId,String firstCommentId, String secondCommentId, int secondCommentType, String content, String secondCommentUid, int type, String commentId){
        // A reply carries the first-level comment id, the target second-level comment and the uid
        // of that comment's author. Success fires showSecondCommentResult.
        Map<String, String> handSecondComment = UserMap.handSecondComment(dynamicId,firstCommentId,secondCommentId,secondCommentType,content,secondCommentUid,type,commentId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().handSecondComment(handSecondComment);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.FIVEGETHTTP);
    }

    /**
     * //点赞跟关注
     ***/
    public void userstepOrFollow(String targetId, int targetType, String uid, int type){
        // Likes and follows share this one endpoint, with the int type passed through to UserMap.
        // The view gets only a bare completion callback.
        Map<String, String> userstepOrFollow = UserMap.userstepOrFollow(targetId,targetType,uid,type);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().userstepOrFollow(userstepOrFollow);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.SIXGETHTTP);
    }

    /**
     * //删除一级评论
     ***/
    public void deleteComment(String commentId){
        Map<String, String> deleteComment = UserMap.deleteComment(commentId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().deleteComment(deleteComment);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.TOPIC);
    }
    /**
     * //删除二级评论
     ***/
    public void deleteComment2(String commentId){
        // Sends the same request as deleteComment. Only the TEEHTTP tag differs, so the reply
        // reaches showDelete(1) instead of showDelete(2).
        Map<String, String> deleteComment = UserMap.deleteComment(commentId);
        Call<ResponseBody> storyCall = HotFactory.getHotApi().deleteComment(deleteComment);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.TEEHTTP);
    }

    /**
     * //删除动态
     ***/
    public void deleteDynamic(String dynamicId){
        Map<String, String> deleteDynamic = UserMap.deleteDynamic(dynamicId);
        // Tagged DYNAMIC, so a successful delete reaches showDelete(3).
        Call<ResponseBody> storyCall = HotFactory.getHotApi().deleteDynamic(deleteDynamic);
        getBaseStringData(storyCall, Constants.HTTPSTATUS.DYNAMIC);
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS httpstatus, String data) {

    }


}
