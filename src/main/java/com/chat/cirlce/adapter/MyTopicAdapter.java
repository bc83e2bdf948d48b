/*
 * Binds topic records to ListView rows, keeping a view holder in each row's tag. Each bind fills
 * the title, the content and several counters from the record. It then rebuilds a strip of
 * overlapping circular avatars from the record's "userDataList", which arrives as a JSON string.
 * Row taps are reported by position to the RecycleViewItemListener set through
 * setOnItemClickListener.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class MyTopicAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> list;
    private RecycleViewItemListener listener;

    public MyTopicAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(RecycleViewItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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

        // Views are looked up once per inflated row and then reused from the tag.
        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the row's XML layout params and
            // leaves attaching the row to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_topic, parent, false);
            convertView.setTag(new topicHolder(convertView));
        }

        topicHolder hodler = (topicHolder) convertView.getTag();
        // A fresh listener is set on each bind so that the click reports the position this row
        // shows now.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        JSONObject data = list.get(position);
        hodler.mTitle.setText(data.getString("tilte"));
        hodler.mContent.setText(data.getString("content"));
        // The counters come from keys number7, number5, number1 and number6 plus a text suffix. A
        // missing key prints as "null" because string concatenation turns null into "null".
        hodler.mVoiceNum.setText(data.getString("number7") + "人");
        hodler.mJoinNum.setText(data.getString("number5") + "个用户参与");
        hodler.mDynamicNum.setText(data.getString("number1") + "动态");
        hodler.mFocusNum.setText(data.getString("number6") + "关注");

        // A null result is handled the same as an empty list by the check below.
        List<JSONObject> userdatalist = JSON.parseArray(data.getString("userDataList"),JSONObject.class);
        hodler.mFriendNum.setText(data.getString("joinNumber") + "个好友参与");
        // Cleared first because a recycled row still holds the avatars of its previous record.
        hodler.mContain.removeAllViews();
        if(userdatalist != null && userdatalist.size()>0){
            for (int i = 0; i < userdatalist.size(); i++) {
                // Each avatar is a new circle with border width 2, a white border, and
                // ArmsUtils.dip2px(context, 24) on both sides.
                CircleImageView picIv = new CircleImageView(context);
                picIv.setBorderWidth(2);
                picIv.setBorderColor(context.getResources().getColor(R.color.white));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArmsUtils.dip2px(context,24), ArmsUtils.dip2px(context,24));
                // From the second avatar on, a left margin of -24 pixels pulls each one back over
                // the previous one. Three users therefore give three partly overlapping circles in
                // a row.
                if (i >= 1)
                    params.setMargins(-24, 0, 0, 0);
                String mHeadImg = userdatalist.get(i).getString("headportrait");
                picIv.setLayoutParams(params);
                GlideLoaderUtil.LoadCircleImage(context,mHeadImg,picIv);
                hodler.mContain.addView(picIv);
            }
        }

        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to reuse its itemView field. That root view is where
     * the click listener above is attached.
     */
    public class topicHolder extends RecyclerView.ViewHolder {
        private TextView mThemeName;
        private TextView mTitle;
        private TextView mContent;
        private TextView mVoiceNum;
        private TextView mJoinNum;
        private TextView mDynamicNum;
        private TextView mFocusNum;
        private LinearLayout mContain;
        private TextView mFriendNum;
        private LinearLayout mItemView;

        public topicHolder(View view) {
            super(view);
            mItemView = (LinearLayout) view.findViewById(R.id.itemview);
            mTitle = (TextView) view.findViewById(R.id.topic_title);
            mContent = (TextView) view.findViewById(R.id.topic_content);
            mJoinNum = (TextView) view.findViewById(R.id.join_number);
            mDynamicNum = (TextView) view.findViewById(R.id.dynamic_number);
            mFocusNum = (TextView) view.findViewById(R.id.foucus_number);
            mContain = (LinearLayout) view.findViewById(R.id.person_contain);
            mFriendNum = (TextView) view.findViewById(R.id.topic_friend_join);
            mThemeName = (TextView) view.findViewById(R.id.topic_theme);
            mVoiceNum = (TextView) view.findViewById(R.id.voice_persons);
        }
    }
}
