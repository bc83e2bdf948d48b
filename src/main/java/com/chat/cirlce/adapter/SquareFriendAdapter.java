/*
 * Fills a RecyclerView with one avatar and nickname per user JSON object. onCreateViewHolder
 * inflates item_square_friend, the holder looks up its two views once, and onBindViewHolder fills
 * them from the "headportrait" and "nickname" keys. The list is kept by reference, so changes to
 * the caller's list show after a notify call. The listener can be set or replaced at any time,
 * because each click reads the field when it fires.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

/**
 * 广场关注页顶部关注用户的横条：头像和昵称，点一项把行号交给listener
 */
public class SquareFriendAdapter extends RecyclerView.Adapter<SquareFriendAdapter.FriendHolder> {
    private Context context;
    private List<JSONObject> list;
    private ListItemViewClickListener listener;

    public SquareFriendAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemViewListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_square_friend, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, final int position) {
        // The click below reports the position this row was bound with.
        JSONObject object = list.get(position);
        GlideLoaderUtil.LoadCircleImage(context, object.getString("headportrait"), holder.mHead);
        holder.mName.setText(object.getString("nickname"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data is there.
        return list != null ? list.size() : 0;
    }

    public class FriendHolder extends RecyclerView.ViewHolder {
        private CircleImageView mHead;
        private TextView mName;

        public FriendHolder(View itemView) {
            super(itemView);
            mHead = itemView.findViewById(R.id.iv_head_img);
            mName = itemView.findViewById(R.id.tv_nick_name);
        }
    }
}
