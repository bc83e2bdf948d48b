/*
 * Binds reward topic JSON objects to rows of item_main_topic. Each row shows the title, content,
 * participant, comment and follow counts, the friend count, the source circle, the reward amount
 * and a strip of overlapping friend avatars. A tap anywhere on a row sends only its position to
 * the RecycleViewItemListener, if one is set. topicHolder looks the row views up once, and each
 * bind reassigns their contents.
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
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

public class RecycleRewardAdapter extends RecyclerView.Adapter<RecycleRewardAdapter.topicHolder> {
    private Context context;
    /**
     * Held by reference to the caller's list, so changes there need an adapter notify to show.
     */
    private List<JSONObject> list;
    private RecycleViewItemListener listener;

    public RecycleRewardAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(RecycleViewItemListener listener) {
        this.listener = listener;
    }

    @Override
    public topicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View roots = LayoutInflater.from(context).inflate(R.layout.item_main_topic, parent, false);
        return new topicHolder(roots);
    }

    @Override
    public void onBindViewHolder(@NonNull topicHolder holder, int position) {
        // The handler captures the position at bind time. With no listener set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        JSONObject object = list.get(position);
        holder.mTitle.setText(object.getString("tilte"));
        holder.mContent.setText(object.getString("content"));
        // The counts map number5 to participants, number3 to comments and number6 to follows, each
        // appended as a string to its label.
        holder.mJoinNum.setText(object.getString("number5") + "个用户参与");
        holder.mDynamicNum.setText(object.getString("number3") + "评论");
        holder.mFocusNum.setText(object.getString("number6") + "关注");

        // userDataList is a JSON array string of user objects, and each object's headportrait
        // field gives one avatar URL.
        List<JSONObject> users = JSON.parseArray(object.getString("userDataList"), JSONObject.class);

        holder.mFriendNum.setText(object.getString("joinNumber") + "个好友参与");

        // The circle icon, coin cover and purse icon are the same for every reward row, but they
        // are set on each bind along with the rest.
        holder.mDownTopicImg.setImageResource(R.mipmap.icon_circle);
        holder.mThemeName.setText(object.getString("cirName"));
        holder.mVoiceNum.setText("悬赏" + object.getString("rewMoney"));
        holder.mTypeCover.setImageResource(R.mipmap.icon_coin);
        holder.mTypeIcon.setImageResource(R.mipmap.icon_purse);
        // Clearing first keeps a recycled row from stacking the new avatars onto the previous
        // row's.
        holder.mContain.removeAllViews();
        // When the parse yields null or an empty list, the avatar strip stays empty.
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                CircleImageView imageView = new CircleImageView(context);
                imageView.setBorderWidth(2);
                imageView.setBorderColor(context.getResources().getColor(R.color.white));
                // Each avatar is 24dp square, converted to pixels for this screen, with a white
                // border of width 2.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ArmsUtils.dip2px(context, 24), ArmsUtils.dip2px(context, 24));
                // Every avatar after the first gets a -24 left margin in raw pixels, so it
                // overlaps the one before. For example, three users give three avatars, with the
                // second and third each pulled 24 px left.
                if (i >= 1) {
                    layoutParams.setMargins(-24, 0, 0, 0);
                }
                String url = users.get(i).getString("headportrait");
                imageView.setLayoutParams(layoutParams);
                GlideLoaderUtil.LoadCircleImage(context, url, imageView);
                holder.mContain.addView(imageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    public class topicHolder extends RecyclerView.ViewHolder {
        private LinearLayout mItemView;
        private TextView mTitle;//标题
        private TextView mContent;//内容
        private TextView mJoinNum;//参与人数
        private TextView mDynamicNum;//评论数量
        private TextView mFocusNum;//关注数量
        private LinearLayout mContain;//好友帖子参与人头像
        private TextView mFriendNum;//好友参与人数
        private TextView mThemeName;//来自某个圈子
        private TextView mVoiceNum;//悬赏
        private LinearLayout mDownPick;//去参与
        private ImageView mDownTopicImg;
        private ImageView mTypeCover, mTypeIcon;

        public topicHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.itemview);
            mTitle = itemView.findViewById(R.id.topic_title);
            mContent = itemView.findViewById(R.id.topic_content);
            mJoinNum = itemView.findViewById(R.id.join_number);
            mDynamicNum = itemView.findViewById(R.id.dynamic_number);
            mFocusNum = itemView.findViewById(R.id.foucus_number);
            mContain = itemView.findViewById(R.id.person_contain);
            mFriendNum = itemView.findViewById(R.id.topic_friend_join);
            mThemeName = itemView.findViewById(R.id.topic_theme);
            mVoiceNum = itemView.findViewById(R.id.voice_persons);
            mDownPick = itemView.findViewById(R.id.down_topic);
            mDownTopicImg = itemView.findViewById(R.id.down_topic_image);
            mTypeCover = itemView.findViewById(R.id.type_cover);
            mTypeIcon = itemView.findViewById(R.id.type_icon);
        }
    }
}
