/*
 * Shows circle members, each a JSONObject, as rows with a round avatar, nickname, relation badge
 * and a rank badge taken from the row's position. Views are found again on each bind because no
 * holder is cached. The list order therefore decides who gets the top badges, so the caller must
 * supply members already ranked.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.util.GlideLoaderUtil;

import java.util.List;

public class MainCircleFriendAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    public MainCircleFriendAdapter(Context context,List<JSONObject> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so the member must be taken from the caller's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused, which is why both badges are set or cleared on every bind.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_circle_friend,null);
        }
        ImageView headCover=(ImageView)view.findViewById(R.id.head_cover);
        TextView name=(TextView)view.findViewById(R.id.name);
        ImageView rank=(ImageView)view.findViewById(R.id.rank);
        ImageView img_relation=(ImageView)view.findViewById(R.id.img_relation);
        GlideLoaderUtil.LoadCircleImage(context,list.get(i).getString("headportrait"),headCover);
        name.setText(list.get(i).getString("nickname"));
        // fastjson getIntValue yields 0 for a missing "relation", which falls through to the
        // branch that hides the badge.
        int relationship =list.get(i).getIntValue("relation");
        // Logs the relation code for every row bound.
        Log.e("relation",relationship+"===");
        if(relationship==1){
            img_relation.setImageResource(R.mipmap.icon_hy);
            img_relation.setVisibility(View.VISIBLE);
        }else if(relationship==2){
            img_relation.setImageResource(R.mipmap.icon_my);
            img_relation.setVisibility(View.VISIBLE);
        }else if(relationship==3){
            img_relation.setImageResource(R.mipmap.icon_zy);
            img_relation.setVisibility(View.VISIBLE);
        }else {
            img_relation.setVisibility(View.GONE);
        }
        // Positions 0 to 3 get the master, first, second and third badges. Later positions clear
        // the rank image.
        if(i==0){
            rank.setImageResource(R.mipmap.icon_master);
        }else if(i==1){
            rank.setImageResource(R.mipmap.icon_first);
        }else if(i==2){
            rank.setImageResource(R.mipmap.icon_second);
        }else if(i==3){
            rank.setImageResource(R.mipmap.icon_third);
        }else {
            // Clearing matters because a recycled row may still hold a top-four badge.
            rank.setImageDrawable(null);
        }

        return view;
    }
}
