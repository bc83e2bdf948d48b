/*
 * Declares the app's HTTP API as a Retrofit service interface. A Retrofit instance built elsewhere
 * turns each method into a Call that sends one request to the annotated path once it is executed
 * or enqueued, and hands back the raw ResponseBody for the caller to parse. Nearly every method is
 * a form-encoded POST whose fields come from a map the caller builds, so the field names the
 * server expects live at the call sites rather than here. Several methods share one path and
 * differ only in what those maps carry. Six voice-room and group-chat reads are GET requests with
 * query parameters, and two methods send multipart bodies.
 */
package com.chat.cirlce.retrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each Call returned here is single-use: executing or enqueuing the same instance twice throws, so
 * a retry needs clone(). The ResponseBody it yields wraps an open response stream, and the caller
 * must read it fully or close it. Every path starts with "/", so Retrofit resolves it against the
 * host of the base URL and drops any path segment the base URL carries.
 */
public interface HotApi {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    @FormUrlEncoded
    @POST("/circle/getCircleRec")//圈子-活动信息
    Call<ResponseBody> getCirType(@FieldMap Map<String, String> params);

    /**
     * Has no body parameter, so Retrofit sends this POST with an empty body. Any user or filter
     * information must reach the server by some means outside this signature.
     */
    @POST("/circle/getMyCircle")//获取我的圈子列表
    Call<ResponseBody> getMyCircle();
    @POST("/circle/getUserCircleTypeNumber")//获取所有圈子的统计
    Call<ResponseBody> getUserCircleNum();

    @FormUrlEncoded
    @POST("/circle/getUserCircleType")//获取我的所有圈子
    Call<ResponseBody> getUserCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/showCircleUser")//获取圈子用户设置信息
    Call<ResponseBody> getUsrSetting(@FieldMap Map<String, String> params);

