/*
 * Feeds a grid of user search results from JSON objects, each cell showing headportrait as a round
 * image and the nickname. Count, item and id all follow the list index.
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
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

/**
 * 广场综合搜索里的用户格子：头像和昵称；格子点击由页面处理
 */
public class SearchUserAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> list;

    public SearchUserAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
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
            // Inflated only when no reused cell is offered, and without a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_user, null);
        }
        JSONObject item = list.get(position);
        CircleImageView headPort = convertView.findViewById(R.id.user_avator);
        TextView name = convertView.findViewById(R.id.tv_nick_name);

        // Loaded on every bind so a reused cell replaces the previous user's avatar.
        GlideLoaderUtil.LoadCircleImage(context, item.getString("headportrait"), headPort);
        name.setText(item.getString("nickname"));
        return convertView;
    }
}
