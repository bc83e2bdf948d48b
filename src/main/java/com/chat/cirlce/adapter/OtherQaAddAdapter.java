package com.chat.cirlce.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;

import java.util.List;

/**
 * 问问TA：题库列表，点一行选中这道题（单选，再点取消），getUaId给出选中题目的id
 */
public class OtherQaAddAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    /**
     * Id of the chosen question, "" when none. An id rather than a position, so the choice stays
     * on its question when pages are appended or the list is refreshed.
     */
    private String selectedId = "";

    public OtherQaAddAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 选中题目的id；没有选中时为空串
     */
    public String getUaId() {
        return selectedId;
    }

    /**
     * The question bank names its id ibId; an item that carries uaId is read by that key first.
     */
    private String idOf(JSONObject object) {
        String id = object.getString("uaId");
        if (TextUtils.isEmpty(id)) {
            id = object.getString("ibId");
        }
        return id == null ? "" : id;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qa_add, null);
        }
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        CheckBox cb_select = convertView.findViewById(R.id.cb_select);

        final String id = idOf(list.get(position));
        tv_title.setText(list.get(position).getString("problem"));
        cb_select.setChecked(!TextUtils.isEmpty(id) && id.equals(selectedId));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = id.equals(selectedId) ? "" : id;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
