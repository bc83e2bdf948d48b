/*
 * Shows a row of tabs built from JSONObjects, each labelled with its dicName. Only the tab at the
 * selected index shows its underline. Clicking a tab passes its position and the clicked view's
 * id, as text, to the listener. setSelect only stores the index, so the owner has to notify the
 * adapter before the underline moves.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.ListViewOnItemListener;

import java.util.List;

public class TopTabAdapter extends RecyclerView.Adapter<TopTabAdapter.topicHolder> {
    private Context context;
    private List<JSONObject> list;
    /**
     * Index of the underlined tab. It starts at 0, so the first tab is marked until setSelect is
     * called.
     */
    private int selecPosi;
    private ListViewOnItemListener listener;

    public void setOnItemListener(ListViewOnItemListener listener){
        this.listener=listener;
    }
    public TopTabAdapter(Context context, List<JSONObject> list){
        this.context=context;
        this.list=list;
    }
    public void setSelect(int position){
        selecPosi=position;
    }
    @NonNull
    @Override
    public topicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_tp_tab,parent,false);
        return new topicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull topicHolder holder, final int position) {
        holder.mTabName.setText(list.get(position).getString("dicName"));
        // Every bind sets the underline either way, so a recycled holder never keeps a stale mark.
        // INVISIBLE keeps the line's space, so the layout does not shift when the selection
        // changes.
        if(position==selecPosi){
            holder.mLine.setVisibility(View.VISIBLE);
        }else{
            holder.mLine.setVisibility(View.INVISIBLE);
        }
        holder.mTabLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here. setOnItemListener must be called before any tab can
                // be clicked, or this throws a NullPointerException.
                listener.onItemClick(position,view.getId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return list==null?0:list.size();
    }
    public class topicHolder extends RecyclerView.ViewHolder{
        private TextView mTabName;
        private View mLine;
        private LinearLayout mTabLinear;
        public topicHolder(@NonNull View itemView) {
            super(itemView);
            mTabName=itemView.findViewById(R.id.tab_name);
            mLine=itemView.findViewById(R.id.tab_line);
            mTabLinear=itemView.findViewById(R.id.tab_linear);
        }
    }

}
