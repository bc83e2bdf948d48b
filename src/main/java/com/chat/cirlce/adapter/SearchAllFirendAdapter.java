/*
 * Shows user search results in a ListView, built from fastjson objects that each give a nickname,
 * avatar, follow state and uid. Rows are reused through the convertView, and tapping a row opens
 * OtherUserInfoActivity for that row's user.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class SearchAllFirendAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> list;

    public SearchAllFirendAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The row is inflated only when no recycled view is offered; otherwise the old view is
        // bound again with this row's data.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_all_user, null);
        }

        JSONObject item = list.get(i);

        RoundImageView iv_head_img = view.findViewById(R.id.iv_head_img);
        TextView tv_nick_name = view.findViewById(R.id.tv_nick_name);
        TextView followButton = view.findViewById(R.id.item_follow);
        tv_nick_name.setText(item.getString("nickname"));
        GlideLoaderUtil.LoadCircleImage(context, item.getString("headportrait"), iv_head_img);

        // A followState of 0 shows the follow label on the yellow shape, and 1 shows the followed
        // label on the grey shape. A missing key reads as 0.
        int isFollow = item.getIntValue("followState");
        if (isFollow == 0) {
            followButton.setText("关注");
            followButton.setBackgroundResource(R.drawable.shape_yellow_radius);
        } else if (isFollow == 1) {
            followButton.setText("已关注");
            followButton.setBackgroundResource(R.drawable.shape_grey_radius);
        }
        // The uid is stored as the view's tag so the click handler reads the user of the row
        // currently shown, even after the view is recycled for a different row.
        view.setTag(item.getString("uid"));
        view.setOnClickListener(v -> {
            String tag = (String) v.getTag();
            Intent intent = new Intent(context, OtherUserInfoActivity.class);
            // The uid is passed to the profile screen under the extra key key_id.
            intent.putExtra("key_id", tag);
            context.startActivity(intent);
        });

        return view;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
