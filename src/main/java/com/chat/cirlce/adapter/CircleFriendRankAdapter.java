/*
 * Shows a ranked list of members from JSON objects, each with an avatar from "headportrait", the
 * "nickname", a relation badge and a rank icon. The rank icon depends only on the row position, so
 * the list has to arrive already in rank order. The first entry gets icon_author and the next
 * three get icon_first, icon_second and icon_third.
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

public class CircleFriendRankAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;

    public CircleFriendRankAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0, so click handlers must look rows up in
        // their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_friend, null);
        }
        CircleImageView head_cover = convertView.findViewById(R.id.head_cover);
        TextView name = convertView.findViewById(R.id.name);
        ImageView rank = convertView.findViewById(R.id.rank);
        ImageView img_relation = convertView.findViewById(R.id.img_relation);

        GlideLoaderUtil.LoadCircleImage(context, list.get(position).getString("headportrait"), head_cover);
        name.setText(list.get(position).getString("nickname"));

        // getIntValue yields 0 when "relation" is absent, which hides the badge.
        int relation = list.get(position).getIntValue("relation");

        if (relation == 0) {
            img_relation.setVisibility(View.GONE);
        } else if (relation == 1) {
            img_relation.setVisibility(View.VISIBLE);
            img_relation.setImageResource(R.mipmap.icon_hy);
        } else if (relation == 2) {
            img_relation.setVisibility(View.VISIBLE);
            img_relation.setImageResource(R.mipmap.icon_my);
        } else if (relation == 3) {
            img_relation.setVisibility(View.VISIBLE);
            img_relation.setImageResource(R.mipmap.icon_zy);
        }

        // Example: row 2 gets icon_second. From row 4 on the image is cleared, so a recycled view
        // keeps no earlier rank icon.
        if (position == 0) {
            rank.setImageResource(R.mipmap.icon_author);
        } else if (position == 1) {
            rank.setImageResource(R.mipmap.icon_first);
        } else if (position == 2) {
            rank.setImageResource(R.mipmap.icon_second);
        } else if (position == 3) {
            rank.setImageResource(R.mipmap.icon_third);
        } else {
            rank.setImageDrawable(null);
        }
        return convertView;
    }

}
