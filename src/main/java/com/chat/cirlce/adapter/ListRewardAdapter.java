/*
 * Renders reward topics, each a JSONObject, into item_main_topic rows: title, content,
 * participation counts, circle name, reward amount, and a strip of overlapping avatars built from
 * the topic's user list. A Holder caches each row's views in the view tag so a recycled row skips
 * the lookups. Fields are read by fixed JSON keys, and the avatar strip is rebuilt from scratch on
 * every bind. getItem and getItemId return no real data, so callers need the list itself to find
 * the topic behind a row.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

public class ListRewardAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    private RecycleViewItemListener listener;
    public ListRewardAdapter(Context context,List<JSONObject> list){
        this.context=context;
        this.list=list;
    }
    public void setOnItemClickListener(RecycleViewItemListener listener){
        this.listener=listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; the topic has to be taken from the caller's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The Holder is created only when a row is first inflated and travels with it in the tag,
        // so later binds reuse the found views.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_main_topic,null);
            view.setTag(new Holder(view));
        }
        Holder holder=(Holder)view.getTag();
        JSONObject json=list.get(i);
        // Values are read with fastjson getString; a missing key gives null, which string
        // concatenation below would show as the text "null".
        holder.mTitle.setText(json.getString("tilte"));
        holder.mContent.setText(json.getString("content"));
        holder.mJoinNum.setText(json.getString("number5")+"个用户参与");
        holder.mDynamicNum.setText(json.getString("number1")+"动态");
        holder.mFocusNum.setText(json.getString("number6")+"关注");
        // This local list hides the adapter's field for the rest of the method; it holds the
        // participating users parsed from a JSON array string, and the check below covers an empty
        // or null result.
        List<JSONObject> list=JSON.parseArray(json.getString("userDataList"),JSONObject.class);
        holder.mFriendNum.setText(json.getString("joinNumber")+"个好友参与");
        holder.mDownTopicImg.setImageResource(R.mipmap.icon_circle);
        holder.mThemeName.setText(json.getString("cirName"));
        holder.mVoiceNum.setText("悬赏"+json.getString("rewMoney"));
        holder.mTypeCover.setImageResource(R.mipmap.icon_coin);
        holder.mTypeIcon.setImageResource(R.mipmap.icon_purse);
        // A recycled row still holds the avatars from its last bind, so they are removed before
        // new ones are added.
        holder.mContain.removeAllViews();
        if(list!=null && list.size()>0){
            for(int j=0;j<list.size();j++){
                CircleImageView body=new CircleImageView(context);
                body.setBorderWidth(2);
                body.setBorderColor(context.getResources().getColor(R.color.white));
                // Each avatar is a square of 24 dp converted to pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArmsUtils.dip2px(context,24),
                        ArmsUtils.dip2px(context,24));
                // From the second avatar on, a negative left margin pulls it over the one before,
                // giving a stacked strip; the margin is raw pixels while the size is converted
                // from dp, so the overlap changes with screen density.
                if(j>=1){
                    params.setMargins(-24,0,0,0);
                }
                String headImage=list.get(j).getString("headportrait");
                body.setLayoutParams(params);
                GlideLoaderUtil.LoadCircleImage(context,headImage,body);
                holder.mContain.addView(body);
            }
        }
        return view;
    }



    /**
     * Holds the looked-up child views of one row; it is used only as the view tag, not inside a
     * RecyclerView.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout mItemView;
        private TextView mTitle;
        private TextView mContent;
        private TextView mJoinNum;
        private TextView mDynamicNum;
        private TextView mFocusNum;
        private LinearLayout mContain;
        private TextView mFriendNum;
        private LinearLayout mDownPick;
        private ImageView mDownTopicImg;
        private TextView mThemeName;
        private TextView mVoiceNum;
        private ImageView mTypeCover;
        private ImageView mTypeIcon;
        public Holder(View itemView) {
            super(itemView);
            mItemView=(LinearLayout)itemView.findViewById(R.id.itemview);
            mTitle=(TextView)itemView.findViewById(R.id.topic_title);
            mContent=(TextView)itemView.findViewById(R.id.topic_content);
            mJoinNum=(TextView)itemView.findViewById(R.id.join_number);
            mDynamicNum=(TextView)itemView.findViewById(R.id.dynamic_number);
            mFocusNum=(TextView)itemView.findViewById(R.id.foucus_number);
            mContain=(LinearLayout)itemView.findViewById(R.id.person_contain);
            mFriendNum=(TextView)itemView.findViewById(R.id.topic_friend_join);
            mThemeName=(TextView)itemView.findViewById(R.id.topic_theme);
            mVoiceNum=(TextView)itemView.findViewById(R.id.voice_persons);
            mDownPick=(LinearLayout)itemView.findViewById(R.id.down_topic);
            mDownTopicImg=(ImageView)itemView.findViewById(R.id.down_topic_image);
            mTypeCover=(ImageView)itemView.findViewById(R.id.type_cover);
            mTypeIcon=(ImageView)itemView.findViewById(R.id.type_icon);
        }
    }

}
