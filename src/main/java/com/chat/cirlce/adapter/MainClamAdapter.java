/*
 * Shows members, each a JSONObject, as rows with a round avatar, nickname and relation badge in
 * item_claim layout. Each bind finds the child views again and sets every one of them, since rows
 * are recycled. getItem and getItemId carry no data, so the caller's list is the only way back to
 * the member behind a row.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

public class MainClamAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;

    public MainClamAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; the member must be read from the caller's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a new row is inflated; a recycled one keeps its old content until the steps below
        // overwrite it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_claim, null);
        }

        CircleImageView headCover = (CircleImageView) view.findViewById(R.id.head_cover);
        TextView headName = (TextView) view.findViewById(R.id.head_name);
        ImageView img_relation=(ImageView)view.findViewById(R.id.img_relation);
        GlideLoaderUtil.loadToCircle(context,list.get(i).getString("headportrait"),headCover);
        headName.setText(list.get(i).getString("nickname"));
        // Codes 1, 2 and 3 pick a badge; a missing key reads as 0 and, like any other value, hides
        // the badge, which also clears one left on a recycled row.
        int relationship =list.get(i).getIntValue("relation");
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

        return view;
    }
}
