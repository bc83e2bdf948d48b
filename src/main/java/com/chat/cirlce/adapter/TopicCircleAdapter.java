/*
 * Shows four copies of the item_circle layout. No data is bound, so every row shows the layout as
 * inflated.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.R;

public class TopicCircleAdapter extends RecyclerView.Adapter<TopicCircleAdapter.topicHolder> {
    private Context context;

    /**
     * Only the context is kept, and it is used to inflate rows.
     */
    public TopicCircleAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public topicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_circle,parent,false);
        return new topicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull topicHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at four rows, whatever the caller has.
        return 4;
    }
    public class topicHolder extends RecyclerView.ViewHolder{

        public topicHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
