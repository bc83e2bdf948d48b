/*
 * Binds a list of JSON objects to RecyclerView rows inflated from item_notice, one row per list
 * entry. Each Holder looks up its title and description views once when it is created, and
 * onBindViewHolder then fills the title from the entry at that position.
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

import java.util.List;

/**
 * Describe, 圈子公告适配器
 */
public class CircleNoticeAdapter extends RecyclerView.Adapter<CircleNoticeAdapter.Holder> {


    /**
     * Held by reference, not copied, so the adapter reads whatever the caller's list holds at bind
     * time.
     */
    private List<JSONObject> list;
    private Context context;

    public CircleNoticeAdapter(Context context, List<JSONObject> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the item layout's own layout
        // params, while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JSONObject object = list.get(position);
        holder.mTitle.setText(object.getString(""));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView mTitle, mDescription;

        public Holder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_title);
            mDescription = itemView.findViewById(R.id.item_description);
        }
    }
}
