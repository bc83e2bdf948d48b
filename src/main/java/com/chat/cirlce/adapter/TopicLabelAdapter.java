/*
 * Lists topic labels, each shown as "#" followed by the tilte field. Tapping a label opens
 * CircleTopicDetailActivity for that topic. It passes the rtId as key_id, the cirId as extra_id,
 * and a type of 2.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleTopicDetailActivity;

import java.util.List;

public class TopicLabelAdapter extends RecyclerView.Adapter<TopicLabelAdapter.topicHolder> {
    private Context context;
    private List<JSONObject> list;

    public TopicLabelAdapter(Context context, List<JSONObject> list){
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public topicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_topic,parent,false);
        return new topicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull topicHolder holder, int position) {
        // The click listener captures this object, so the intent carries the data of the row as it
        // was last bound.
        JSONObject object=list.get(position);
        holder.label.setText("#"+object.getString("tilte"));
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the adapter's context. The type extra is always 2 here.
                context.startActivity(new Intent(context, CircleTopicDetailActivity.class)
                        .putExtra("key_id", object.getString("rtId"))
                        .putExtra("extra_id", object.getString("cirId"))
                        .putExtra("type", 2));
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must be non-null before the adapter is attached.
        return list.size();
    }
    public class topicHolder extends RecyclerView.ViewHolder{
        private TextView label;

        public topicHolder(@NonNull View itemView) {
            super(itemView);

            label=itemView.findViewById(R.id.label);
        }
    }
}
