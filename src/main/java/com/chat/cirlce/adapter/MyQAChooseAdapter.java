/*
 * Lists question rows from a list of JSON objects, showing each object's problem text in a reused
 * row view. MyQASearchAdapter reuses this binding unchanged.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;

import java.util.List;

/**
 * 选择题目的Adapter：每行一道题（题库或别人向我提的问题），行点击由页面处理
 */
public class MyQAChooseAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;

    public MyQAChooseAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // The item is the row's JSON object itself, and the id is just its position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no reused row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qa_problem, null);
        }
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        // A missing problem key gives null, which a TextView shows as blank text.
        tv_title.setText(list.get(position).getString("problem"));
        return convertView;
    }
}
