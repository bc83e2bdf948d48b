/*
 * Feeds the main circle screen. Request methods fetch the home-page data, paged recommended and
 * friends' circles, and a check before creating a circle, each tagged with a constant that
 * onSucess switches on. The home-page branch splits one response into the user's own circles and
 * four recommendation groups, and the paged branches forward parsed lists. The create check
 * reports through checkResult, with code 1 from onSucess and code 2 from onCheckResult. onFail is
 * empty, so a failed request leaves the view unchanged.
 */
package com.chat.cirlce.mvp.Presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.chat.cirlce.api.Constants.HTTPSTATUS.FIRSTGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.FIVEGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.FOURTHGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.SECENDGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.THRIDAYGETHTTP;

public class CirclePresenter extends BasePresenter<CircleView> {


    public CirclePresenter(CircleView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        switch (type) {
            case SECENDGETHTTP:
                // The user's circles go to showMyCirlce before any recommendation group is read.
                JSONObject jsonObject = JSON.parseObject(result);
                String mtCircle = jsonObject.getString("myCircle");
                Log.e("mtCircle", String.valueOf(mtCircle));
                List<JSONObject> campusJaonList = JSON.parseArray(mtCircle, JSONObject.class);
                iView.showMyCirlce(campusJaonList);
                String recCircle4 = jsonObject.getString("recCircle4");
                String recCircle3 = jsonObject.getString("recCircle3");
                String recCircle2 = jsonObject.getString("recCircle2");
                String recCircle1 = jsonObject.getString("recCircle1");
                // An empty or missing group skips parsing and becomes null, so showCircleType must
                // accept null for any of the four lists. For example, an absent recCircle2 gives
                // recCircle2List null while the other groups still parse.
                List<JSONObject> recCircle4Jaonlist = !TextUtils.isEmpty(recCircle4) ?
                        JSON.parseArray(recCircle4, JSONObject.class) : null;
                List<JSONObject> recCircle3JaonlList = !TextUtils.isEmpty(recCircle3) ? JSON.parseArray(recCircle3, JSONObject.class) : null;
                List<JSONObject> recCircle2List = !TextUtils.isEmpty(recCircle2) ? JSON.parseArray(recCircle2, JSONObject.class) : null;
                List<JSONObject> recCircle1List = !TextUtils.isEmpty(recCircle1) ? JSON.parseArray(recCircle1, JSONObject.class) : null;
                Log.e("recCircle", String.valueOf(recCircle4));
                Log.e("recCircle", String.valueOf(recCircle3));
                Log.e("recCircle", String.valueOf(recCircle2));
                Log.e("recCircle", String.valueOf(recCircle1));
                // Groups are read from 4 down to 1 but passed in order 1, 2, 3, 4.
                iView.showCircleType(recCircle1List, recCircle2List, recCircle3JaonlList, recCircle4Jaonlist);
                break;
            case THRIDAYGETHTTP:
                // An empty body produces no view call at all for that page.
                if (!TextUtils.isEmpty(result)) {
                    List<JSONObject> jsonList = JSON.parseArray(result, JSONObject.class);
                    iView.showRecommentList(jsonList);
                }
                break;
            case FOURTHGETHTTP:
                if (!TextUtils.isEmpty(result)) {
                    List<JSONObject> jsonList = JSON.parseArray(result, JSONObject.class);
                    iView.showFriendList(jsonList);
                }
                break;
            case FIVEGETHTTP:
                // Success is reported as code 1 with an empty message; the other outcome arrives
                // through onCheckResult as code 2.
                iView.checkResult(1,"");
                break;
        }
    }


    @Override
    protected void onCheckResult(Constants.HTTPSTATUS type, int resultCode, String result) {
        // The base handling runs first. Then, for the create check only, the view receives code 2
        // with the server's text, guarded against a null view.
        super.onCheckResult(type, resultCode, result);
        switch (type){
            case FIVEGETHTTP:
                if (iView != null)
                    iView.checkResult(2,result);
                break;
        }
    }

    /**
     * 获取我选圈子
     */
    public void getMyCircle() {
        Call<ResponseBody> myCircle = HotFactory.getHotApi().getMyCircle();
        getBaseStringData(myCircle, FIRSTGETHTTP);
    }

    /**
     * 获取首页圈子信息
     */
    public void getMainCircleInfo() {
        Call<ResponseBody> call = HotFactory.getHotApi().getMainCircleInfo();
        getBaseStringData(call, SECENDGETHTTP);
    }

    /**
     * 获取更多推荐圈子
     */
    public void getRecommentCircle(int page) {
        // The page number goes through UserMap unchanged; friends' circles use the same paging.
        Call<ResponseBody> call = HotFactory.getHotApi().getRecommentCircle(UserMap.getRecommentCircle(page));
        getBaseStringData(call, THRIDAYGETHTTP);
    }

    /**
     * 获取好友圈子
     */
    public void getFriendCircle(int page) {
        Call<ResponseBody> call = HotFactory.getHotApi().getFriendCircle(UserMap.getFriendCircle(page));
        getBaseStringData(call, FOURTHGETHTTP);
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String result) {

    }

    /**
     * 检测进入创建圈子
     */
    public void checkCreateCircle() {
        Call<ResponseBody> call = HotFactory.getHotApi().checkCreateCircle();
        getBaseStringData(call,FIVEGETHTTP);
    }
}
