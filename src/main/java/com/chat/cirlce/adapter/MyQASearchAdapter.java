/*
 * Subclass that adds nothing: search results bind exactly as in MyQAChooseAdapter, with one
 * problem text per row.
 */
package com.chat.cirlce.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 搜索题目的Adapter：结果行与选择题目相同，每行一道题，行点击由页面处理
 */
public class MyQASearchAdapter extends MyQAChooseAdapter {

    public MyQASearchAdapter(Context context, List<JSONObject> list) {
        super(context, list);
    }
}
