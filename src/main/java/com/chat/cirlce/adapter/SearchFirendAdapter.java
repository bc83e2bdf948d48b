/*
 * Binds user search results in a ListView. Each row loads headportrait into a round image, shows
 * the nickname, and shows the uid after "圈ID:". It also maps the relation number to one of three
 * badge icons, and row taps are left to the page.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

/**
 * 添加好友页按圈ID搜索的结果：头像、昵称、圈ID和关系标记；行点击由页面处理
 */
public class SearchFirendAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> list;

    public SearchFirendAdapter(Context context, List<JSONObject> list) {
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
            // Inflated only when no reused row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_friend, null);
        }
        JSONObject item = list.get(position);
        CircleImageView headPort = convertView.findViewById(R.id.iv_head_img);
        TextView name = convertView.findViewById(R.id.tv_nick_name);
        TextView uid = convertView.findViewById(R.id.tv_uid);
        ImageView icon = convertView.findViewById(R.id.icon_img);

        // Loaded on every bind so a reused row replaces the previous user's avatar.
        GlideLoaderUtil.LoadCircleImage(context, item.getString("headportrait"), headPort);
        name.setText(item.getString("nickname"));
        // Example: uid 10086 shows "圈ID:10086"; a missing uid shows "圈ID:null".
        uid.setText("圈ID:" + item.getString("uid"));
        // Relations 1 to 3 each pick a badge; any other value removes it.
        int relation = item.getIntValue("relation");
        // getIntValue reads a missing relation as 0, which hides the badge.
        if (relation == 1) {
            icon.setImageResource(R.mipmap.icon_hy);
            // Visibility is set in every branch because a reused row may still show or hide a
            // badge from an earlier item.
            icon.setVisibility(View.VISIBLE);
        } else if (relation == 2) {
            icon.setImageResource(R.mipmap.icon_my);
            icon.setVisibility(View.VISIBLE);
        } else if (relation == 3) {
            icon.setImageResource(R.mipmap.icon_zy);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
