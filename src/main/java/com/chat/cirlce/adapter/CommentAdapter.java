/*
 * Feeds a ListView-style widget with comment rows built from a list of JSON objects. getView
 * reuses a recycled row when one is passed in, looks up its views, and parses the nested userData
 * JSON string for avatar and nickname. It then fills content, time and reply count. Tapping the
 * reply count forwards the row position to the listener from setOnItemViewListener, which must be
 * set before any reply count is tapped, since the click calls it directly.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {


    private Context context;
    private List<JSONObject> list;
    private OnItemViewListener listener;

    public CommentAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemViewListener(OnItemViewListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so rows are told apart only by position, as
        // the click callback shows.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root skips the parent's layout params; a recycled convertView
            // skips inflation but still repeats every findViewById below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        }


        TextView mReplyCount = convertView.findViewById(R.id.replay_count);
        RoundImageView mHeadCover = convertView.findViewById(R.id.head_cover);
        TextView mUserName = convertView.findViewById(R.id.user_name);
        TextView mContent = convertView.findViewById(R.id.content);
        TextView mCommentTime = convertView.findViewById(R.id.comment_time);

        JSONObject object = list.get(position);
        // userData arrives as a JSON string inside the comment object, so it is parsed into its
        // own object before headportrait and nickname are read.
        JSONObject userObject = JSON.parseObject(object.getString("userData"));

        GlideLoaderUtil.LoadImage(context, userObject.getString("headportrait"), mHeadCover);
        mUserName.setText(userObject.getString("nickname"));
        mContent.setText(object.getString("content"));
        mCommentTime.setText(object.getString("comTime"));


        // For a replyNumber of 3 the label reads "3 回复".
        mReplyCount.setText(object.getString("replyNumber") + " 回复");

        // A new listener is set on each bind, replacing the one from the row's earlier position so
        // the callback receives the current position.
        mReplyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, v);
            }
        });


        return convertView;
    }
}
