/*
 * Lists circles in a ListView, one row per fastjson record, showing the name, the cover image and
 * up to four counters read from the follow, freshPeople, topic and reward keys. Row views are
 * inflated once and their child views are cached in a holder set as the view's tag, so recycled
 * rows skip the lookups. Each counter label appears only when its value is non-zero, and mode 1
 * hides the follow and freshPeople labels regardless of their values.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

/**
 * 我的圈子adapter
 */
public class MyCircleAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> list;
    /**
     * Display mode; 1 hides the follow and freshPeople labels in every row.
     */
    private int type;

    private OnItemViewListener listener;

    public void setOnItemListener(OnItemViewListener listener) {
        this.listener = listener;
    }

    public MyCircleAdapter(Context context, List<JSONObject> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        else
            return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId, so callers need the list itself to
        // map a position to its record.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        circleHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_circle, null);
            holder = new circleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (circleHolder) convertView.getTag();
        }
        final JSONObject object = list.get(position);
        holder.mName.setText(object.getString("cirName"));
        GlideLoaderUtil.LoadImage(context, object.getString("cirCover"), holder.mCicleCover);
        // fastjson getIntValue yields 0 for a missing key, so absent counters are hidden.
        int focus = object.getIntValue("follow");
        int newPersons = object.getIntValue("freshPeople");
        int topic = object.getIntValue("topic");
        int reward = object.getIntValue("reward");

        // Visibility is set in both branches because a recycled row may still show a label from
        // its previous record. For example, follow 3 shows "关注+3", and follow 0 hides the label.
        if (focus != 0) {
            holder.mFoucus.setText("关注+" + object.getString("follow"));
            holder.mFoucus.setVisibility(View.VISIBLE);
        } else {
            holder.mFoucus.setVisibility(View.GONE);
        }
        if (newPersons != 0) {
            holder.mNewPersons.setText("新人+" + object.getString("freshPeople"));
            holder.mNewPersons.setVisibility(View.VISIBLE);
        } else {
            holder.mNewPersons.setVisibility(View.GONE);
        }
        if (topic != 0) {
            holder.mNewTopic.setText("话题+" + object.getString("topic"));
            holder.mNewTopic.setVisibility(View.VISIBLE);
        } else {
            holder.mNewTopic.setVisibility(View.GONE);
        }
        if (reward != 0) {
            holder.mNewReward.setText("悬赏+" + object.getString("reward"));
            holder.mNewReward.setVisibility(View.VISIBLE);
        } else {
            holder.mNewReward.setVisibility(View.GONE);
        }

        // Runs after the counters, so mode 1 overrides any follow or freshPeople label set above.
        if (type == 1) {
            holder.mFoucus.setVisibility(View.GONE);
            holder.mNewPersons.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views, found once at inflation; it is stored as the item view's tag
     * rather than used by a RecyclerView.
     */
    public class circleHolder extends RecyclerView.ViewHolder {
        private TextView mName = null;
        private RoundImageView mCicleCover;
        private TextView mFoucus;
        private TextView mNewPersons;
        private TextView mNewTopic;
        private TextView mNewReward;

        public circleHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.circle_name);
            mCicleCover = (RoundImageView) itemView.findViewById(R.id.circle_cover);
            mFoucus = (TextView) itemView.findViewById(R.id.circle_focus);
            mNewPersons = (TextView) itemView.findViewById(R.id.circle_persons);
            mNewTopic = (TextView) itemView.findViewById(R.id.circle_topic);
            mNewReward = (TextView) itemView.findViewById(R.id.circle_reward);
        }
    }
}
