/*
 * Shows impression labels as rows, each with the label text, a like count, a liked or unliked
 * icon, and a line naming the first user in the record's "userDataList" along with how many users
 * it holds. A row tap sends the label's "ilId" to the owning MyLabelListActivity through its
 * t.setImpreLabelClick. That activity is captured only when it is the context passed to the
 * constructor.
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
import com.chat.cirlce.center.MyLabelListActivity;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class MyLabelAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    /**
     * Set only when the context is a MyLabelListActivity. Row taps call through it.
     */
    private MyLabelListActivity activity;

    public MyLabelAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;

        if(context instanceof MyLabelListActivity){
            activity = (MyLabelListActivity) context;
        }
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good, null);
        }
        TextView label_name = (TextView)convertView.findViewById(R.id.tv_label_cotent);
        RoundImageView mImageView = convertView.findViewById(R.id.iv_user_head);
        TextView name = convertView.findViewById(R.id.tv_good_user);
        TextView num = convertView.findViewById(R.id.tv_good_count);
        ImageView good = convertView.findViewById(R.id.iv_good);

        JSONObject data = list.get(position);
        label_name.setText(data.getString("content"));
        num.setText(data.getString("clickNumber"));

        // A value of 1 selects the liked icon, and any other value shows the unliked one.
        if (data.getInteger("clickState").intValue() == 1) {
            good.setImageResource(R.mipmap.icon_dz_yz);
        } else {
            good.setImageResource(R.mipmap.icon_dz_wz);
        }

        // The id rides on the row's tag, so the listener reads the id of whichever record the
        // recycled row shows now.
        convertView.setTag(data.getString("ilId"));
        convertView.setOnClickListener(v -> {
            String id = (String) v.getTag();
            activity.t.setImpreLabelClick(id);
        });

        //点赞数据
        List<JSONObject> listgood = JsonUtils.getListFromFastJson(data,"userDataList");
        if(listgood != null && listgood.size()>0){
            // Only the first user's avatar and nickname appear. With nickname "A" and three
            // entries, the line reads "A等3人觉得很赞".
            JSONObject obj = listgood.get(0);
            GlideLoaderUtil.LoadCircleImage(context,obj.getString("headportrait"),mImageView);
            name.setText(obj.getString("nickname") + "等" + listgood.size() + "人觉得很赞");
            mImageView.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
        }else {
            // With no likers, both the avatar and the name are hidden, so a recycled row drops the
            // previous record's liker.
            mImageView.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
        }

        return convertView;
    }
}
