/*
 * Feeds a square tab of followed content: a summary of followed users, topics, circles and
 * rewards, a list of followed dynamics, and follow or unfollow actions. Each request carries its
 * own tag (FIRSTGETHTTP, SECENDGETHTTP or THRIDAYGETHTTP). onSucess switches on that tag to parse
 * the body and to toggle section visibility before passing data to the view.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.SquareFocursView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.JsonUtils;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SquareFocursPresenter extends BasePresenter<SquareFocursView> {
    public SquareFocursPresenter(SquareFocursView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS reqcode, String object) {
        switch (reqcode){
            case FIRSTGETHTTP://关注数据
                JSONObject jsonObject = JSON.parseObject(object);
                // getIntValue gives 0 if followUserNumber is absent.
                int followUserNumber = jsonObject.getIntValue("followUserNumber");//关注人数
                List<JSONObject> followUser = JsonUtils.getListFromFastJson(jsonObject,"followUser");//关注人
                List<JSONObject> followTopic = JsonUtils.getListFromFastJson(jsonObject, "followTopic");//话题
                List<JSONObject> followCircle = JsonUtils.getListFromFastJson(jsonObject, "followCircle"); // 圈子
                List<JSONObject> followReward = JsonUtils.getListFromFastJson(jsonObject, "followReward"); // 悬赏
                // Because && binds tighter than ||, the section shows if any one of the four lists
                // is non-null and non-empty. For example, no users but two topics still gives
                // true. followUserNumber plays no part in this test.
                if(followUser!=null&&followUser.size()>0||
                        followTopic!=null&&followTopic.size()>0||
                        followCircle!=null&&followCircle.size()>0||
                        followReward!=null&&followReward.size()>0){
                    iView.showinfoVisible(true);
                }else{
                    iView.showinfoVisible(false);
                }
                // The lists are passed even when null, and only after visibility has been set.
                iView.showList(followUserNumber,followUser,followTopic,followCircle,followReward);
                break;
            case SECENDGETHTTP:
                List<JSONObject> dynamic = JSON.parseArray(object, JSONObject.class);
                // A null or empty dynamic array hides the dynamic section, but showDynamic is
                // still called with it.
                if(dynamic==null||dynamic.size()==0){
                    iView.showdynamicVisible(false);
                }else{
                    iView.showdynamicVisible(true);
                }
                iView.showDynamic(dynamic);
                break;
            case THRIDAYGETHTTP:
                // The follow response body is ignored, and only completion is reported.
                iView.showStepFollowResult();
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS reqcode, String object) {

    }

    //关注
    public void getFocusData() {
        Call<ResponseBody> call = HotFactory.getHotApi().getFocusData();
        getBaseStringData( call, Constants.HTTPSTATUS.FIRSTGETHTTP);
    }

    //获取关注动态
    public void getFoucusDynamic(int pulicType) {
        Call<ResponseBody> call = HotFactory.getHotApi().getFoucusDynamic(UserMap.getFoucusDynamic(pulicType));
        getBaseStringData( call, Constants.HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * 关注或取关
     */
    public void userstepOrFollow(String followedId, int status, String name, int attention) {
        Call<ResponseBody> call = HotFactory.getHotApi().userstepOrFollow(UserMap.userstepOrFollow(followedId,status,name,attention));
        getBaseStringData(call, Constants.HTTPSTATUS.THRIDAYGETHTTP);
    }
}
