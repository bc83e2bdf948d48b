/*
 * Shows reward posts in a RecyclerView, each card with the poster's avatar and nickname, a
 * common-friend count, an optional city, the reward amount, and folding title and body text.
 * showReceive switches every card between two buttons. The receive button opens
 * CircleRewardDetailActivity, just like a tap on the card itself. The delete button only reports
 * the view and position to the ListItemViewClickListener. The flag is read during binding, so
 * cards already shown change only when they are bound again.
 */
package com.chat.cirlce.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.view.QFolderTextView;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

/**
 * Describe, 综合圈子
 */
public class ComprehensiveAdapter extends RecyclerView.Adapter<ComprehensiveAdapter.ComprehensiveHolder> {

    private Context context;
    private List<JSONObject> list;
    /**
     * Defaults to true, so cards show receive rather than delete until showReceive(false) is
     * called.
     */
    private boolean isShowReceive = true;
    private ListItemViewClickListener listener;

    public ComprehensiveAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setListItemViewClickListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; nothing is rebound here.
     */
    public void showReceive(boolean isShowReceive) {
        this.isShowReceive = isShowReceive;
    }


    @NonNull
    @Override
    public ComprehensiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comprehensive, parent, false);
        return new ComprehensiveHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ComprehensiveHolder holder, final int position) {
        final JSONObject object = list.get(position);
        JSONObject userObject = object.getJSONObject("userData");
        holder.commonFriends.setText(userObject.getString("commonFriends") + "个共同好友");
        holder.nickname.setText(userObject.getString("nickname"));

        // The city is shown only when rewCity is non-null and non-empty; otherwise the view is
        // GONE, so recycled cards drop the old city.
        if (object.getString("rewCity") != null && !object.getString("rewCity").equals("")) {
            holder.rewCity.setVisibility(View.VISIBLE);
            // 所属城市
            holder.rewCity.setText(object.getString("rewCity"));
        } else {
            holder.rewCity.setVisibility(View.GONE);
        }

        holder.rewMoney.setText("悬赏 " + object.getString("rewMoney"));
        Glide.with(context).load(userObject.getString("headportrait")).into(holder.headportrait);
        // Builds a tag-style title from rewTypeName and the tilte key, e.g. "Design" and "Logo"
        // give "#Design#Logo".
        holder.message.setText("#" + object.getString("rewTypeName")
                + "#" + object.getString("tilte"));
        holder.message.setTagColor(R.color.color_666);
        holder.message.setmLimitLines(10);
        holder.content.setText(object.getString("content"));
        holder.content.setContractTextColor(R.color.color_498EF7);

        // Exactly one of delete and receive is visible on each card, chosen by isShowReceive.
        if (isShowReceive) {
            holder.mDelete.setVisibility(View.GONE);
            holder.mReceive.setVisibility(View.VISIBLE);
        } else {
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mReceive.setVisibility(View.GONE);
        }

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CircleRewardDetailActivity.class)
                        .putExtra("key_id", object.getString("rtId")));
            }
        });

        // Receive does the same as tapping the card: it opens the reward detail for rtId.
        holder.mReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CircleRewardDetailActivity.class)
                        .putExtra("key_id", object.getString("rtId")));
            }
        });

        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is ignored when no listener is set.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView keeps a separate recycle pool per
        // position and a holder is only reused for the position it was created for.
        return position;
    }

    public class ComprehensiveHolder extends RecyclerView.ViewHolder {
        private LinearLayout mItemView, mDelete;
        private QFolderTextView message;
        private TextView commonFriends, rewCity;
        private RoundImageView headportrait;
        private TextView nickname, rewMoney, mReceive;
        private QFolderTextView content;

        public ComprehensiveHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.itemview);
            message = itemView.findViewById(R.id.message);
            commonFriends = itemView.findViewById(R.id.commonFriends);
            rewCity = itemView.findViewById(R.id.rewCity);
            headportrait = itemView.findViewById(R.id.headportrait);
            nickname = itemView.findViewById(R.id.nickname);
            rewMoney = itemView.findViewById(R.id.rewMoney);
            content = itemView.findViewById(R.id.content);

            mReceive = itemView.findViewById(R.id.item_receive);
            mDelete = itemView.findViewById(R.id.delete_linear);
        }
    }
}
