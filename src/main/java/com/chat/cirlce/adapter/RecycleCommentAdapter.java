/*
 * Binds comments to a RecyclerView with avatar, nickname, content, comTime and reply count.
 * Whether delete can appear at all is fixed once from the construction context. On each row it is
 * then shown only when the comment's uid matches the uid stored in SharePUtils. Taps on the
 * avatar, reply count and delete area all go to one OnItemViewListener with the position and the
 * tapped view.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

/**
 * 评论列表（RecyclerView）：头像、昵称、内容、时间和回复数。头像、回复数和删除都把行号和被点的view
 * 交给listener，页面按view的id区分
 */
public class RecycleCommentAdapter extends RecyclerView.Adapter<RecycleCommentAdapter.CommentHolder> {
    private Context context;
    private List<JSONObject> list;
    private OnItemViewListener listener;
    /**
     * Only the dynamic detail screen deletes comments, so only there does the delete button appear.
     */
    private boolean canDelete;

    public RecycleCommentAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
        // Checked once here, so every row of this adapter follows the same answer for its whole
        // life.
        canDelete = context instanceof CircleDynamicDetailActivity;
    }

    /**
     * Can be set after binding, because the shared click handler reads the field at tap time.
     */
    public void setOnItemViewListener(OnItemViewListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params, while leaving the RecyclerView to add it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycle_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, final int position) {
        JSONObject object = list.get(position);
        // userData arrives as a nested object or JSON string; it supplies the avatar and nickname.
        JSONObject userData = JSON.parseObject(object.getString("userData"));
        // A null parse result clears avatar and name so a reused holder drops the previous author.
        if (userData != null) {
            GlideLoaderUtil.LoadImage(context, userData.getString("headportrait"), holder.mHeadCover);
            holder.mUserName.setText(userData.getString("nickname"));
        } else {
            holder.mHeadCover.setImageDrawable(null);
            holder.mUserName.setText("");
        }
        holder.mContent.setText(object.getString("content"));
        holder.mCommentTime.setText(object.getString("comTime"));
        // getIntValue turns a missing replyNumber into 0, so the label reads "0 回复" and not "null
        // 回复".
        holder.mReplyCount.setText(object.getIntValue("replyNumber") + " 回复");

        // Delete is offered only on the signed-in user's own comments.
        if (canDelete && SharePUtils.getInstance().getString("uid").equals(object.getString("uid"))) {
            // Set in both branches, because a reused holder may still show the delete area from an
            // earlier row. GONE also removes its space.
            holder.mDeleteLinear.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteLinear.setVisibility(View.GONE);
        }

        // One listener object per bind is shared by the three tappable views and replaces those
        // left from the holder's last row.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the position first and the tapped view second.
                    listener.onItemClick(position, v);
                }
            }
        };
        holder.mHeadCover.setOnClickListener(clickListener);
        holder.mReplyCount.setOnClickListener(clickListener);
        holder.mDeleteLinear.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up each view once when the holder is created, so binding does no view lookups.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {
        private RoundImageView mHeadCover;
        private TextView mUserName;
        private TextView mContent;
        private TextView mCommentTime;
        private TextView mReplyCount;
        private LinearLayout mDeleteLinear;

        public CommentHolder(View itemView) {
            super(itemView);
            mHeadCover = itemView.findViewById(R.id.head_cover);
            mUserName = itemView.findViewById(R.id.user_name);
            mContent = itemView.findViewById(R.id.content);
            mCommentTime = itemView.findViewById(R.id.comment_time);
            mReplyCount = itemView.findViewById(R.id.replay_count);
            mDeleteLinear = itemView.findViewById(R.id.delete_linear);
        }
    }
}
