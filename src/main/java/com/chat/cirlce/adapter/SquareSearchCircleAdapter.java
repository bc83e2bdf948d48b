/*
 * Supplies circle cells to an AdapterView. getCount caps how many cells the view asks for. getView
 * fills each cell's cover, name and member count from keys of its JSON object.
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
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

/**
 * 广场搜索的圈子格子：封面、圈名和成员数；格子点击由页面处理。
 * type为1时显示全部结果，否则只显示前四个（同CircleAdapter的四格）
 */
public class SquareSearchCircleAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> list;
    private int type;

    public SquareSearchCircleAdapter(Context context, List<JSONObject> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        int size = list == null ? 0 : list.size();
        // Example: with 7 results, type 1 gives 7 cells and any other type gives 4. With 2
        // results, both give 2.
        return type == 1 ? size : Math.min(size, 4);
    }

    @Override
    public Object getItem(int position) {
        // Positions come from getCount, so they stay under the cap and inside the list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView is reused as it is; only a missing one is inflated, and it is
            // inflated without a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_square_search_circle, null);
        }
        JSONObject object = list.get(position);
        // No holder is kept on the view, so the three views are looked up again on every call,
        // recycled or not.
        RoundImageView cover = convertView.findViewById(R.id.iv_circle_cover);
        TextView name = convertView.findViewById(R.id.tv_circle_name);
        TextView count = convertView.findViewById(R.id.tv_member_count);

        GlideLoaderUtil.LoadImage(context, object.getString("cirCover"), cover);
        name.setText(object.getString("cirName"));
        // number5 is the member count; a missing key reads as 0.
        count.setText(object.getIntValue("number5") + "人");
        return convertView;
    }
}
