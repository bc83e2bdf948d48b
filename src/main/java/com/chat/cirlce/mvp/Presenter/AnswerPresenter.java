/*
 * Manages a user's answer entries: listing, inserting, updating and deleting them, adding to an
 * answer list, and searching the info base. Each request has its own HTTPSTATUS tag that onSucess
 * dispatches on, except update, which reuses insert's SECENDGETHTTP. Because of that, the view
 * gets both insert and update results through showInsertResult and cannot tell them apart. onFail
 * is empty, so server errors and parse failures produce no view callback.
 */
package com.chat.cirlce.mvp.Presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.mvp.View.AnswerView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerPresenter extends BasePresenter<AnswerView> {


    public AnswerPresenter(AnswerView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS httpstatus, String data) {
        switch (httpstatus) {


            case FIRSTGETHTTP:
                // Parses data as a JSON object. A malformed value throws and is reported by the
                // base class through onFail.
                JSONObject jsonObject = JSON.parseObject(data);
                iView.showPageList(jsonObject);

                break;
            case SECENDGETHTTP:
                iView.showInsertResult(data);
                break;
            case THRIDAYGETHTTP:
                iView.showDeleteResult(data);
                break;
            case FOURTHGETHTTP:
                iView.showInsertAnswerList(data);
                break;

            case FIVEGETHTTP:
                // The info base result is a JSON array, unlike the user answer list above, which
                // is a single object.
                List<JSONObject> objects = JSON.parseArray(data, JSONObject.class);
                iView.showInfoBase(objects);

                break;


        }
    }

    @Override
    protected void onFail(HTTPSTATUS httpstatus, String msg) {

    }

    /**
     * Starts from MyMap's page map and adds ibType and content only when they are non-empty, so
     * blank filters are left out of the query instead of being sent as empty values.
     */
    public void getInfoBase(String ibType, String content, int page) {
        Map<String, String> stringMap = MyMap.getPageMap(page);

        if (!TextUtils.isEmpty(ibType)) {
            stringMap.put("ibType", ibType);
        }
        if (!TextUtils.isEmpty(content)) {
            stringMap.put("content", content);

        }
        // The page size is fixed at 20 here. AnswerSearchPresenter.getInfoBase sends no PageSize
        // entry.
        stringMap.put("PageSize", Integer.toString(20));
        getBaseStringData(HotFactory.getHotApi()
                .getInfoBase(stringMap), HTTPSTATUS.FIVEGETHTTP);
    }

    public void getUserAnswer(String userId) {

        getBaseStringData(HotFactory.getHotApi()
                .getUserAnswer(MyMap.getUidMap(userId)), HTTPSTATUS.FIRSTGETHTTP);
    }

    public void insertUserAnswer(String problem, String answer, String uaType) {
        Map<String, String> map = new HashMap<>();
        map.put("problem", problem);
        map.put("answer", answer);
        map.put("uaType", uaType);
        getBaseStringData(HotFactory.getHotApi()
                .insertUserAnswer(map), HTTPSTATUS.SECENDGETHTTP);

    }


    /**
     * The argument named circleId is sent under the key uaId.
     */
    public void deleteUserAnswer(String circleId) {
        Map<String, String> map = new HashMap<>();
        map.put("uaId", circleId);

        getBaseStringData(HotFactory.getHotApi()
                .deleteUserAnswer(map), HTTPSTATUS.THRIDAYGETHTTP);

    }

    /**
     * The result arrives under FOURTHGETHTTP and is passed to showInsertAnswerList as the raw
     * string.
     */
    public void insertAnswerList(String alId, String alUid) {

        Map<String, String> map = new HashMap<>();
        map.put("alId", alId);
        map.put("alUid", alUid);
        getBaseStringData(HotFactory.getHotApi()
                .insertAnswerList(map), HTTPSTATUS.FOURTHGETHTTP);

    }

    /**
     * Sends the same fields as insertUserAnswer plus uaId (taken from circleId). The SECENDGETHTTP
     * tag routes its result to showInsertResult.
     */
    public void updateUserAnswer(String circleId, String problem, String answer, String uaType) {

        Map<String, String> map = new HashMap<>();
        map.put("uaId", circleId);
        map.put("problem", problem);
        map.put("answer", answer);
        map.put("uaType", uaType);
        // Logs the whole request map, including the answer text, at error level.
        Log.e("mapinfo", "" + map);
        getBaseStringData(HotFactory.getHotApi()
                .updateUserAnswer(map), HTTPSTATUS.SECENDGETHTTP);
    }
}
