/*
 * Lists circles as RecyclerView cards, each with a name and a cover image that Glide loads from
 * cirCover. Tapping a card opens CircleDetailActivity with the circle's cirId as key_id and type
 * set to 1. The list passed in is read directly on each bind, so the caller's list and the adapter
 * must stay in step.
 */
package com.chat.cirlce.adapter;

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
import com.chat.cirlce.circle.CircleDetailActivity;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class CompreCircleAadpter extends RecyclerView.Adapter<CompreCircleAadpter.CompreCircleHolder> {

    private Context context;
    private List<JSONObject> list;

    public CompreCircleAadpter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CompreCircleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_mycircle, parent, false);
        return new CompreCircleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompreCircleHolder holder, int position) {

        // final so the click handler opens the circle at this bound position.
        final JSONObject object = list.get(position);

        holder.circle_name.setText(object.getString("cirName"));
        // Glide.with(context) ties the image request to that context's lifecycle.
        Glide.with(context).load(object.getString("cirCover")).into(holder.circle_cover);

        // The click listener is replaced on each bind, so a reused holder always opens its newly
        // bound circle.
        holder.circle_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CircleDetailActivity.class)
                        .putExtra("key_id", object.getString("cirId"))
                        .putExtra("type", 1)
                );
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so it must be non-null before the RecyclerView asks for a
        // count.
        return list.size() ;
    }

    public class CompreCircleHolder extends RecyclerView.ViewHolder {
        private RoundImageView circle_cover;
        private TextView circle_name;
        private LinearLayout circle_linear;

        public CompreCircleHolder(View itemView) {
            super(itemView);
            circle_cover = itemView.findViewById(R.id.circle_cover);
            circle_name = itemView.findViewById(R.id.circle_name);
            circle_linear = itemView.findViewById(R.id.circle_linear);
        }
    }
}
