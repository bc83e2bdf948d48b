/*
 * Binds circle cards in a RecyclerView. Each JSON object gives the name, the type name, a friend
 * count and a member count. Its "rewardTopic" field is a JSON array string parsed into a nested
 * CircleAdapter grid, and its "userData" field is parsed into a row of overlapping avatars. Topic
 * cells report through the (int, String, String) form of OnItemViewListener.onItemClick and the
 * whole card through the (int, View) form. A tap on the name opens CircleDetailActivity directly.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;
import com.chat.cirlce.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表---recyclerView
 */
public class CircleListAdapter extends RecyclerView.Adapter<CircleListAdapter.circleHolder> {

    private Context context;
    private List<JSONObject> list;
    private OnItemViewListener listener;
    private ListItemViewClickListener viewlistener;

    public void setOnItemListener(OnItemViewListener listener) {
        this.listener = listener;
    }
    public void setOnViewClickListener(ListItemViewClickListener viewlistener){
        this.viewlistener = viewlistener;
    }

    public CircleListAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public circleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_circle, parent, false);
        return new circleHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final circleHolder holder, int position) {
        final JSONObject object = list.get(position);

        holder.mName.setText(object.getString("cirName"));
        holder.mType.setText(object.getString("cirTypeName"));
        final String rewardTopic = object.getString("rewardTopic");
        holder.mFriend.setText(object.getString("friendNumber") + "个好友参与");
        // Example: a "friendNumber" of 2 and a "number5" of 30 show "2个好友参与" and "30人".
        holder.mPersonCount.setText(object.getString("number5") + "人");


        // The field holds JSON text, so it is parsed on every bind. A null or empty result falls
        // through to the default grid below.
        final List<JSONObject> topicList = JSON.parseArray(rewardTopic, JSONObject.class);

        if (topicList != null && topicList.size() > 0) {
            CircleAdapter adapter = new CircleAdapter(context, topicList , 1);
            holder.gridView.setAdapter(adapter);

            // The inner position indexes topicList, not the card list. The listener is checked for
            // null here because it may never have been set.
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int rtType = topicList.get(position).getIntValue("rtType");
                    String rtId = topicList.get(position).getString("rtId");
                    String cirId = topicList.get(position).getString("cirId");

                    if (listener != null) {
                        listener.onItemClick(rtType, rtId, cirId);
                    }
                }
            });
        } else {
            // With no topics, type 2 makes the grid show the four bundled pictures. Clearing the
            // click listener stops those cells from firing a handler left by an earlier card on
            // this reused holder.
            final CircleAdapter adapter = new CircleAdapter(context, new ArrayList<>() , 2);
            holder.gridView.setAdapter(adapter);
            holder.gridView.setOnItemClickListener(null);
        }

        final List<JSONObject> userList = JSON.parseArray(object.getString("userData") , JSONObject.class);
        // Avatars are added on every bind, so the container is emptied first. Without this, a
        // reused holder would pile up avatars from earlier cards.
        holder.mContain.removeAllViews();
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                CircleImageView coverImg = new CircleImageView(context);
                coverImg.setBorderWidth(2);
                coverImg.setBorderColor(context.getResources().getColor(R.color.white));
                // Each avatar is 24dp square. From the second avatar on, a left margin of -24
                // overlaps it onto the previous one. The margin is in raw pixels and is not
                // converted by dip2px, so at a density of 3 a 72px avatar overlaps by a third.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArmsUtils.dip2px(context, 24), ArmsUtils.dip2px(context, 24));
                if (i >= 1) {
                    params.setMargins(0 - 24, 0, 0, 0);
                }
                String headportrait = userList.get(i).getString("headportrait");
                coverImg.setLayoutParams(params);
                GlideLoaderUtil.LoadCircleImage(context, headportrait, coverImg);
                holder.mContain.addView(coverImg);
            }
        }

        // A tap anywhere on the card passes the position captured at bind time and the tapped
        // view.
        holder.mItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(position , view);
                }
            }
        });
        // Name taps skip the listener and start CircleDetailActivity with the card's "cirId" as
        // "key_id" and a type of 1.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CircleDetailActivity.class)
                        .putExtra("key_id", list.get(position).getString("cirId"))
                        .putExtra("type", 1)
                );
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the card's child views once per inflated layout, so binds skip findViewById.
     */
    public class circleHolder extends RecyclerView.ViewHolder {

        private TextView mName = null, mType = null, mFriend = null, mPersonCount = null;
        private MyGridView gridView = null;
        private LinearLayout mContain = null , mItemLinear = null;

        public circleHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.recooment_item_name);
            mType = itemView.findViewById(R.id.recooment_item_type);
            gridView = itemView.findViewById(R.id.myGrid);
            mFriend = itemView.findViewById(R.id.friend_count);
            mPersonCount = itemView.findViewById(R.id.person_count);
            mContain = itemView.findViewById(R.id.circle_cover_contain);
            mItemLinear = itemView.findViewById(R.id.item_circle);

        }
    }
}
