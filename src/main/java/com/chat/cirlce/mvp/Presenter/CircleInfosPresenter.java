/*
 * Backs the circle information and settings screens. Each public method builds a request through
 * HotFactory and UserMap and tags it with its own HTTPSTATUS constant, and onSucess switches on
 * that tag to parse the body and call the matching CircleInfosView method. Reads cover circle
 * detail, the type dictionary, permission settings, privacy and notice texts. Writes cover profile
 * text, permissions and privacy, plus an image upload whose response text is handed on unchanged.
 * Both onFail and onErrors only show the message as a short toast and leave the view untouched.
 */
package com.chat.cirlce.mvp.Presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.CircleInfosView;
import com.chat.cirlce.retrofit.HotFactory;
import com.chat.cirlce.util.ToastUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.chat.cirlce.api.Constants.HTTPSTATUS.EDITGHTGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.FIRSTGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.FIVEGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.FOURTHGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.NINEHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.SECENDGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.SEVENGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.SIXGETHTTP;
import static com.chat.cirlce.api.Constants.HTTPSTATUS.THRIDAYGETHTTP;

public class CircleInfosPresenter extends BasePresenter<CircleInfosView> {
    public CircleInfosPresenter(CircleInfosView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(Constants.HTTPSTATUS type, String result) {
        switch (type) {
            case FIRSTGETHTTP:
                // As in the detail request, the "circle" field is parsed as a second JSON object;
                // cirType comes back through getIntValue, so a missing type reads as 0.
                JSONObject jsonObject = JSON.parseObject(result);
                String jsonData = jsonObject.getString("circle");
                JSONObject dataJsonObject = JSON.parseObject(jsonData);
                String cir_cover = dataJsonObject.getString("cirCover");
                String cir_name = dataJsonObject.getString("cirName");
                String cir_time = dataJsonObject.getString("cirTime");
                int cir_type = dataJsonObject.getIntValue("cirType");
                String cir_city = dataJsonObject.getString("city");
                String cir_intro = dataJsonObject.getString("cirIntro");
                String cir_id = dataJsonObject.getString("cirId");
                String cir_Province = dataJsonObject.getString("province");
                iView.showInfo(cir_cover, cir_name, cir_intro, cir_type, cir_time, cir_Province, cir_city, cir_id);
                break;
            case SECENDGETHTTP:
                // The dictionary response is a bare JSON array, parsed into a list of JSONObject;
                // only this branch skips the view call when iView is null.
                List<JSONObject> jsonObject1 = JSON.parseArray(result, JSONObject.class);
                if (iView != null) {

                    iView.showTypeList(jsonObject1);
                }
                break;
            // Updating profile text and setting privacy both end in the same showResult call, so
            // the callback alone does not tell the view which of the two succeeded.
            case THRIDAYGETHTTP:
                iView.showResult();
                break;
            case FOURTHGETHTTP:
                iView.showUpdateAutority();
                break;
            case FIVEGETHTTP:
                // Every permission value is read with getIntValue, so a missing key becomes 0,
                // while cost and remarks stay strings and may be null.
                JSONObject jsonObjectCircleaApplyData = JSON.parseObject(result);
                int cir_Data = jsonObjectCircleaApplyData.getIntValue("cirData");
                int cir_Dynamic = jsonObjectCircleaApplyData.getIntValue("cirDynamic");
                int cir_Menber = jsonObjectCircleaApplyData.getIntValue("cirMember");
                int cir_Notice = jsonObjectCircleaApplyData.getIntValue("cirNotice");
                int join_method = jsonObjectCircleaApplyData.getIntValue("joinMethod");
                int audit_conditions = jsonObjectCircleaApplyData.getIntValue("auditConditions");
                int voic_room = jsonObjectCircleaApplyData.getIntValue("voiceRoom");
                String cost = jsonObjectCircleaApplyData.getString("cost");
                String conidtion = jsonObjectCircleaApplyData.getString("remarks");
                // showCircleinfo takes voic_room before cost and remarks, while
                // updateCircleAuthority takes it last; keep both orders straight when passing
                // values back.
                iView.showCircleinfo(cir_Data, cir_Dynamic, cir_Menber, cir_Notice, join_method, audit_conditions, voic_room, cost, conidtion);
                break;
            case SIXGETHTTP:
                JSONObject situationDataObject = JSON.parseObject(result);
                int privacy = situationDataObject.getIntValue("privacy");
                iView.showPrivac(privacy);
                break;
            case SEVENGETHTTP:
                iView.showResult();
                break;
            case EDITGHTGETHTTP:
                JSONObject jsonObject2 = JSON.parseObject(result);
                String notice = jsonObject2.getString("notice");
                String notify = jsonObject2.getString("notify");
                String wecome = jsonObject2.getString("welcome");
                String uid = jsonObject2.getString("uid");
                iView.showCircleInfo(uid, notice, notify, wecome);
                break;
            case NINEHTTP:
                // The upload response string is passed through as it is, with no JSON parsing.
                iView.showHandImg(result);
                break;
        }
    }

    @Override
    protected void onFail(Constants.HTTPSTATUS type, String result) {
        ToastUtil.showShortToast(result);
    }

    @Override
    protected void onErrors(Constants.HTTPSTATUS type, String result) {
        ToastUtil.showShortToast(result);
    }

    /**
     * 获取圈子详情
     */
    public void getCircleDetail(String cir_id) {
        Call<ResponseBody> call = HotFactory.getHotApi().getCircleDetail(UserMap.getCircleDetail(cir_id));
        getBaseStringData(call, FIRSTGETHTTP);
    }

    /**
     * 获取圈子类型字典
     */
    public void getMyCircle(String uid) {
        Call<ResponseBody> call = HotFactory.getHotApi().getDictionary(UserMap.getDictionary(uid));
        getBaseStringData(call, SECENDGETHTTP);
    }

    /**
     * 更新圈子信息
     */
    public void updateCircleInfo(String cir_id, String cirCover, String cirName, String cirIntro, String notice,
                                 String notify, String welcome) {
        Call<ResponseBody> call = HotFactory.getHotApi().updateCircleInfo(UserMap.updateCircleInfo(cir_id, cirCover, cirName, cirIntro, notice, notify, welcome));
        getBaseStringData(call, THRIDAYGETHTTP);
    }

    /**
     * 更改圈子权限
     */
    public void updateCircleAuthority(String cir_id, int cir_Data, int cir_Dynamic, int cir_Menber, int cir_Notice, int join_method, int audit_conditions, String cost, String conidtion, int voic_room) {
        // Each int setting is turned into its decimal string before UserMap receives it, so
        // join_method 2 becomes "2". cost and conidtion are already strings and pass through
        // unchanged.
        Call<ResponseBody> call = HotFactory.getHotApi().updateCircleAuthorith(UserMap.updateCircleAuthorith(cir_id, Integer.toString(cir_Data), Integer.toString(cir_Dynamic), Integer.toString(cir_Menber), Integer.toString(cir_Notice), Integer.toString(join_method), Integer.toString(audit_conditions), cost, conidtion, Integer.toString(voic_room)));
        getBaseStringData(call, FOURTHGETHTTP);
    }

    /**
     * 获取圈子权限
     */
    public void getCircleInfo(String cir_id) {
        // This request and getCircleInfos send the same getCircleInfo call with the same
        // parameter, and only the tag differs. Here the response is read as permission fields;
        // under EDITGHTGETHTTP it is read as notice, notify, welcome and uid.
        Call<ResponseBody> call = HotFactory.getHotApi().getCircleInfo(UserMap.getCircleInfo(cir_id));
        getBaseStringData(call, FIVEGETHTTP);
    }

    /**
     * 获取用户设置(是否私密)
     */
    public void getUsrSetting(String uid, String cir_id) {
        Call<ResponseBody> call = HotFactory.getHotApi().getUsrSetting(UserMap.getUsrSetting(uid, cir_id));
        getBaseStringData(call, SIXGETHTTP);
    }


    /**
     * 设置用户加入是否私密
     */
    public void setPrivacy(String uid, String cir_id, int privacy) {
        // privacy is forwarded as an int, and the SEVENGETHTTP branch then calls showResult
        // without reading the body.
        Call<ResponseBody> call = HotFactory.getHotApi().setPrivacy(UserMap.setPrivacy(uid, cir_id, privacy));
        getBaseStringData(call, SEVENGETHTTP);
    }

    /**
     * 获取圈子信息
     */
    public void getCircleInfos(String cir_id) {
        Call<ResponseBody> call = HotFactory.getHotApi().getCircleInfo(UserMap.getCircleInfo(cir_id));
        getBaseStringData(call, EDITGHTGETHTTP);
    }

    /**
     * 上传图片
     */
    public void handImage(File file) {
        // The file is wrapped as a multipart/form-data body and sent through the handVideo
        // endpoint as a form part named "myfiles" with the file's own name; the result reaches
        // showHandImg.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("myfiles", file.getName(), requestFile);
        Call<ResponseBody> call = HotFactory.getHotApi().handVideo(image);
        getBaseStringData(call, NINEHTTP);
    }
}
