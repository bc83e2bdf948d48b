/*
 * Feeds a RecyclerView with a mixed list of JSON rows, choosing one of three row kinds from each
 * row's "datatype" value. getItemViewType maps that value to a kind, onCreateViewHolder inflates a
 * layout and wraps it in the matching holder class, and onBindViewHolder copies fields from the
 * same JSONObject into that holder's views. Topic and reward rows share one layout and differ only
 * in which fields and icons they show, while other rows use a separate layout with author,
 * counters and optional video or image media. Every click in every row kind is forwarded with the
 * bound position to the single listener set through setOnItemViewClickListener, so it has to be
 * set before any row is clicked.
 */
package com.chat.cirlce.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.VideoPlayActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.ViewClickListener;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;
import com.chat.cirlce.view.QFolderTextView;
import com.jaeger.ninegridimageview.NineGridImageView;

import java.util.Arrays;
import java.util.List;

/***
 * 说明 话题、悬赏或者动态的Adapter
 */
public class TopicRewardDynamicDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Keeps the caller's list reference as given; getItemCount and every bind read it directly, so
     * the caller changes this list and then notifies the adapter.
     */
    private List<JSONObject> list;
    /**
     * Row kinds, compared against each row's "datatype" value and also returned as the
     * RecyclerView view type ids.
     */
    private int TYPE_TOPIC=1;
    private int TYPE_REWARD=2;
    private int TYPE_DYNAMIC=3;
    /**
     * Receives every click from all three row kinds; since all views of a row report the same
     * position, the listener tells actions apart by the View passed in.
     */
    private ListItemViewClickListener viewListener;


    public TopicRewardDynamicDownAdapter(Context context, List<JSONObject> datas) {
        this.context = context;
        this.list = datas;
    }

    /**
     * Replaces any earlier listener; the click handlers read this field when clicked, not when
     * bound, so the latest listener set receives all clicks.
     */
    public void setOnItemViewClickListener(ListItemViewClickListener listener) {
        this.viewListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // fastjson's getIntValue gives 0 for a missing key, so a row without "datatype", or with
        // any value other than 1 or 2, falls through to the dynamic kind; e.g. datatype 5 yields
        // TYPE_DYNAMIC (3).
        if(list.get(position).getIntValue("datatype")  == TYPE_TOPIC){
            return TYPE_TOPIC;
        } else if(list.get(position).getIntValue("datatype") == TYPE_REWARD){
            return TYPE_REWARD;
        }else {
            return TYPE_DYNAMIC;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Topic and reward rows inflate the same item_squarenew_topic layout; only the holder
        // class differs, and onBindViewHolder uses that class to decide which fields to fill in.
        if(viewType == TYPE_TOPIC){
            View v = LayoutInflater.from(context).inflate(R.layout.item_squarenew_topic, parent, false);
            return new TopicHolder(v);
        }else if(viewType == TYPE_REWARD){
            View v = LayoutInflater.from(context).inflate(R.layout.item_squarenew_topic, parent, false);
            return new RewardHolder(v);
        }else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_squarenew_dynamic, parent, false);
            return new DynamicHolder(v);
        }
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch tests the holder class created in onCreateViewHolder rather than re-reading
        // "datatype", so the view type and the binding stay in step.
        if (holder instanceof TopicHolder) {
            final JSONObject objectinfo = list.get(position);
            ((TopicHolder) holder).mTitle.setText(objectinfo.getString("tilte"));
            ((TopicHolder) holder).mContent.setText(objectinfo.getString("content"));
            ((TopicHolder) holder).mVoiceNum.setText(objectinfo.getString("number7") + "人");
            ((TopicHolder) holder).mJoinNum.setText(objectinfo.getString("number5") + "个用户参与");
            ((TopicHolder) holder).mDynamicNum.setText(objectinfo.getString("number1") + "动态");
            ((TopicHolder) holder).mFocusNum.setText(objectinfo.getString("number6") + "关注");
            // userDataList arrives as a JSON string and is parsed into a list of user objects,
            // each read for a "headportrait" image URL used by the avatar stack below.
            List<JSONObject> mPerson = JSON.parseArray(objectinfo.getString("userDataList"), JSONObject.class);
            ((TopicHolder) holder).mFriendNum.setText(objectinfo.getString("joinNumber") + "个好友参与");
            ((TopicHolder) holder).mVoiceNum.setText(objectinfo.getString("number7") + "人");
            ((TopicHolder) holder).mTypeCover.setImageResource(R.mipmap.icon_voice);
            ((TopicHolder) holder).mTypeIcon.setImageResource(R.mipmap.icon_topic);
            ((TopicHolder) holder).mContain.removeAllViews();
            // The container was cleared just above because a recycled holder still holds the
            // avatars of the row it showed before; without that, avatars would pile up on every
            // rebind. A null or empty list leaves the row with no avatars.
            if(mPerson!=null&&mPerson.size()>0) {
                for (int i = 0; i < mPerson.size(); i++) {
                    // One round avatar of 24dp square per user, with a white border of width 2.
                    CircleImageView proposerImage = new CircleImageView(context);
                    proposerImage.setBorderWidth(2);
                    proposerImage.setBorderColor(context.getResources().getColor(R.color.white));

                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(ArmsUtils.dip2px(context, 24), ArmsUtils.dip2px(context, 24));
                    // Every avatar after the first gets a left margin of minus 24 pixels, so it is
                    // drawn over part of the previous one and the avatars form an overlapping
                    // stack instead of a row.
                    if (i >= 1) layoutParams.setMargins(-24, 0, 0, 0);
                    String imageUrl = mPerson.get(i).getString("headportrait");
                    proposerImage.setLayoutParams(layoutParams);
                    GlideLoaderUtil.LoadCircleImage(context,imageUrl,proposerImage);
                    ((TopicHolder) holder).mContain.addView(proposerImage);
                }
            }
            ((TopicHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind-time argument captured by this anonymous listener; the
                    // row body and the drop-down control both report through the same callback.
                    viewListener.onItemClick(v,position);
                }
            });
            //操作下拉的话题
            ((TopicHolder) holder).mDownPick.setVisibility(View.VISIBLE);
            ((TopicHolder) holder).mDownPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing the clicked view rather than only the row lets the listener
                    // recognise the down_topic control by its id.
                    viewListener.onItemClick(view,  position);

                }
            });

        }else if(holder instanceof RewardHolder){
            // Reward rows reuse the topic layout but put the "number3" value as a comment count in
            // the dynamic-count slot, the "rewMoney" amount where topic rows show "number7", and
            // coin and purse icons in place of the voice and topic icons.
            final JSONObject objectinfo = list.get(position);
            ((RewardHolder) holder).mTitle.setText(objectinfo.getString("tilte"));
            ((RewardHolder) holder).mContent.setText(objectinfo.getString("content"));
            ((RewardHolder) holder).mJoinNum.setText(objectinfo.getString("number5") + "个用户参与");
            ((RewardHolder) holder).mDynamicNum.setText(objectinfo.getString("number3") + "评论");
            ((RewardHolder) holder).mFocusNum.setText(objectinfo.getString("number6") + "关注");
            // Same overlapping avatar stack as the topic branch, built after clearing the
            // container of views left from an earlier row.
            List<JSONObject> mPerson = JSON.parseArray(objectinfo.getString("userDataList"), JSONObject.class);
            ((RewardHolder) holder).mFriendNum.setText(objectinfo.getString("joinNumber") + "个好友参与");
            ((RewardHolder) holder).mVoiceNum.setText("悬赏" + objectinfo.getString("rewMoney"));
            ((RewardHolder) holder).mTypeCover.setImageResource(R.mipmap.icon_coin);
            ((RewardHolder) holder).mTypeIcon.setImageResource(R.mipmap.icon_purse);
            ((RewardHolder) holder).mContain.removeAllViews();
            if(mPerson!=null&&mPerson.size()>0) {
                for (int i = 0; i < mPerson.size(); i++) {
                    CircleImageView proposerImage = new CircleImageView(context);
                    proposerImage.setBorderWidth(2);
                    proposerImage.setBorderColor(context.getResources().getColor(R.color.white));

                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(ArmsUtils.dip2px(context, 24), ArmsUtils.dip2px(context, 24));
                    if (i >= 1) layoutParams.setMargins(-24, 0, 0, 0);
                    String imageUrl = mPerson.get(i).getString("headportrait");
                    proposerImage.setLayoutParams(layoutParams);
                    GlideLoaderUtil.LoadCircleImage(context,imageUrl,proposerImage);
                    ((RewardHolder) holder).mContain.addView(proposerImage);
                }
            }
            //操作下拉的话题
            ((RewardHolder) holder).mDownPick.setVisibility(View.VISIBLE);
            ((RewardHolder) holder).mDownPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewListener.onItemClick(view,  position);

                }
            });

            ((RewardHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(v,position);
                }
            });


        }else if(holder instanceof DynamicHolder){
            final DynamicHolder viewHolder = (DynamicHolder) holder;
            final JSONObject objectinfo = list.get(position);
            // userData is nested as a JSON string inside the row and parsed on its own; it
            // supplies the author's nickname, avatar URL and "relation" value.
            final JSONObject userData = JSON.parseObject(objectinfo.getString("userData"));
            viewHolder.mName.setText(userData.getString("nickname"));

            GlideLoaderUtil.LoadCircleImage(context,userData.getString("headportrait"),viewHolder.mHeadCover);
             int relationType = userData.getIntValue("relation");
            // relation 0 hides the badge, while 1, 2 and 3 each show their own icon; visibility is
            // set in each listed case because the recycled holder may have shown a badge for an
            // earlier row.
            if(relationType == 0){
                viewHolder.mIconRelation.setVisibility(View.GONE);
            }else if(relationType == 1){
                viewHolder.mIconRelation.setVisibility(View.VISIBLE);
                viewHolder.mIconRelation.setImageResource(R.mipmap.icon_hy);
            }else if(relationType == 2){
                viewHolder.mIconRelation.setVisibility(View.VISIBLE);
                viewHolder.mIconRelation.setImageResource(R.mipmap.icon_my);
            }else if(relationType == 3){
                viewHolder.mIconRelation.setVisibility(View.VISIBLE);
                viewHolder.mIconRelation.setImageResource(R.mipmap.icon_zy);
            }
            viewHolder.mStep.setText("踩" + objectinfo.getString("number3"));
            viewHolder.mComment.setText("评论" + objectinfo.getString("number1"));
            viewHolder.mfabulous.setText("赞" + objectinfo.getString("number2"));
            // clickState picks at most one highlighted icon: 1 highlights the like icon, 2 the
            // step icon, and any other value, such as 0, leaves both normal. Both icons are set on
            // every bind so a recycled holder never keeps an old highlight.
            int clickType = objectinfo.getIntValue("clickState");

            //赞和踩的状态
            if(clickType==1){
                viewHolder.mFollowImg.setImageResource(R.mipmap.icon_fabulous_sel);
            }else {
                viewHolder.mFollowImg.setImageResource(R.mipmap.icon_fabulous_normal);
            }
            if(clickType==2){
                viewHolder.mStepImg.setImageResource(R.mipmap.icon_step_sel);
            }else {
                viewHolder.mStepImg.setImageResource(R.mipmap.icon_step_normal);
            }

            // Alternates the divider by position: rows 0, 2 and 4 show item_line, rows 1, 3 and 5
            // hide it.
            if(position%2==0){
                viewHolder.itemline.setVisibility(View.VISIBLE);
            }else {
                viewHolder.itemline.setVisibility(View.GONE);
            }

            //判断动态类型：1-视频，2-图片
            int dyType = objectinfo.getIntValue("dyType");
            // dyType 1 treats "picture" as a video cover URL, dyType 2 as a comma-separated list
            // of image URLs, and any other value shows no media; each case hides the views the
            // others use, since one holder may be rebound across media kinds.
            if(dyType == 1){
                viewHolder.multiImageView.setVisibility(View.GONE);
                // An empty or missing picture hides both the cover and the play button, so no
                // click handler is attached in that case.
                if (!TextUtils.isEmpty(objectinfo.getString("picture"))) {
                    viewHolder.mVideoCover.setVisibility(View.VISIBLE);
                    viewHolder.mPlaySmall.setVisibility(View.VISIBLE);
                    // thumbnail(0.1f) first shows the cover at a tenth of the target size while
                    // the full image loads.
                    Glide.with(context).load(objectinfo.getString("picture")).thumbnail(0.1f).into(viewHolder.mVideoCover);

                    viewHolder.mVideoCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The player receives the same "picture" value under the "url" extra
                            // and is started from the adapter's context.
                            Intent intent = new Intent(context, VideoPlayActivity.class);
                            intent.putExtra("url", objectinfo.getString("picture"));
                            context.startActivity(intent);
                        }
                    });
                } else {
                    viewHolder.mVideoCover.setVisibility(View.GONE);
                    viewHolder.mPlaySmall.setVisibility(View.GONE);
                }

            }else if(dyType == 2){
                viewHolder.mVideoCover.setVisibility(View.GONE);
                viewHolder.mPlaySmall.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(objectinfo.getString("picture"))) {
                    viewHolder.multiImageView.setVisibility(View.VISIBLE);
                    viewHolder.multiImageView.setAdapter(new NineAdapter());
                    // Splitting on commas turns e.g. "a.jpg,b.jpg,c.jpg" into three entries for
                    // the grid; a new grid adapter is set on every bind.
                    viewHolder.multiImageView.setImagesData(Arrays.asList(objectinfo.getString("picture").split(",")));
                } else {
                    viewHolder.multiImageView.setVisibility(View.GONE);
                }
            }else {
                viewHolder.mVideoCover.setVisibility(View.GONE);
                viewHolder.mPlaySmall.setVisibility(View.GONE);
                viewHolder.multiImageView.setVisibility(View.GONE);
            }
            String content = objectinfo.getString("content");
            viewHolder.moreTextView.setContent(content);
            // The folding text view shows the content with the "rtName" value wrapped in # marks
            // as a clickable tag; e.g. rtName "music" gives the tag "#music#".
            viewHolder.moreTextView.setTagText("#" + objectinfo.getString("rtName") + "#");
            // Passes the colour resource id itself; the ResourceAsColor suppression on this method
            // silences the lint check for this call.
            viewHolder.moreTextView.setTagColor(R.color.color_64CCE0);

            // Stores the bind position on the row view, so code holding only that view can recover
            // which row it belongs to.
            viewHolder.itemLinear.setTag(position);

            viewHolder.mCircleName.setText(objectinfo.getString("cirName"));
            viewHolder.mTime.setText(objectinfo.getString("dyTime"));

            // The tag, step, like, row body, avatar, circle name and delete controls all report to
            // the same listener with the same position, so the listener must branch on the view to
            // know which action was meant.
            viewHolder.moreTextView.setBiaoqianClickListener(new ViewClickListener() {
                @Override
                public void onItemClick(View view) {
                    viewListener.onItemClick(view,position);
                }
            });

            viewHolder.mStepImgLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewListener.onItemClick(view,position);
                }
            });

            viewHolder.mFollowImgLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewListener.onItemClick(view,position);
                }
            });

            viewHolder.itemLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewListener.onItemClick(view,position);
                }
            });

            viewHolder.mHeadCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewListener.onItemClick(view,position);
                }
            });

            viewHolder.mCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewListener.onItemClick(view,position);
                }
            });
            // The delete control is made visible on every dynamic row this adapter binds.
            viewHolder.mDeleteLinear.setVisibility(View.VISIBLE);
            viewHolder.mDeleteLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewListener.onItemClick(view,position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return list==null?0:list.size();
    }

    /**
     * Holds the views of item_squarenew_topic, looked up once per inflated row and reused on each
     * rebind.
     */
    public class TopicHolder extends RecyclerView.ViewHolder {
        private TextView mTitle, mContent, mJoinNum, mDynamicNum, mFocusNum, mFriendNum, mThemeName, mVoiceNum;
        private LinearLayout mContain, mItemView,mDownPick;
        private ImageView mTypeCover, mTypeIcon,mDownTopicImg;

        public TopicHolder(View v) {
            super(v);
            mItemView = (LinearLayout) v.findViewById(R.id.itemview);
            mTitle = (TextView) v.findViewById(R.id.topic_title);
            mContent = (TextView) v.findViewById(R.id.topic_content);
            mJoinNum = (TextView) v.findViewById(R.id.join_number);
            mDynamicNum = (TextView) v.findViewById(R.id.dynamic_number);
            mFocusNum = (TextView) v.findViewById(R.id.foucus_number);
            mContain = (LinearLayout) v.findViewById(R.id.person_contain);
            mFriendNum = (TextView) v.findViewById(R.id.topic_friend_join);
            mThemeName = (TextView) v.findViewById(R.id.topic_theme);
            mVoiceNum = (TextView) v.findViewById(R.id.voice_persons);
            mDownPick = (LinearLayout) v.findViewById(R.id.down_topic);
            mDownTopicImg = (ImageView) v.findViewById(R.id.down_topic_image);
            mTypeCover = (ImageView) v.findViewById(R.id.type_cover);
            mTypeIcon = (ImageView) v.findViewById(R.id.type_icon);

        }
    }
    /**
     * Looks up exactly the same ids as TopicHolder from the same layout; the separate class is
     * what routes a row to the reward branch of onBindViewHolder.
     */
    public class RewardHolder extends RecyclerView.ViewHolder {
        private TextView mTitle, mContent, mJoinNum, mDynamicNum, mFocusNum, mFriendNum, mThemeName, mVoiceNum;
        private LinearLayout mContain, mItemView,mDownPick;
        private ImageView mTypeCover, mTypeIcon,mDownTopicImg;

        public RewardHolder(View v) {
            super(v);
            mItemView = (LinearLayout) v.findViewById(R.id.itemview);
            mTitle = (TextView) v.findViewById(R.id.topic_title);
            mContent = (TextView) v.findViewById(R.id.topic_content);
            mJoinNum = (TextView) v.findViewById(R.id.join_number);
            mDynamicNum = (TextView) v.findViewById(R.id.dynamic_number);
            mFocusNum = (TextView) v.findViewById(R.id.foucus_number);
            mContain = (LinearLayout) v.findViewById(R.id.person_contain);
            mFriendNum = (TextView) v.findViewById(R.id.topic_friend_join);
            mThemeName = (TextView) v.findViewById(R.id.topic_theme);
            mVoiceNum = (TextView) v.findViewById(R.id.voice_persons);
            mDownPick = (LinearLayout) v.findViewById(R.id.down_topic);
            mDownTopicImg = (ImageView) v.findViewById(R.id.down_topic_image);
            mTypeCover = (ImageView) v.findViewById(R.id.type_cover);
            mTypeIcon = (ImageView) v.findViewById(R.id.type_icon);

        }
    }

    /**
     * Views of item_squarenew_dynamic, looked up once when the row is inflated so binding does no
     * further lookups.
     */
    public class DynamicHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLinear,mDeleteLinear;
        public CircleImageView mHeadCover;
        public TextView mName;
        public QFolderTextView moreTextView;
        public NineGridImageView multiImageView;
        private ImageView mVideoCover, mPlaySmall, mIconRelation;
        public TextView mCircleName,  mTime;
        private View itemline;
        public LinearLayout mStepImgLinear,mFollowImgLinear;
        public TextView mStep,mComment,mfabulous;
        public ImageView mStepImg,mFollowImg;
        public DynamicHolder(View v) {
            super(v);
            itemLinear = (LinearLayout) v.findViewById(R.id.item_linear);
            mHeadCover = (CircleImageView) v.findViewById(R.id.head_cover);
            mName = (TextView) v.findViewById(R.id.user_name);
            moreTextView = (QFolderTextView) v.findViewById(R.id.more_message);
            multiImageView =  v.findViewById(R.id.image);
            mCircleName = (TextView) v.findViewById(R.id.circle_name);
            mTime = (TextView) v.findViewById(R.id.content_time);
            mStep = (TextView) v.findViewById(R.id.step);
            mComment = (TextView) v.findViewById(R.id.comment);
            mfabulous = (TextView) v.findViewById(R.id.fabulous);
            mDeleteLinear = (LinearLayout) v.findViewById(R.id.delete_linear);

            mStepImg = (ImageView) v.findViewById(R.id.step_img);
            mStepImgLinear = (LinearLayout) v.findViewById(R.id.step_linear);
            mFollowImg = (ImageView) v.findViewById(R.id.fabulous_img);
            mFollowImgLinear = (LinearLayout) v.findViewById(R.id.fabulous_img_linear);
            mVideoCover = (ImageView) v.findViewById(R.id.play_video_cover);
            mPlaySmall = (ImageView) v.findViewById(R.id.btn_play_small);
            itemline = v.findViewById(R.id.item_line);
            mIconRelation = (ImageView) v.findViewById(R.id.icon_relation);

        }
    }



}
