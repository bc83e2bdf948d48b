/*
 * Builds rows for a history of comments, each pairing the comment with the post it was left on.
 * sourceType selects the source: "2" means the nested dynamic JSON string, and any other value
 * means rewardTopic. That one choice decides the text and cover shown and which detail activity a
 * row tap opens, with dyId or rtId passed as key_id. The delete area only hands the view and
 * position to the ListItemViewClickListener from setItemViewListener, so the caller performs the
 * removal.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleDynamicDetailActivity;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class CommentHistoryAdapter extends BaseAdapter {

    /**
     * Held by reference; the adapter only reads it and never adds or removes entries.
     */
    private List<JSONObject> list;
    private Context context;
    private ListItemViewClickListener listener;

    public CommentHistoryAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemViewListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Fixed return values; callers identify rows by position through the listener.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history_comment, null);
        }

        RoundImageView mCommentAvator = convertView.findViewById(R.id.comment_avator);
        TextView mCommentUserName = convertView.findViewById(R.id.comment_user_name);
        TextView mCommentContent = convertView.findViewById(R.id.comment_content);
        TextView mCommentTime = convertView.findViewById(R.id.comment_time);
        RoundImageView mCommentCover = convertView.findViewById(R.id.comment_cover);
        TextView mCommentMessage = convertView.findViewById(R.id.comment_message);
        LinearLayout mLayout = convertView.findViewById(R.id.item_linear);

        // final so the click listeners below can read this row's object.
        final JSONObject object = list.get(position);

        JSONObject userObject = JSON.parseObject(object.getString("userData"));
        // sourceType must be present, since equals is called on it directly; the same test is
        // repeated in the row click handler, so the text shown and the screen opened come from the
        // same source.
        String contentStr = object.getString("sourceType").equals("2")
                ? object.getString("dynamic")
                : object.getString("rewardTopic");
        GlideLoaderUtil.LoadImage(context, userObject.getString("headportrait"), mCommentAvator);
        mCommentUserName.setText(userObject.getString("nickname"));
        mCommentContent.setText(object.getString("content"));
        mCommentTime.setText(object.getString("comTime"));

        // 获取内容
        final JSONObject contentObj = JSON.parseObject(contentStr);
        // contentObj is final because the row click handler later reads dyId or rtId from it.
        mCommentMessage.setText(contentObj.getString("content"));

        // picture holds comma-separated values and only the first is loaded as the cover, e.g.
        // "a.jpg,b.jpg" shows a.jpg; with no picture the cover is GONE, so a recycled row does not
        // keep the previous image.
        if (!TextUtils.isEmpty(contentObj.getString("picture"))) {
            GlideLoaderUtil.LoadImage(context, contentObj.getString("picture").split(",")[0], mCommentCover);
            mCommentCover.setVisibility(View.VISIBLE);
        } else {
            mCommentCover.setVisibility(View.GONE);
        }

        LinearLayout mDeleteLinear = convertView.findViewById(R.id.delete_linear);

        // Delete only reports the tap; the listener must be set before rows are tapped, as it is
        // called without a check.
        mDeleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        // 点击跳转
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "2" source opens the dynamic detail keyed by dyId; every other source opens
                // the reward detail keyed by rtId.
                if (object.getString("sourceType").equals("2")) {
                    context.startActivity(new Intent(context, CircleDynamicDetailActivity.class)
                            .putExtra("key_id", contentObj.getString("dyId"))
                    );
                } else {
                    context.startActivity(new Intent(context, CircleRewardDetailActivity.class)
                            .putExtra("key_id", contentObj.getString("rtId"))
                    );
                }
            }
        });

        return convertView;
    }
}
