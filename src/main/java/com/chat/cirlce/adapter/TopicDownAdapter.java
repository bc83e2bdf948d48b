/*
 * Binds topic cards from JSONObjects with the same layout, fields and listeners as the main topic
 * list. It does not set the theme name or the down-topic image, so those keep what the layout
 * gives them. rtType picks between voice counts and article reward and comment counts. The JSON
 * text in userDataList becomes a strip of overlapping avatars. Taps on the card, the down_topic
 * area, and the cover or count text go to three separate optional listeners.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.dialog.action.SingleClick;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

public class TopicDownAdapter extends RecyclerView.Adapter<TopicDownAdapter.topicHolder> {
    private Context context;
    private List<JSONObject> list;
    /**
     * Gets taps on the whole card, with only the position.
     */
    private RecycleViewItemListener listener;
    /**
     * Gets taps on the down_topic area, with the view and the position.
     */
    private ListItemViewClickListener viewListener;
    /**
     * Gets taps on the type cover image and on the count text.
     */
    private ItemClickVoiceListener voiceListener;

    public void setOnItemClickListener(RecycleViewItemListener listener){
        this.listener=listener;
    }
    public TopicDownAdapter(Context context, List<JSONObject> list){
        this.context=context;
        this.list=list;
    }
    public void setOnItemViewClickListener(ListItemViewClickListener listener){
        this.viewListener=listener;
    }
    public void setOnItemClickVoiceListener(ItemClickVoiceListener voiceListener){
        this.voiceListener=voiceListener;
    }

    @NonNull
    @Override
    public topicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_main_topic,parent,false);
        return new topicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull topicHolder holder, final int position) {
        // The click listeners are replaced on every bind, so the captured position always belongs
        // to the data now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
        JSONObject object = list.get(position);
        holder.mTitle.setText(object.getString("tilte"));
        holder.mContent.setText(object.getString("content"));
        // number7 is the default count text. For articles it is overwritten with the reward
        // further down.
        holder.mVoiceNum.setText(object.getString("number7")+"人");
        holder.mJoinNum.setText(object.getString("number5")+"个用户参与");
        holder.mFocusNum.setText(object.getString("number6")+"关注");
        // userDataList arrives as JSON text. A null result or an empty list leads to the else
        // branch, which leaves no avatars.
        List<JSONObject> topList = JSON.parseArray(object.getString("userDataList"),JSONObject.class);
        holder.mFriendNum.setText(object.getString("joinNumber")+"个好友参与");

        // Types other than 1 and 2 leave the dynamic count and both type images as the holder last
        // had them.
        int rtType = object.getIntValue("rtType");//动态的类型 1文章 2语音
        if(rtType==2){
            holder.mVoiceNum.setText(object.getString("number7")+"人");
            holder.mDynamicNum.setText(object.getString("number1")+"动态");//语音得根据语音条数
            holder.mTypeCover.setImageResource(R.mipmap.icon_voice);
            holder.mTypeIcon.setImageResource(R.mipmap.icon_topic);
        }else if(rtType==1){
            // For example, rewMoney 20 shows 悬赏20.
            holder.mVoiceNum.setText("悬赏"+object.getString("rewMoney"));//悬赏金额
            holder.mDynamicNum.setText(object.getString("number3")+"评论");//文章根据评论进入
            holder.mTypeCover.setImageResource(R.mipmap.icon_coin);
            holder.mTypeIcon.setImageResource(R.mipmap.icon_purse);
        }
        // Clearing first keeps a recycled card from adding new avatars after the ones from its
        // previous item.
        holder.mContain.removeAllViews();
        if(topList!=null&&topList.size()>0){
            for(int i=0;i<topList.size();i++){
                CircleImageView icon=new CircleImageView(context);
                icon.setBorderWidth(2);
                icon.setBorderColor(context.getResources().getColor(R.color.white));
                // Each avatar is 24 dp on each side, converted to pixels.
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ArmsUtils.dip2px(context,24),ArmsUtils.dip2px(context,24));
                // Every avatar after the first gets a left margin of -24 pixels, so it overlaps
                // its neighbour. At 2 pixels per dp the overlap is half of a 48-pixel avatar.
                if(i>=1){
                    params.setMargins(- 24,0,0,0);
                }
                String img = topList.get(i).getString("headportrait");
                icon.setLayoutParams(params);
                GlideLoaderUtil.LoadCircleImage(context,img,icon);
                holder.mContain.addView(icon);
            }
        }else{
            holder.mContain.removeAllViews();
        }
        // The down_topic area reports to viewListener with the view and the position.
        holder.mDownPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewListener!=null){
                    viewListener.onItemClick(view,position);
                }
            }
        });
        // The cover image and the count text share voiceListener. The view passed in shows which
        // one was tapped.
        holder.mTypeCover.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if(voiceListener!=null){
                    voiceListener.onVoiceClick(view,position);
                }
            }
        });
        holder.mVoiceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if(voiceListener!=null){
                    voiceListener.onVoiceClick(view,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives no cards.
        return list==null?0:list.size();
    }

    /**
     * Finds the child views once for each inflated card. Binds then only change their content.
     */
    public class topicHolder extends RecyclerView.ViewHolder{
        private TextView mTitle;
        private TextView mContent;
        private TextView mJoinNum;
        private TextView mDynamicNum;
        private TextView mFocusNum;
        private LinearLayout mContain;
        private TextView mFriendNum;
        private TextView mThemeName;
        private ImageView mDownTopicImg;
        private TextView mVoiceNum;
        private LinearLayout mDownPick;
        private LinearLayout mItemView;
        private ImageView mTypeCover;
        private ImageView mTypeIcon;

        public topicHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.itemview);
            mTitle=itemView.findViewById(R.id.topic_title);
            mContent=itemView.findViewById(R.id.topic_content);
            mJoinNum=itemView.findViewById(R.id.join_number);
            mDynamicNum=itemView.findViewById(R.id.dynamic_number);
            mFocusNum=itemView.findViewById(R.id.foucus_number);
            mContain=itemView.findViewById(R.id.person_contain);
            mFriendNum=itemView.findViewById(R.id.topic_friend_join);
            mThemeName=itemView.findViewById(R.id.topic_theme);
            mVoiceNum=itemView.findViewById(R.id.voice_persons);
            mDownPick=itemView.findViewById(R.id.down_topic);
            mDownTopicImg=itemView.findViewById(R.id.down_topic_image);
            mTypeCover=itemView.findViewById(R.id.type_cover);
            mTypeIcon=itemView.findViewById(R.id.type_icon);
        }
    }

    /**
     * Callback for taps on the type cover or the count text, giving the tapped view and the row
     * position.
     */
    public interface ItemClickVoiceListener{
        void onVoiceClick(View view, int posi);
    }
}
