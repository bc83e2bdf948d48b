/*
 * Renders a mixed feed of fastjson JSONObject rows in a RecyclerView, using one of three row kinds
 * chosen from each row's integer "datatype" field. Values 1 and 2 share the same card layout but
 * fill it with different fields and icons. Any other value gets a post layout with author,
 * counters, media and folded text. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills every view from the row on each bind.
 * Most taps are forwarded to the ListItemViewClickListener with the bound position; the video
 * cover instead opens VideoPlayActivity directly.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class TopicRewardDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JSONObject> list;
    /**
     * These codes equal the "datatype" values they match, so getItemViewType can compare the field
     * against them. TYPE_DYNAMIC is also the fallback: a missing "datatype" reads as 0 through
     * getIntValue and lands there.
     */
    private int  TYPE_TOPIC = 1;
    private int TYPE_REWARD = 2;
    private int TYPE_DYNAMIC = 3;
    private ItemClickVoiceListener voiceListener;
    private ListItemViewClickListener viewListener;

    /**
     * Only the list reference is stored, so the caller must call RecyclerView's notify methods
     * after changing that list for rows to update.
     */
    public TopicRewardDynamicAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Must be set before the user can tap a row, because every forwarding click handler below
     * calls it with no null check.
     */
    public void setOnItemViewClickListener(ListItemViewClickListener viewListener){
        this.viewListener = viewListener;
    }

    public void setOnItemClickVoiceListener(ItemClickVoiceListener voiceListener){
        this.voiceListener = voiceListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: datatype 2 gives TYPE_REWARD, while datatype 0 or 7 both give TYPE_DYNAMIC.
        if (list.get(position).getIntValue("datatype") == TYPE_TOPIC){
            return TYPE_TOPIC;
        }else if (list.get(position).getIntValue("datatype") == TYPE_REWARD){
          return TYPE_REWARD;
        }else {
            return TYPE_DYNAMIC;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOPIC){
            View view = LayoutInflater.from(context).inflate(R.layout.item_squarenew_topic,parent,false);
            return new TopicHolder(view);
        }else if (viewType == TYPE_REWARD){
            // Reward rows inflate the same layout as topic rows. RewardHolder looks up the same
            // view ids and differs only in what onBindViewHolder writes into them.
            View view = LayoutInflater.from(context).inflate(R.layout.item_squarenew_topic,parent,false);
            return new RewardHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_squarenew_dynamic,parent,false);
            return new DynamicHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type. This works because
        // onCreateViewHolder pairs each type with exactly one holder class.
        if (holder instanceof TopicHolder){
            TopicHolder topicHolder = (TopicHolder) holder;
            JSONObject data = list.get(position);
            topicHolder.mTitle.setText(data.getString("tilte"));
            topicHolder.mContent.setText(data.getString("content"));
            topicHolder.mVoiceNum.setText(data.getString("number7")+"人");
            topicHolder.mJoinNum.setText(data.getString("number5")+"个用户参与");
            topicHolder.mDynamicNum.setText(data.getString("number1")+"动态");
            topicHolder.mFocusNum.setText(data.getString("number6")+"关注");
            // userDataList arrives as a JSON array string of user objects. It is parsed here and
            // null-checked before the avatar loop further down.
            List<JSONObject> userDataList = JSON.parseArray(data.getString("userDataList"), JSONObject.class);
            topicHolder.mFriendNum.setText(data.getString("joinNumber")+"个好友参与");
            topicHolder.mDownTopicImg.setImageResource(R.mipmap.icon_circle);
            // The circle icon and name are shown together when "cirName" is non-empty and hidden
            // together otherwise. Both branches set visibility, so a recycled holder never keeps
            // the previous row's state.
            if (!TextUtils.isEmpty(data.getString("cirName"))){
                topicHolder.mDownTopicImg.setVisibility(View.VISIBLE);
                topicHolder.mThemeName.setVisibility(View.VISIBLE);
                topicHolder.mThemeName.setText(data.getString("cirName"));
            }else {
                topicHolder.mDownTopicImg.setVisibility(View.GONE);
                topicHolder.mThemeName.setVisibility(View.GONE);
            }
            topicHolder.mVoiceNum.setText(data.getString("number7")+"人");
            topicHolder.mTypeCover.setImageResource(R.mipmap.icon_voice);
            topicHolder.mTypeIcon.setImageResource(R.mipmap.icon_topic);

            // Holders are recycled, so the avatar strip must be emptied first; without this,
            // avatars from earlier rows would pile up behind the new ones.
            topicHolder.mContain.removeAllViews();
            if(userDataList!=null&&userDataList.size()>0){
                for (int i = 0; i < userDataList.size(); i++) {
                    CircleImageView imageView = new CircleImageView(context);
                    imageView.setBorderWidth(2);
                    imageView.setBorderColor(context.getResources().getColor(R.color.white));
                    // Each avatar is a 24dp square. From the second avatar on, a left margin of
                    // -24 pulls it over its neighbour so the faces overlap in a stack. That margin
                    // is raw pixels and is not passed through ArmsUtils.dip2px like the size.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ArmsUtils.dip2px(context,24),ArmsUtils.dip2px(context,24));
                    if (i >= 1){
                        layoutParams.setMargins(-24,0,0,0);
                    }
                    String headUrl = userDataList.get(i).getString("headportrait");
                    imageView.setLayoutParams(layoutParams);
                    GlideLoaderUtil.LoadCircleImage(context,headUrl,imageView);
                    topicHolder.mContain.addView(imageView);
                }
            }

            // A fresh listener replaces the old one on each bind, and it reports the position this
            // bind was called with.
            topicHolder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(v,position);
                }
            });
        }else if (holder instanceof RewardHolder) {
            // The reward card reuses the topic views with other fields. number3 goes in the second
            // counter with a comments label, rewMoney fills the slot the topic branch uses for
            // number7, and coin and purse icons replace the voice and topic ones.
            RewardHolder rewardHolder = (RewardHolder) holder;
            JSONObject data = list.get(position);
            rewardHolder.mTitle.setText(data.getString("tilte"));
            rewardHolder.mContent.setText(data.getString("content"));
            rewardHolder.mJoinNum.setText(data.getString("number5") + "个用户参与");
            rewardHolder.mDynamicNum.setText(data.getString("number3") + "评论");
            rewardHolder.mFocusNum.setText(data.getString("number6") + "关注");
            List<JSONObject> userDataList = JSON.parseArray(data.getString("userDataList"), JSONObject.class);
            rewardHolder.mFriendNum.setText(data.getString("joinNumber") + "个好友参与");
            rewardHolder.mDownTopicImg.setImageResource(R.mipmap.icon_circle);
            // Unlike the topic branch, the circle icon and name keep whatever visibility the
            // inflated layout gives them; only the text is set.
            rewardHolder.mThemeName.setText(data.getString("cirName"));
            rewardHolder.mVoiceNum.setText("悬赏"+data.getString("rewMoney"));
            rewardHolder.mTypeCover.setImageResource(R.mipmap.icon_coin);
            rewardHolder.mTypeIcon.setImageResource(R.mipmap.icon_purse);

            rewardHolder.mContain.removeAllViews();
            if (userDataList != null && userDataList.size() > 0) {
                for (int i = 0; i < userDataList.size(); i++) {
                    CircleImageView imageView = new CircleImageView(context);
                    imageView.setBorderWidth(2);
                    imageView.setBorderColor(context.getResources().getColor(R.color.white));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ArmsUtils.dip2px(context,24),ArmsUtils.dip2px(context,24));
                    if (i >= 1) {
                        layoutParams.setMargins(-24, 0, 0, 0);
                    }
                    String headUrl = userDataList.get(i).getString("headportrait");
                    imageView.setLayoutParams(layoutParams);
                    GlideLoaderUtil.LoadCircleImage(context, headUrl, imageView);
                    rewardHolder.mContain.addView(imageView);
                }
            }

            rewardHolder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(v,position);
                }
            });

        }else if (holder instanceof DynamicHolder){
            DynamicHolder dynamicHolder = (DynamicHolder) holder;
            JSONObject data = list.get(position);
            // The author is a nested JSON string under "userData". It is parsed into its own
            // object to read nickname, headportrait and relation.
            JSONObject jUser = JSON.parseObject(data.getString("userData"));
            dynamicHolder.mName.setText(jUser.getString("nickname"));
            String headUrl = jUser.getString("headportrait");
            GlideLoaderUtil.LoadCircleImage(context,headUrl,dynamicHolder.mHeadCover);
            // Relation 0 hides the badge, and 1, 2 and 3 show one of three badge images. Any other
            // value leaves the badge as this holder last had it.
            int userType = jUser.getIntValue("relation");
            if (userType == 0) {
                dynamicHolder.mIconRelation.setVisibility(View.GONE);
            } else if (userType == 1) {
                dynamicHolder.mIconRelation.setVisibility(View.VISIBLE);
                dynamicHolder.mIconRelation.setImageResource(R.mipmap.icon_hy);
            } else if (userType == 2) {
                dynamicHolder.mIconRelation.setVisibility(View.VISIBLE);
                dynamicHolder.mIconRelation.setImageResource(R.mipmap.icon_my);
            } else if (userType == 3) {
                dynamicHolder.mIconRelation.setVisibility(View.VISIBLE);
                dynamicHolder.mIconRelation.setImageResource(R.mipmap.icon_zy);
            }
            dynamicHolder.mStep.setText("踩"+data.getString("number3"));
            dynamicHolder.mComment.setText("评论"+data.getString("number1"));
            dynamicHolder.mfabulous.setText("赞"+data.getString("number2"));
            // clickState 1 selects the like icon and 2 selects the step icon; any other value
            // leaves both normal. The two checks are independent, so both images are reset on
            // every bind.
            int clickState = data.getIntValue("clickState");
            if (clickState == 1) {//赞
                dynamicHolder.mFollowImg.setImageResource(R.mipmap.icon_fabulous_sel);
            } else {
                dynamicHolder.mFollowImg.setImageResource(R.mipmap.icon_fabulous_normal);
            }

            if (clickState == 2) {//踩
                dynamicHolder.mStepImg.setImageResource(R.mipmap.icon_step_sel);
            } else {
                dynamicHolder.mStepImg.setImageResource(R.mipmap.icon_step_normal);
            }
            // Position counts across the whole list, including topic and reward rows. Positions 0,
            // 2 and 4 show the divider; 1, 3 and 5 hide it.
            if (position % 2 == 0) {
                dynamicHolder.itemline.setVisibility(View.VISIBLE);
            } else {
                dynamicHolder.itemline.setVisibility(View.GONE);
            }

            int dyType = data.getIntValue("dyType");
            // For dyType 1, "picture" holds a single media URL. Glide loads it into the cover with
            // thumbnail(0.1f), which first shows a copy at a tenth of the target size. A tap on
            // the cover passes the same URL to VideoPlayActivity under the extra "url".
            if (dyType ==1){
                if (!TextUtils.isEmpty(data.getString("picture"))){
                    dynamicHolder.mVideoCover.setVisibility(View.VISIBLE);
                    dynamicHolder.mPlaySmall.setVisibility(View.VISIBLE);
                    dynamicHolder.multiImageView.setVisibility(View.GONE);
                    Glide.with(context).load(data.getString("picture")).thumbnail(0.1f).into(dynamicHolder.mVideoCover);
                    dynamicHolder.mVideoCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VideoPlayActivity.class);
                            intent.putExtra("url",data.getString("picture"));
                            context.startActivity(intent);
                        }
                    });
                }else{
                    dynamicHolder.mVideoCover.setVisibility(View.GONE);
                    dynamicHolder.mPlaySmall.setVisibility(View.GONE);
                    dynamicHolder.multiImageView.setVisibility(View.GONE);
                }
            }else if (dyType ==2){
                dynamicHolder.mVideoCover.setVisibility(View.GONE);
                dynamicHolder.mPlaySmall.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getString("picture"))){
                    dynamicHolder.multiImageView.setVisibility(View.VISIBLE);
                }else {
                    dynamicHolder.multiImageView.setVisibility(View.GONE);
                }
                dynamicHolder.multiImageView.setAdapter(new NineAdapter());
                // The null check keeps split from running on a missing "picture" field.
                if (data.getString("picture") != null) {
                    dynamicHolder.multiImageView.setImagesData(Arrays.asList(data.getString("picture").split(",")));
                }
            }else {
                dynamicHolder.mVideoCover.setVisibility(View.GONE);
                dynamicHolder.mPlaySmall.setVisibility(View.GONE);
                dynamicHolder.multiImageView.setVisibility(View.GONE);
            }

            String content = data.getString("content");
            // The post text and a tag built as "#" + rtName + "#" go to the folding text view. The
            // tag colour is passed as a colour resource id.
            dynamicHolder.moreTextView.setContent(content);
            dynamicHolder.moreTextView.setTagText("#" + data.getString("rtName") + "#");
            dynamicHolder.moreTextView.setTagColor(R.color.color_64CCE0);
            // Stores the row position as an Integer tag on the row container, alongside the click
            // handlers below.
            dynamicHolder.itemLinear.setTag(position);
            dynamicHolder.mCircleName.setText(data.getString("cirName"));
            dynamicHolder.mTime.setText(data.getString("dyTime"));

            // Taps on the tag, step, like, row body, avatar and circle name all call the same
            // onItemClick with the same position. The receiver can tell them apart only by the
            // View it is given.
            dynamicHolder.moreTextView.setBiaoqianClickListener(new ViewClickListener() {
                @Override
                public void onItemClick(View view) {
                    viewListener.onItemClick(view,position);
                }
            });

            dynamicHolder.mStepImgLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(v,position);
                }
            });

            dynamicHolder.mFollowImgLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(v,position);
                }
            });

            dynamicHolder.itemLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(v,position);
                }
            });


            dynamicHolder.mHeadCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(v,position);
                }
            });

            dynamicHolder.mCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewListener.onItemClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no other adapter method is asked for a position.
        return list == null?0:list.size();
    }

    /**
     * Caches the topic card's views by id, so binding does not repeat findViewById on each
     * recycle.
     */
    public class TopicHolder extends RecyclerView.ViewHolder{
         private TextView mJoinNum,mDynamicNum,mFocusNum,mTitle,mContent,mThemeName,mVoiceNum;
         private LinearLayout mDownPick,mContain;
         private TextView mFriendNum;
         private  ImageView mDownTopicImg,mTypeCover,mTypeIcon;
         private LinearLayout mItemView;
        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = (LinearLayout)itemView.findViewById(R.id.itemview);
            mTitle = (TextView) itemView.findViewById(R.id.topic_title);
            mContent = (TextView) itemView.findViewById(R.id.topic_content);
            mJoinNum =  (TextView) itemView.findViewById(R.id.join_number);
            mDynamicNum =  (TextView) itemView.findViewById(R.id.dynamic_number);
            mFocusNum =  (TextView) itemView.findViewById(R.id.foucus_number);
            mContain =  (LinearLayout) itemView.findViewById(R.id.person_contain);
            mFriendNum = (TextView) itemView.findViewById(R.id.topic_friend_join);
            mThemeName = (TextView) itemView.findViewById(R.id.topic_theme);
            mVoiceNum = (TextView) itemView.findViewById(R.id.voice_persons);
            mDownPick =  (LinearLayout) itemView.findViewById(R.id.down_topic);
            mDownTopicImg = (ImageView) itemView.findViewById(R.id.down_topic_image);
            mTypeCover = (ImageView) itemView.findViewById(R.id.type_cover);
            mTypeIcon = (ImageView) itemView.findViewById(R.id.type_icon);
        }
    }

    /**
     * Looks up the same ids as TopicHolder. It exists as a separate class so onBindViewHolder can
     * tell reward rows apart with instanceof.
     */
    public class RewardHolder extends RecyclerView.ViewHolder{
        private TextView mJoinNum,mDynamicNum,mFocusNum,mTitle,mContent,mThemeName,mVoiceNum;
        private LinearLayout mDownPick,mContain;
        private ImageView mTypeCover,mTypeIcon;
        private TextView mFriendNum;
        private  ImageView mDownTopicImg;
        private LinearLayout mItemView;
        public RewardHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = (LinearLayout)itemView.findViewById(R.id.itemview);
            mTitle = (TextView) itemView.findViewById(R.id.topic_title);
            mContent = (TextView) itemView.findViewById(R.id.topic_content);
            mJoinNum =  (TextView) itemView.findViewById(R.id.join_number);
            mDynamicNum =  (TextView) itemView.findViewById(R.id.dynamic_number);
            mFocusNum =  (TextView) itemView.findViewById(R.id.foucus_number);
            mContain =  (LinearLayout) itemView.findViewById(R.id.person_contain);
            mFriendNum = (TextView) itemView.findViewById(R.id.topic_friend_join);
            mThemeName = (TextView) itemView.findViewById(R.id.topic_theme);
            mVoiceNum = (TextView) itemView.findViewById(R.id.voice_persons);
            mDownPick =  (LinearLayout) itemView.findViewById(R.id.down_topic);
            mDownTopicImg = (ImageView) itemView.findViewById(R.id.down_topic_image);
            mTypeCover = (ImageView) itemView.findViewById(R.id.type_cover);
            mTypeIcon = (ImageView) itemView.findViewById(R.id.type_icon);
        }
    }

    /**
     * Caches the post layout's views: author, folding text, image grid, video cover, counters with
     * their tap areas, divider and relation badge.
     */
    public class DynamicHolder extends RecyclerView.ViewHolder{
        public LinearLayout itemLinear,mStepImgLinear,mFollowImgLinear;
        public QFolderTextView moreTextView;
        public NineGridImageView multiImageView;
        public LinearLayout mDeleteLinear;
        public TextView mCircleName;
        public TextView mTime;
        public TextView mStep;
        public TextView mComment;
        public TextView mfabulous;
        public ImageView mFollowImg,mStepImg;
        public CircleImageView mHeadCover;
        public TextView mName;
        private ImageView mVideoCover,mPlaySmall;
        private View itemline;
        private ImageView mIconRelation;
        public DynamicHolder(@NonNull View itemView) {
            super(itemView);
            itemLinear = (LinearLayout) itemView.findViewById(R.id.item_linear);
            mHeadCover =  (CircleImageView) itemView.findViewById(R.id.head_cover);
            mName=  (TextView) itemView.findViewById(R.id.user_name);
            moreTextView =  (QFolderTextView) itemView.findViewById(R.id.more_message);
            multiImageView =  (NineGridImageView) itemView.findViewById(R.id.image);
            mCircleName =  (TextView) itemView.findViewById(R.id.circle_name);
            mTime =  (TextView) itemView.findViewById(R.id.content_time);
            mStep =  (TextView) itemView.findViewById(R.id.step);
            mComment = (TextView) itemView.findViewById(R.id.comment);
            mfabulous= (TextView) itemView.findViewById(R.id.fabulous);
            mDeleteLinear =  (LinearLayout) itemView.findViewById(R.id.delete_linear);
            mStepImg = (ImageView) itemView.findViewById(R.id.step_img);
            mStepImgLinear =  (LinearLayout) itemView.findViewById(R.id.step_linear);
            mFollowImg = (ImageView) itemView.findViewById(R.id.fabulous_img);
            mFollowImgLinear =  (LinearLayout) itemView.findViewById(R.id.fabulous_img_linear);
            mVideoCover = (ImageView) itemView.findViewById(R.id.play_video_cover);
            mPlaySmall = (ImageView) itemView.findViewById(R.id.btn_play_small);
            itemline = itemView.findViewById(R.id.item_line);
            mIconRelation = (ImageView) itemView.findViewById(R.id.icon_relation);

        }
    }

    /**
     * Callback for a voice tap, giving the tapped view and the row position. It is registered
     * through setOnItemClickVoiceListener.
     */
    public interface ItemClickVoiceListener{
        void onVoiceClick(View view,int position);
    }

}