    /**
     * setMessageNotify, updateCircleUser, setPrivacy and setMemberSetting all post to
     * /circle/updateCircleUser. On the wire they differ only by the fields in params, so each
     * caller must send exactly the fields for its own change.
     */
    @FormUrlEncoded
    @POST("/circle/updateCircleUser")//设置圈子用户 消息提醒是否打开
    Call<ResponseBody> setMessageNotify(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/updateCircleUser")//保存圈子在我的列表中的排序
    Call<ResponseBody> updateCircleUser(@FieldMap Map<String, String> params);

    /**
     * getCircleDetail and getCircleInfo use different paths (showCircle and showCircleDetails), so
     * they are separate server routes and not aliases.
     */
    @FormUrlEncoded
    @POST("/circle/showCircle")//获取指定圈子的详情
    Call<ResponseBody> getCircleDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/showCircleDetails")//获取圈子详细信息
    Call<ResponseBody> getCircleInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/showDynamic")//查看动态的详情
    Call<ResponseBody> getDynamicDetail(@FieldMap Map<String, String> params);

    /**
     * getRewardDetail and getTopicDetail post to the same path, so identical maps produce
     * identical requests.
     */
    @FormUrlEncoded
    @POST("/circle/showRewardTopic")//查看话题的详情
    Call<ResponseBody> getRewardDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/showRewardTopic")//查看话题的详情
    Call<ResponseBody> getTopicDetail(@FieldMap Map<String, String> params);

    /**
     * getReardInfo and getJoinInfo both post to /notice/showNotice. Which notice comes back
     * depends only on the caller's map.
     */
    @FormUrlEncoded
    @POST("/notice/showNotice")//查看悬赏的详情
    Call<ResponseBody> getReardInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/notice/showNotice")//查看通知详情
    Call<ResponseBody> getJoinInfo(@FieldMap Map<String, String> params);

    /**
     * Follow actions for users, topics and circles each have their own set path; the matching get
     * paths below read the follow lists back.
     */
    @FormUrlEncoded
    @POST("/circle/setUserFollow")//关注用户
    Call<ResponseBody> setUserFoucus(@FieldMap Map<String, String> params);

    /**
     * Parameterless POST with an empty body, like getMyCircle.
     */
    @POST("/circle/getUserFollow")//获取用户关注列表
    Call<ResponseBody> getFoucusUser();

    @FormUrlEncoded
    @POST("/circle/setRewardTopicFollow")//关注话题
    Call<ResponseBody> setFocusTopic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getRewardTopicFollow")//获取话题关注列表
    Call<ResponseBody> getFocusTopic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/setCircleFollow")//关注圈子
    Call<ResponseBody> circleFollow(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getCircleFollow")//获取圈子关注信息
    Call<ResponseBody> getFoucusCiecle(@FieldMap Map<String, String> params);

    /**
     * getRecommentData and getFocusData take no arguments. The paged or filtered square reads
     * below pass their options through params instead.
     */
    @POST("/square/getSquareRec")//获取广场推荐的数据
    Call<ResponseBody> getRecommentData();

    @POST("/square/getSquareFollow")//获取广场关注的数据
    Call<ResponseBody> getFocusData();

    @FormUrlEncoded
    @POST("/square/getFollowDynamic")//获取广场关注的动态
    Call<ResponseBody> getFoucusDynamic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/square/getSquareNew")//获取广场最新的数据
    Call<ResponseBody> getNewData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/square/getRewardFollow")//获取广场悬赏关注数据
    Call<ResponseBody> getRewardFollow(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/square/getRewardPool")//广场悬赏池的数据
    Call<ResponseBody> getRewardPool(@FieldMap Map<String, String> params);

    /**
     * Sends no fields, so it returns the same count query regardless of any paging state the
     * caller keeps.
     */
    @POST("/square/getRewardPoolNumber")//广场点击悬赏池的数量
    Call<ResponseBody> getRewardPoolNums();

    @FormUrlEncoded
    @POST("/square/getReward")//广场悬赏数据
    Call<ResponseBody> getSquareReward(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/square/getRewardFriend")//广场好友关注数据
    Call<ResponseBody> getSquareRewardFriend(@FieldMap Map<String, String> params);

    /**
     * A single path serves more than one click action. The fields in params are the only way the
     * server can tell them apart.
     */
    @FormUrlEncoded
    @POST("/circle/setClick")//点赞或关注赞
    Call<ResponseBody> userstepOrFollow(@FieldMap Map<String, String> params);

    /**
     * Parameterless POST; the server cannot receive a user id through this method.
     */
    @POST("/userinfo/getHeadportrait")//获取用户头像
    Call<ResponseBody> getAvaor();

    @POST("/circle/getCircleInfo")//获取圈子主页的数据
    Call<ResponseBody> getMainCircleInfo();

    @FormUrlEncoded
    @POST("/circle/getRecCircle")//获取推荐圈子
    Call<ResponseBody> getRecommentCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getUserFriends")//获取好友的数据
    Call<ResponseBody> getFriend(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/userinfo/showUserHomepage")//根据id查询用户信息
    Call<ResponseBody> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getTopicRec")//获取全部的话题数据
    Call<ResponseBody> getAllTopic(@FieldMap Map<String, String> params);

    /**
     * /circle/getDynamic is shared by getTopicDynamic, getCircleDynamic, squareSearchDynamic and
     * getSearchDynamic. The only difference between their requests is the params map.
     */
    @FormUrlEncoded
    @POST("/circle/getDynamic")//获取全部的动态数据
    Call<ResponseBody> getTopicDynamic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/deleteTopic")//删除话题
    Call<ResponseBody> deleteTopic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getRewardTopic")//获取全部的悬赏话题数据
    Call<ResponseBody> getRewardTopic(@FieldMap Map<String, String> params);

    /**
     * Same path as getRewardTopic, so both methods build identical requests for the same map.
     */
    @FormUrlEncoded
    @POST("/circle/getRewardTopic")//获取悬赏话题列表
    Call<ResponseBody> getCircleWordTopicList(@FieldMap Map<String, String> params);

    /**
     * startContact and completeRewardList change the state of a reward entry. Their results arrive
     * as raw bodies that the caller must inspect for success.
     */
    @FormUrlEncoded
    @POST("/circle/updateRewardList")//发起人同意合作
    Call<ResponseBody> startContact(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getRewardList")//悬赏领取记录
    Call<ResponseBody> getReceiveRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getRewardFailed")//获取失败的悬赏
    Call<ResponseBody> getRewardFailed(@FieldMap Map<String, String> params);

    /**
     * The history reads (comments, clicks, mentions, counts, dynamics, topics, rewards) each have
     * their own path under /circle and all take caller-supplied form fields.
     */
    @FormUrlEncoded
    @POST("/circle/getHistoryComment")//查询历史的圈子评论信息
    Call<ResponseBody> getHistoryComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getClick")//获取赞或者关注我的人
    Call<ResponseBody> getGoodMe(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getMyComment")//获取评论我的人
    Call<ResponseBody> getCommentMe(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getRemind")//获取@我的人
    Call<ResponseBody> getAboutMe(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getHistoryNumber")//获取用户相关历史统计
    Call<ResponseBody> getHistoryNum(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getHistoryDynamic")//查询历史采访动态信息
    Call<ResponseBody> getDynamic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getHistoryTopic")//历史讨论话题信息
    Call<ResponseBody> getTopic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/completeRewardList")//完成悬赏
    Call<ResponseBody> completeRewardList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/deleteReward")//删除悬赏
    Call<ResponseBody> deleteReward(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getHistoryReward")//历史悬赏信息
    Call<ResponseBody> getReward(@FieldMap Map<String, String> params);


    /**
     * The notice methods mix parameterless and form calls; getNotReadNumber is the only one that
     * sends an empty body.
     */
    @FormUrlEncoded
    @POST("/notice/readNotice")//通知点击变为已读
    Call<ResponseBody> readNotice(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/notice/deleteNotice")//删除通知
    Call<ResponseBody> deleteNotice(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/notice/updateNotice")//更新通知
    Call<ResponseBody> updateNotice(@FieldMap Map<String, String> params);
    @POST("/notice/getNotReadNumber")//获取未读数量
    Call<ResponseBody> getNotReadNumber();
    @FormUrlEncoded
    @POST("/notice/getMessages")//获取一直的好友申请聊天信息
    Call<ResponseBody> getMessages(@FieldMap Map<String, String> params);
    /**
     * Posts to /notice/insertImpreLabel, a different path from insertImpreLabel's
     * /userinfo/insertImpreLabel even though the two carry the same comment.
     */
    @FormUrlEncoded
    @POST("/notice/insertImpreLabel")//添加印象标签
    Call<ResponseBody> updateImpreLabel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getComment")//获取评论信息
    Call<ResponseBody> getComment(@FieldMap Map<String, String> params);
    /**
     * Shares /circle/getComment with getComment; first- and second-level comment reads differ only
     * by their params.
     */
    @FormUrlEncoded
    @POST("/circle/getComment")//获取二级评论消息 显示
    Call<ResponseBody> getSecondComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/insertComment")//发表评论
    Call<ResponseBody>handComment(@FieldMap Map<String, String> params);
    /**
     * Shares /circle/insertComment with handComment, so the reply level has to be expressed in the
     * params fields.
     */
    @FormUrlEncoded
    @POST("/circle/insertComment")//发表二级评论
    Call<ResponseBody>handSecondComment(@FieldMap Map<String, String> params);

    /**
     * /circle/updateCircle is also used by updateCircleAuthorith and updateCircleInfo. All three
     * send whatever fields the caller puts in params.
     */
    @FormUrlEncoded
    @POST("/circle/updateCircle")//更新圈子
    Call<ResponseBody>handPublish(@FieldMap Map<String, String> params);
    @Multipart
    @POST("/upload/pictureOrVideo")//上传图片或视频
    Call<ResponseBody>handImage(@PartMap Map<String, RequestBody> params);
    /**
     * These /other endpoints are plain form POSTs; the version check returns raw JSON or text that
     * the caller must compare itself.
     */
    @FormUrlEncoded
    @POST("/other/getAppversion")//检测版本
    Call<ResponseBody> getAppversion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/other/getAgreement")//获取协议
    Call<ResponseBody> getAgreement(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/other/getBanner")//获取轮播图
    Call<ResponseBody> getBanner(@FieldMap Map<String, String> params);

    @POST("/circle/getRewardListCommonFriends")//获取悬赏参与人共同好友
    @FormUrlEncoded
    Call<ResponseBody>getCommonFriend(@FieldMap Map<String, String> params);
    /**
     * receiveReward, getSelectCircle and publishReward use three different paths; the caller
     * performs any selection that has to come before publishing.
     */
    @FormUrlEncoded
    @POST("/circle/insertRewardList")//悬赏多人合作
    Call<ResponseBody>receiveReward(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getCircle")//创建悬赏时选择的圈子
    Call<ResponseBody>getSelectCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/insertReward")//提交悬赏
    Call<ResponseBody>publishReward(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getFriendsCircle")//推荐好友可以加入的圈子
    Call<ResponseBody>getFriendCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getCircleView")//评论，动态，圈子，悬赏选择圈子
    Call<ResponseBody>getCircleView(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/insertDynamic")//发布动态
    Call<ResponseBody>publishDynamic(@FieldMap Map<String, String> params);

    /**
     * publishTopic and updateTopic use different paths, so an edit cannot be sent through the
     * insert method.
     */
    @FormUrlEncoded
    @POST("/circle/insertTopic")//发布话题
    Call<ResponseBody>publishTopic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/updateReward")//编辑悬赏
    Call<ResponseBody>updateReward(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/updateTopic")//编辑话题
    Call<ResponseBody>updateTopic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getDynamic")//获取圈子动态
    Call<ResponseBody>getCircleDynamic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getCommonCircle")//共同圈子
    Call<ResponseBody>getCommonCircle(@FieldMap Map<String, String> params);
    /**
     * getPublish and getRelease share /userinfo/getRelease and build identical requests for
     * identical maps.
     */
    @FormUrlEncoded
    @POST("/userinfo/getRelease")//获取个人主页我的发布
    Call<ResponseBody>getPublish(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/userinfo/getRelease")//获取个人发布
    Call<ResponseBody>getRelease(@FieldMap Map<String, String> params);
    /**
     * Parameterless POST with an empty body.
     */
    @POST("/userinfo/sign")//今日签到
    Call<ResponseBody>setSignNow();
    @FormUrlEncoded
    @POST("/userinfo/updateUserinfo")//更新个人信息
    Call<ResponseBody>updateUserInfo(@FieldMap Map<String, String> params);
    /**
     * Same path as updateUserInfo; the invite setting travels as ordinary form fields in params.
     */
    @FormUrlEncoded
    @POST("/userinfo/updateUserinfo")//设置邀请信息
    Call<ResponseBody>setInvate(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/getInfoBase")//获取信息基础
   Call<ResponseBody> getInfoBase(@FieldMap Map<String, String> params);
    /**
     * The detail list is returned raw; any paging keys must be put in params by the caller.
     */
    @FormUrlEncoded
    @POST("/userinfo/getDetailedList")//获取明细列表
    Call<ResponseBody> getPointRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/other/insertFeedback")//反馈问题
    Call<ResponseBody> insertFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/userinfo/getAllImpreLabel")//获取印象标签
    Call<ResponseBody> getAllImpreLabel(@FieldMap Map<String, String> params);
    /**
     * Same path as getAllImpreLabel.
     */
    @FormUrlEncoded
    @POST("/userinfo/getAllImpreLabel")//获取用户标签
    Call<ResponseBody> getUserLabels(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/insertImpreLabel")//添加印象标签
    Call<ResponseBody> insertImpreLabel(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/setImpreLabelClick")//通过点赞 关注操作印象标签
    Call<ResponseBody> setImpreLabelClick(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/getImpreLabel")//获取印象标签
    Call<ResponseBody> getImpreLabel(@FieldMap Map<String, String> params);
    /**
     * exChange, wxWithdrawal and aliWithdrawal use three separate paths. Which method the caller
     * picks decides which route handles the withdrawal, because the form fields alone do not
     * change the path.
     */
    @FormUrlEncoded
    @POST("/userinfo/exchange")//提取积分
    Call<ResponseBody> exChange(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/wx/withdrawal")//微信支付提取积分
    Call<ResponseBody> wxWithdrawal(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/alipay/withdrawal")//支付宝支付提取积分
    Call<ResponseBody> aliWithdrawal(@FieldMap Map<String, String> params);
    /**
     * bindAccount and cancelAccount are form POSTs like the rest; nothing here asks for
     * confirmation before sending.
     */
    @FormUrlEncoded
    @POST("/userinfo/bindAccount")//绑定账号
    Call<ResponseBody> bindAccount(@FieldMap Map<String, String> params);
  @FormUrlEncoded
  @POST("/userinfo/cancelAccount")//注销账号
  Call<ResponseBody> cancelAccount(@FieldMap Map<String, String> params);
    /**
     * The question-and-answer methods below each use their own /userinfo path, and all of them
     * pass the question and answer data through params.
     */
    @FormUrlEncoded
    @POST("/userinfo/insertRegisterUserAnswer")//保存前三个问题 注册完成
    Call<ResponseBody> setQuestionInfos(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/getAnswerList")//获取问题和答案分类
    Call<ResponseBody> getAnswerList(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/getUserAnswer")//根据问题查询回答
    Call<ResponseBody> getUserAnswer(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/updateUserAnswer")//改变答案
    Call<ResponseBody> updateUserAnswer(@FieldMap Map<String, String> params);
    /**
     * Sends the form fields exactly as the caller built them; no hashing or encoding is added here
     * beyond form URL encoding.
     */
    @FormUrlEncoded
    @POST("/userinfo/updateTranPass")//更改交易密码
    Call<ResponseBody> updateTranPass(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/deleteUserAnswer")//删除问题答案
    Call<ResponseBody> deleteUserAnswer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/userinfo/insertUserAnswer")//添加问题
    Call<ResponseBody> insertUserAnswer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/userinfo/insertAnswerList")//更新答案
     Call<ResponseBody> insertAnswerList(@FieldMap Map<String, String> params);
    /**
     * searchUser under /userinfo is a separate path from squareSearchUser under /square.
     */
    @FormUrlEncoded
    @POST("/userinfo/searchUser")//查询用户
    Call<ResponseBody> searchUser(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/square/getSquareSearch")//广场搜索
    Call<ResponseBody> squareSearchAll(@FieldMap Map<String, String> params);
    /**
     * squareSearchCircle, squareSearchReward and squareSearchTopic reuse the same paths as
     * getSearchCircle, getSearchReward and getSearchTopic, and squareSearchDynamic reuses
     * /circle/getDynamic. Each pair differs only by params.
     */
    @FormUrlEncoded
    @POST("/circle/getSearchCircle")//广场搜索圈子
    Call<ResponseBody> squareSearchCircle(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getDynamic")//广场搜索动态
    Call<ResponseBody> squareSearchDynamic(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getSearchReward")//广场搜索悬赏
    Call<ResponseBody> squareSearchReward(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getSearchTopic")//广场搜索话题
    Call<ResponseBody> squareSearchTopic(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/square/getSearchUser")//广场搜索用户
    Call<ResponseBody> squareSearchUser(@FieldMap Map<String, String> params);
    /**
     * A form POST, unlike getVoiceRoomList, which issues a GET with query parameters.
     */
    @FormUrlEncoded
    @POST("/cvoiceRoom/getVoiceRoomList")//广场搜索房间
    Call<ResponseBody> squareSearchVoiceRoom(@FieldMap Map<String, String> params);
    /**
     * A search scoped to one circle, as opposed to the square-wide search paths above.
     */
    @FormUrlEncoded
    @POST("/circle/getCircleSearch")//圈子内部搜索
    Call<ResponseBody> getCircleSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getSearchCircle")//获取全部圈子
    Call<ResponseBody> getSearchCircle(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getSearchTopic")//获取全部的话题
    Call<ResponseBody> getSearchTopic(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getSearchReward")//获取全部悬赏信息
    Call<ResponseBody> getSearchReward(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/getDynamic")//获取全部的动态信息
    Call<ResponseBody> getSearchDynamic(@FieldMap Map<String, String> params);

    /**
     * outCircle and deleteCircleUser both post to /circle/deleteCircleUser. The fields in params
     * are all that separate leaving a circle from handing it over.
     */
    @FormUrlEncoded
    @POST("/circle/deleteCircleUser")//停止同行/退出圈子
    Call<ResponseBody> outCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/insertCircleApply")//申请加入圈子
    Call<ResponseBody> applyJoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/showCircleApply")//获取申请信息
    Call<ResponseBody> getApplyInfo(@FieldMap Map<String, String> params);

    /**
     * applyFriend and agreeOrRefuse share /circle/updateCircleApply, so the kind of application
     * and the decision must both be carried in params.
     */
    @FormUrlEncoded
    @POST("/circle/updateCircleApply")//处理申请
    Call<ResponseBody> applyFriend(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/updateCircleApply")//处理升级申请
    Call<ResponseBody> agreeOrRefuse(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/notice/getNotice")//获取系统通知或者群通知
    Call<ResponseBody> getNoticeList(@FieldMap Map<String, String> params);

    /**
     * The /world contact reads return raw bodies, and any count-versus-list choice rests on the
     * path chosen here.
     */
    @FormUrlEncoded
    @POST("/world/getUserFriendsNumber")//获取通讯录用户或者群组信息
    Call<ResponseBody> getUserFriendsNumber(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/world/getUserFriends")//获取通讯录
    Call<ResponseBody> getUserFriends(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/world/getSearchFriendsAndGroup")//搜索好友和群组
    Call<ResponseBody> getSearchFriendsAndGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/world/getSearchGroupChat")//搜索群聊
    Call<ResponseBody> getSearchGroupChat(@FieldMap Map<String, String> params);

    /**
     * showUserFriends posts under /circle while getFriendInfo posts under /userinfo. Despite the
     * matching comments, these are two different routes.
     */
    @FormUrlEncoded
    @POST("/circle/showUserFriends")//朋友圈展示
    Call<ResponseBody> showUserFriends(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/userinfo/showUserFriends")//朋友圈展示
    Call<ResponseBody> getFriendInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/deleteUserFriends")//删除好友
    Call<ResponseBody> deleteUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/updateUserFriends")//更新好友信息
    Call<ResponseBody> updateUserFriends(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/updateCircleUser")//修改圈子隐私设置
    Call<ResponseBody> setPrivacy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/deleteComment")//删除动态评论
    Call<ResponseBody> deleteComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/insertCircle")//创建圈子
    Call<ResponseBody> createCircle(@FieldMap Map<String, String> params);

    /**
     * getSMSCode and login are separate calls; nothing in this interface keeps a token or session
     * from login's response.
     */
    @FormUrlEncoded
    @POST("/userinfo/send_sms")//短信验证码发送
    Call<ResponseBody> getSMSCode(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/userinfo/login")//登陆
    Call<ResponseBody> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/userinfo/updateRemarks")//设置好友备注
    Call<ResponseBody> updateRemarks(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/world/getAllUserFriends")//好友邀请
    Call<ResponseBody> getAllUserFriends(@FieldMap Map<String, String> params);

    /**
     * Another caller of /circle/updateCircleUser, sharing that path with the circle settings and
     * privacy methods.
     */
    @FormUrlEncoded
    @POST("/circle/updateCircleUser")//更改用户在圈子中的身份
    Call<ResponseBody> setMemberSetting(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/getCircleUser")//圈子投票获取用户信息
    Call<ResponseBody> getMember(@FieldMap Map<String, String> params);

    /**
     * Shares /circle/updateCircle with handPublish and updateCircleInfo.
     */
    @FormUrlEncoded
    @POST("/circle/updateCircle")//更改圈子权限
    Call<ResponseBody> updateCircleAuthorith(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/deleteDynamic")//删除动态
    Call<ResponseBody> deleteDynamic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/deleteCircleUser")//转让圈子
    Call<ResponseBody> deleteCircleUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/userinfo/insertKnow")//设置人事的综合信息
    Call<ResponseBody> setRenshi(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/circle/updateCircle")//更改圈子信息
    Call<ResponseBody> updateCircleInfo(@FieldMap Map<String, String> params);

    /**
     * Parameterless POST. Whatever the server decides about circle creation comes back only in the
     * raw body.
     */
    @POST("/circle/showMyCircleNumber")//检测用户是否可以创建圈子
    Call<ResponseBody> checkCreateCircle();

    @FormUrlEncoded
    @POST("/userinfo/showMyUserinfo")//获取我的用户信息
    Call<ResponseBody> showMyUserinfo(@FieldMap Map<String, String> params);

    /**
     * Same path as getUserInfo.
     */
    @FormUrlEncoded
    @POST("/userinfo/showUserHomepage")//查看用户主页信息
    Call<ResponseBody> showUserHomepage(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/insertUserFriends")//零散获取信息时增加用户
    Call<ResponseBody> insertUserFriends(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/circle/insertReport")//举报
    Call<ResponseBody> accusationReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/other/getDictionary")//获取问题
     Call<ResponseBody> getDictionary(@FieldMap Map<String, String> params);
    /**
     * alipay and wxpay buy coins through the /alipay and /wx routes. The withdrawal methods use
     * those same prefixes with a different action.
     */
    @FormUrlEncoded
    @POST("/alipay/buyCircleCoin")//支付宝
    Call<ResponseBody> alipay(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/wx/buyCircleCoin")//微信
    Call<ResponseBody> wxpay(@FieldMap Map<String, String> params);

    ////////////////////////////////////////////////语音房间////////////////////////////////////////////////////

    @FormUrlEncoded
    @POST("/voiceRoom/creatVoiceRoom")//语音房创建
    Call<ResponseBody>creatVoiceRoom(@FieldMap Map<String, String> params);
    @Headers(HEADER_API_VERSION)//房间分页
    @GET("/voiceRoom/getVoiceRoomList")
    Call<ResponseBody>getVoiceRoomList(@Query("page") String page,@Query("pageSize") String pageSize,
                                       @Query("flag") String flag,@Query("pageSize") String pageSize1 );
    @FormUrlEncoded
    @POST("/voiceRoom/existRoom")//退出语音房间
    Call<ResponseBody>existRoom(@FieldMap Map<String, String> params);
    /**
     * GET with no parameters, sent with the shared header.
     */
    @Headers(HEADER_API_VERSION)//房间类型列表
    @GET("/voiceRoom/getRoomTypeList")
    Call<ResponseBody>getRoomTypeList();
    /**
     * The Java parameter roomid is sent as the query key roomId; only the annotation's name
     * reaches the server.
     */
    @Headers(HEADER_API_VERSION)
    @GET("/voiceRoom/getMikeRequestList")//请求连麦
    Call<ResponseBody>getMikeRequestList(@Query("roomId") String roomid);


    @Headers(HEADER_API_VERSION)//礼物列表
    @GET("/voiceRoom/getGiftList")
    Call<ResponseBody>getGiftList();

    /**
     * Gift and mic actions are form POSTs, while the list reads (getGiftList, getMikeRequestList)
     * are GETs.
     */
    @FormUrlEncoded
    @POST("/voiceRoom/giftGiving")//礼物赠送
    Call<ResponseBody>giftGiving(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/voiceRoom/applyForMike")//申请发言
    Call<ResponseBody>applyForMike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/voiceRoom/handleMikeRequest")//房间主持人处理拒绝
    Call<ResponseBody>handleMikeRequest(@FieldMap Map<String, String> params);

    /**
     * The three room-entry methods (from a circle or topic, from the list, or direct) use separate
     * paths, so the caller must pick the one that matches where the user came from.
     */
    @FormUrlEncoded
    @POST("/voiceRoom/joinRoomInCirOrTop")//从圈子或话题进入房间
    Call<ResponseBody>joinRoomInCirOrTop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/voiceRoom/getVoiceRoomInfo")//获取当前房间麦位
    Call<ResponseBody>getVoiceRoomInfo(@FieldMap Map<String, String> params);

    @Multipart
    @POST("/upload/pictureOrVideo")//上传视频
    Call<ResponseBody>handVideo(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/voiceRoom/joinVoiceRoomInList")//语音房列表进入
     Call<ResponseBody> joinVoiceRoomInList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/voiceRoom/joinRoom")//进入房间
    Call<ResponseBody> joinRoom(@FieldMap Map<String, String> params);
    /**
     * talkerList is a POST with form fields, even though its name reads like a list query.
     */
    @FormUrlEncoded
    @POST("/voiceRoom/talkerList")//使用者进入正常麦位
    Call<ResponseBody>talkerList( @FieldMap Map<String, String> params);
    /**
     * destroy and changeRoomOwner act on a room through form fields; the room to act on must be
     * named in params.
     */
    @FormUrlEncoded
    @POST("/voiceRoom/destroy")//销毁房间
    Call<ResponseBody>destroy(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/voiceRoom/changeRoomOwner")//转让房间
    Call<ResponseBody>changeRoomOwner(@FieldMap Map<String, String> params);

    ///////////////////////////////////////////////群聊//////////////////////////////////////////////////
    @FormUrlEncoded
    @POST("/groupChat/groupChatSettingForUser")//用户关于群的设置
    Call<ResponseBody>groupChatSettingForUser(@FieldMap Map<String, String> params);

    /**
     * The group chat methods are all form POSTs except the two reads at the end of the interface.
     */
    @FormUrlEncoded
    @POST("/groupChat/groupChatSearch")//群聊显示用户或者群聊,模糊查询
    Call<ResponseBody>groupChatSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/groupChat/removeGroupChat")//踢出群聊
    Call<ResponseBody>removeGroupChat(@FieldMap Map<String, String> params);

    /**
     * addGroupChatUser creates a group and deleteGroupChatUser leaves one; removeGroupChat is the
     * path for kicking members out.
     */
    @FormUrlEncoded
    @POST("/groupChat/addGroupChatUser")//新建群
    Call<ResponseBody>addGroupChatUser(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/groupChat/deleteGroupChatUser")//退出群聊
    Call<ResponseBody>deleteGroupChatUser(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/groupChat/changeGroupChatName")//修改群聊名称
    Call<ResponseBody>changeGroupChatName(@FieldMap Map<String, String> params);
    /**
     * GET that sends uid as a single query parameter; Retrofit leaves it off the URL when uid is
     * null.
     */
    @Headers(HEADER_API_VERSION)
    @GET("/groupChat/userGroupList")//用户群聊列表
    Call<ResponseBody>userGroupList(@Query("uid")String uid);

    @GET("/groupChat/getGroupChatInfo")//群聊详情
    Call<ResponseBody>getGroupChatInfo(@QueryMap Map<String, String> params);



}
