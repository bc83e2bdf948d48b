/*
 * Supplies a ListView with rows for feed posts held as JSON objects, and caches a view holder in
 * each row view's tag. getView fills in the author from the "userData" text, a relation badge,
 * counters and like/step icons from clickState. From dyType it picks one of three media layouts: a
 * video cover with a play button, a nine-grid of comma-separated picture URLs, or no media. Most
 * tappable parts pass the view and position to one ListItemViewClickListener, which tells actions
 * apart by the view. The play button instead starts VideoPlayActivity itself, and showDelete sets
 * a flag that later getView calls read.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.chat.cirlce.circle.VideoPlayActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.ViewClickListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;
import com.chat.cirlce.view.QFolderTextView;
import com.jaeger.ninegridimageview.NineGridImageView;

import java.util.Arrays;
import java.util.List;

public class DynamicAdapter extends BaseAdapter {
    Context context;
    List<JSONObject> list;
    private ListItemViewClickListener listener;
    private boolean isShowDelete;
    /**
     * A single shared field reused by every getView call; after each call it points at the holder
     * of the row just bound.
     */
    private Holder holder = null;

    public DynamicAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemViewListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    public void showDelete(boolean show) {
        isShowDelete = show;
    }

    @Override
    public int getCount() {
        // A null list is treated as having no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        // A new row view is inflated and given a Holder in its tag; a recycled view reuses that
        // tag, so findViewById runs once per row view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dynamic, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        final JSONObject object = list.get(position);
        // "userData" is read as text and parsed again into a JSONObject before its fields are
        // used.
        JSONObject userData = JSON.parseObject(object.getString("userData"));
        holder.mName.setText(userData.getString("nickname"));
        GlideLoaderUtil.LoadCircleImage(context, userData.getString("headportrait"), holder.mHeadCover);

        // getIntValue returns 0 when the key is missing, which hides the badge; values 1 to 3 each
        // pick one badge, and other values change nothing here.
        int relation = userData.getIntValue("relation");
        if (relation == 0) {
            holder.mIconRelation.setVisibility(View.GONE);
        } else if (relation == 1) {
            holder.mIconRelation.setVisibility(View.VISIBLE);
            holder.mIconRelation.setImageResource(R.mipmap.icon_hy);
        } else if (relation == 2) {
            holder.mIconRelation.setVisibility(View.VISIBLE);
            holder.mIconRelation.setImageResource(R.mipmap.icon_my);
        } else if (relation == 3) {
            holder.mIconRelation.setVisibility(View.VISIBLE);
            holder.mIconRelation.setImageResource(R.mipmap.icon_zy);
        }

        holder.mStep.setText("踩" + object.getString("number3"));
        holder.mComment.setText("评论" + object.getString("number1"));
        holder.mfabulous.setText("赞" + object.getString("number2"));

        // clickState 1 highlights like and 2 highlights step; any other value, including a missing
        // key (0), shows both icons as normal. Both icons are set on every bind, so recycled rows
        // are reset.
        int clickState = object.getIntValue("clickState");
        if (clickState == 1) {
            holder.mFollowImg.setImageResource(R.mipmap.icon_fabulous_sel);
        } else {
            holder.mFollowImg.setImageResource(R.mipmap.icon_fabulous_normal);
        }

        if (clickState == 2) {
            holder.mStepImg.setImageResource(R.mipmap.icon_step_sel);
        } else {
            holder.mStepImg.setImageResource(R.mipmap.icon_step_normal);
        }

        // The small play icon is hidden by default and shown again only in the video branch below.
        holder.play.setVisibility(View.GONE);
        int dyType = object.getIntValue("dyType");
        // For dyType 1 with a non-empty "picture", the cover image is loaded from that value, and
        // the same value is later passed as "url" to the player.
        if (dyType == 1) {
            if (!TextUtils.isEmpty(object.getString("picture"))) {
                holder.multiImageView.setVisibility(View.GONE);
                holder.mVideoCover.setVisibility(View.VISIBLE);
                holder.mPlayVideo.setVisibility(View.VISIBLE);
                holder.play.setVisibility(View.VISIBLE);
                String str = object.getString("picture");
                GlideLoaderUtil.LoadImage(context, str, holder.mVideoCover);
                holder.mPlayVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is read from the list at click time through the captured
                        // position, not from the local str.
                        String url = list.get(position).getString("picture");
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.multiImageView.setVisibility(View.GONE);
                holder.mVideoCover.setVisibility(View.GONE);
                holder.mPlayVideo.setVisibility(View.GONE);
            }
        } else if (dyType == 2) {
            holder.mVideoCover.setVisibility(View.GONE);
            holder.mPlayVideo.setVisibility(View.GONE);
            // For dyType 2, "picture" is split on commas, so "a.jpg,b.jpg" gives two grid images;
            // a new NineAdapter is set on each bind.
            if (!TextUtils.isEmpty(object.getString("picture"))) {
                holder.multiImageView.setVisibility(View.VISIBLE);
                holder.multiImageView.setAdapter(new NineAdapter());
                holder.multiImageView.setImagesData(Arrays.asList(object.getString("picture").split(",")));
            } else {
                holder.multiImageView.setVisibility(View.GONE);
            }
            // The grid carries the row position as its tag, as itemLinear does below.
            holder.multiImageView.setTag(position);
        } else {
            holder.mVideoCover.setVisibility(View.GONE);
            holder.mPlayVideo.setVisibility(View.GONE);
            holder.multiImageView.setVisibility(View.GONE);
        }

        String messageJson = object.getString("content");
        holder.moreTextView.setContent(messageJson);
        // The topic name is shown as "#name#", and tapping that tag passes the view and position
        // to the listener.
        holder.moreTextView.setTagText("#" + object.getString("rtName") + "#");
        holder.moreTextView.setTagColor(R.color.color_64CCE0);
        holder.itemLinear.setTag(position);
        holder.mCircleName.setText(object.getString("cirName"));
        holder.mTime.setText(object.getString("dyTime"));
        holder.moreTextView.setBiaoqianClickListener(new ViewClickListener() {
            @Override
            public void onItemClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        // Only when the flag is set is the delete control made visible and wired to the listener.
        if (isShowDelete) {
            holder.mDeleteLinear.setVisibility(View.VISIBLE);
            holder.mDeleteLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
        }

        // The step, like and whole-item handlers call the listener without a null check, so one
        // must be set before these are tapped.
        holder.mStepImgLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        holder.mFollowImgLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        holder.itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        // The avatar, circle name and comment handlers check for a listener, so a tap does nothing
        // when none is set.
        holder.mHeadCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        holder.mCircleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        holder.mCommentLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return view;
    }

    /**
     * Extends RecyclerView.ViewHolder, but this adapter only uses it as a tag object that holds a
     * row's view references.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public LinearLayout itemLinear, mDeleteLinear, mFollowImgLinear, mStepImgLinear, mCommentLinear;
        public TextView mStep, mfabulous, mName, mCircleName, mTime, mComment;
        public QFolderTextView moreTextView;
        public CircleImageView mHeadCover;
        private ImageView mIconRelation;
        public ImageView mStepImg, mFollowImg;
        public ImageView mVideoCover, mPlayVideo;
        private ImageView play;
        public NineGridImageView multiImageView;

        public Holder(View view) {
            super(view);
            itemLinear = view.findViewById(R.id.item_linear);
            mHeadCover = view.findViewById(R.id.head_cover);
            mName = view.findViewById(R.id.user_name);
            moreTextView = view.findViewById(R.id.more_message);
            multiImageView = view.findViewById(R.id.image);
            mCircleName = view.findViewById(R.id.circle_name);
            mTime = view.findViewById(R.id.content_time);
            mStep = view.findViewById(R.id.step);
            mComment = view.findViewById(R.id.comment);
            mfabulous = view.findViewById(R.id.fabulous);
            mDeleteLinear = view.findViewById(R.id.delete_linear);
            mStepImg = view.findViewById(R.id.step_img);
            mFollowImg = view.findViewById(R.id.fabulous_img);
            mVideoCover = view.findViewById(R.id.play_video_cover);
            mFollowImgLinear = view.findViewById(R.id.fabulous_img_linear);
            mStepImgLinear = view.findViewById(R.id.step_linear);
            mPlayVideo = view.findViewById(R.id.play_video_cover);
            mCommentLinear = view.findViewById(R.id.comment_linear);
            mIconRelation = view.findViewById(R.id.icon_relation);
            play = view.findViewById(R.id.btn_play_small);
        }
    }
}
