/*
 * Fills a ListView with users found by a square search, one row for each JSONObject in the list
 * given to the constructor. getView reads each row's fields and sets the avatar, the nickname, a
 * line with the shared circle and shared friend counts, a follow button and a relation badge. It
 * then wires the two buttons to the one listener set through setViewItemListener. The list is kept
 * by reference, so the owner changes it in place and then refreshes the adapter.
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
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

/**
 * 广场的搜索适配器，
 */
public class SquareSearchUserAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to load avatars.
     */
    private Context context;
    private List<JSONObject> list;
    /**
     * Gets clicks from both row buttons. It may stay null, and then clicks do nothing.
     */
    private ListItemViewClickListener listener;

    public SquareSearchUserAdapter(Context context,List<JSONObject> list){
        this.context=context;
        this.list=list;
    }
    public void setViewItemListener(ListItemViewClickListener listener){
        this.listener=listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested and getView never reaches list.get.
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

        // A recycled row is reused as it is. Every view below is set again in each branch, so
        // nothing from the previous user stays on screen.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_sequare_search_user,null);
        }
        JSONObject jsonObject = list.get(position);
        CircleImageView headPort=convertView.findViewById(R.id.user_avator);
        TextView name=convertView.findViewById(R.id.find_nameitem_name);
        TextView count=convertView.findViewById(R.id.user_count);
        TextView makeFriend=convertView.findViewById(R.id.make_friend);
        TextView focus=convertView.findViewById(R.id.user_fouces);
        ImageView icon=convertView.findViewById(R.id.icon_img);

        GlideLoaderUtil.LoadCircleImage(context,jsonObject.getString("headportrait"),headPort);
        name.setText(jsonObject.getString("nickname"));
        // Example: commonCircle 2 and commonFriends 5 give "2个共同圈子5个共同好友". A missing key reads as
        // 0 through getIntValue.
        count.setText(jsonObject.getIntValue("commonCircle")+"个共同圈子"+jsonObject.getIntValue("commonFriends")+"个共同好友");
        int followState=jsonObject.getIntValue("followState");//关注ta的状态
        int relation=jsonObject.getIntValue("relation");//用户间的关系类型
        //设置关注状态
        if(followState==0){
            focus.setText("关注");
            focus.setVisibility(View.VISIBLE);
            focus.setBackgroundResource(R.drawable.shape_yellow_radius);
        }else if (followState==1){
            focus.setText("已关注");
            focus.setVisibility(View.VISIBLE);
            focus.setBackgroundResource(R.drawable.shape_black_radius);
        }else {
            focus.setVisibility(View.INVISIBLE);
        }
        // Relations 1, 2 and 3 each get their own badge. Any other value removes the badge from
        // the layout.
        if(relation==1){
            icon.setImageResource(R.mipmap.icon_hy);
            icon.setVisibility(View.VISIBLE);
        }else if(relation==2){
            icon.setImageResource(R.mipmap.icon_my);
            icon.setVisibility(View.VISIBLE);
        }else if(relation==3){
            icon.setImageResource(R.mipmap.icon_zy);
            icon.setVisibility(View.VISIBLE);
        }else {
            icon.setVisibility(View.GONE);
        }
        // Only relation 0 shows 想认识. Every other value shows 发私信, including values the badge
        // branch hides.
        if (relation==0){
            makeFriend.setText("想认识");
        }else{
            makeFriend.setText("发私信");
        }

        // Both buttons report to the same listener with the clicked view and the row position, so
        // the listener tells them apart by the view. The listeners are replaced on every getView,
        // so a recycled row reports its current position.
        makeFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });

        return convertView;
    }
}
