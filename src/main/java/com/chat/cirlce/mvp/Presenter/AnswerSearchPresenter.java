/*
 * Loads data for an answer search screen: the category list from the dictionary endpoint, a
 * filtered page of the info base, and a page of answers. Each request's HTTPSTATUS tag decides
 * which onSucess branch parses the JSON array result and which view method receives it. onFail is
 * empty, so a failed request produces no view callback.
 */
package com.chat.cirlce.mvp.Presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.api.Constants.HTTPSTATUS;
import com.chat.cirlce.api.MyMap;
import com.chat.cirlce.api.UserMap;
import com.chat.cirlce.mvp.View.AnswerSearchView;
import com.chat.cirlce.retrofit.HotFactory;

import java.util.List;
import java.util.Map;

public class AnswerSearchPresenter extends BasePresenter<AnswerSearchView> {

    public AnswerSearchPresenter(AnswerSearchView iView) {
        super(iView);
    }

    @Override
    protected void onSucess(HTTPSTATUS httpstatus, String data) {
        switch (httpstatus) {
            case FIRSTGETHTTP:

                // All three branches parse data as a JSON array. A parse error throws into the
                // base callback, which reports it through onFail.
                List<JSONObject> objects = JSON.parseArray(data, JSONObject.class);
                iView.showQaCategory(objects);

                break;
            case SECENDGETHTTP:

                List<JSONObject> jsonObjects = JSON.parseArray(data, JSONObject.class);
                iView.showInfoBase(jsonObjects );

                break;
            case THRIDAYGETHTTP:

                List<JSONObject> jsonObjects1 = JSON.parseArray(data, JSONObject.class);
                iView.showAnswerList(jsonObjects1);

                break;



        }
    }

    @Override
    protected void onFail(HTTPSTATUS httpstatus, String msg) {

    }

    /**
     * Passes the dictionary key smd6 through UserMap.getDictionary.
     */
    public void getQaCategory() {
        getBaseStringData(HotFactory.getHotApi()
                .getDictionary(UserMap.getDictionary("smd6")), HTTPSTATUS.FIRSTGETHTTP);
    }

    /**
     * Filters the same way as AnswerPresenter.getInfoBase, adding ibType and content only when
     * they are non-empty. Unlike that method, it adds no PageSize.
     */
    public void getInfoBase(String ibType, String content, int page) {
        Map<String, String> stringMap = MyMap.getPageMap(page);

        if (!TextUtils.isEmpty(ibType)) {
            stringMap.put("ibType", ibType);
        }
        if (!TextUtils.isEmpty(content)) {
            stringMap.put("content", content);

        }
        getBaseStringData(HotFactory.getHotApi()
                .getInfoBase(stringMap), HTTPSTATUS.SECENDGETHTTP);
    }

    /**
     * Sends only the paging parameters from MyMap.getPageMap.
     */
    public void getAnswerList(int page) {
        Map<String, String> stringMap = MyMap.getPageMap(page);

        getBaseStringData(HotFactory.getHotApi()
                .getAnswerList(stringMap), HTTPSTATUS.THRIDAYGETHTTP);
    }
}
