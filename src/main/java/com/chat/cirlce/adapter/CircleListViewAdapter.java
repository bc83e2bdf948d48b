/*
 * Binds the same circle card layout as CircleListAdapter for a ListView, reading the same JSON
 * fields into a topic grid, an overlapping avatar row and the count texts. A Holder is made only
 * when a row is inflated and is kept in the view's tag, so recycled rows skip the lookups.
 * Topic-cell and card taps call OnItemViewListener without a null check, so setOnItemListener must
 * be called before the list is shown. The name has no tap handler here.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;
import com.chat.cirlce.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CircleListViewAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    private OnItemViewListener listener;

    public void setOnItemListener(OnItemViewListener listener) {
        this.listener = listener;
    }

    public CircleListViewAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle, null);
            holder = new Holder(convertView);
            // The tag is set only on inflation. The cast in the else branch relies on every
            // convertView having come from this adapter.
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        final JSONObject object = list.get(position);

        holder.mName.setText(object.getString("cirName"));
        holder.mType.setText(object.getString("cirTypeName"));
        final String rewardTopic = object.getString("rewardTopic");
        holder.mFriend.setText(object.getString("friendNumber") + "个好友参与");
        holder.mPersonCount.setText(object.getString("number5") + "人");


        // rewardTopic is JSON text parsed on every bind. A null or empty result falls through to
        // the default grid.
        final List<JSONObject> topicList = JSON.parseArray(rewardTopic, JSONObject.class);

        if (topicList != null && topicList.size() > 0) {
            CircleAdapter adapter = new CircleAdapter(context, topicList , 1);
            holder.gridView.setAdapter(adapter);

            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int rtType = topicList.get(position).getIntValue("rtType");
                    String rtId = topicList.get(position).getString("rtId");
                    String cirId = topicList.get(position).getString("cirId");

                    // The inner position indexes topicList. The listener must already be set, as
                    // it is called without a null check.
                    listener.onItemClick(rtType, rtId, cirId);
                }
            });
        } else {
            final CircleAdapter adapter = new CircleAdapter(context, new ArrayList<>() , 2);
            holder.gridView.setAdapter(adapter);
            // An empty handler replaces the one a recycled row may still carry, so taps on the
            // default pictures do nothing.
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        }

        final List<JSONObject> userList = JSON.parseArray(object.getString("userData") , JSONObject.class);
        // The avatar container is emptied before adding, otherwise a recycled row keeps the
        // previous card's avatars.
        holder.mContain.removeAllViews();
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                CircleImageView coverImg = new CircleImageView(context);
                coverImg.setBorderWidth(2);
                coverImg.setBorderColor(context.getResources().getColor(R.color.white));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArmsUtils.dip2px(context, 24), ArmsUtils.dip2px(context, 24));
                if (i >= 1) {
                    // The -24 margin is in raw pixels beside a 24dp size, so the share of overlap
                    // changes with screen density.
                    params.setMargins(0 - 24, 0, 0, 0);
                }
                String headportrait = userList.get(i).getString("headportrait");
                coverImg.setLayoutParams(params);
                GlideLoaderUtil.LoadCircleImage(context, headportrait, coverImg);
                holder.mContain.addView(coverImg);
            }
        }

        // A new handler on each bind keeps the captured position in step with the row currently
        // shown.
        holder.mItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position , v);
            }
        });

        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder but here serves only as the tag object holding a ListView
     * row's child views.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView mName = null, mType = null, mFriend = null, mPersonCount = null;
        private MyGridView gridView = null;
        private LinearLayout mContain = null , mItemLinear = null;

        public Holder(View itemView) {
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
