/*
 * Shows comment rows in a ListView, built from fastjson objects that each carry their author as a
 * nested userData JSON string. The reply-count text and the delete area both report taps to one
 * OnItemViewListener with the position and the tapped view, so the receiver tells them apart by
 * the view. The delete area is shown only on comments whose uid equals the uid stored in
 * SharePUtils. setOnItemViewListener needs to be called before either of them is tapped.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.OnItemViewListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class SecondCommentAdapter extends BaseAdapter {

    private Context context;

    private List<JSONObject> list;
    private OnItemViewListener listener;

    public SecondCommentAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemViewListener(OnItemViewListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_second_comment, null);
        }

        TextView mText = view.findViewById(R.id.dialog_replay_count);
        RoundImageView mRoundImageView = view.findViewById(R.id.dialog_head_cover);
        TextView mUserName = view.findViewById(R.id.dialog_user_name);
        TextView mContent = view.findViewById(R.id.dialog_content);
        TextView mTime = view.findViewById(R.id.dialog_comment_time);
        JSONObject jsonObject = list.get(position);
        // Author details arrive as a JSON string inside the row and are parsed on every bind.
        JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("userData"));
        GlideLoaderUtil.LoadImage(context, jsonObject2.getString("headportrait"), mRoundImageView);
        mUserName.setText(jsonObject2.getString("nickname"));
        mContent.setText(jsonObject.getString("content"));
        mTime.setText(jsonObject.getString("comTime"));
        // The reply count is joined to its suffix as text, so a missing replyNumber prints null.
        mText.setText(jsonObject.getString("replyNumber") + "回复");

        // Both click listeners are set again on each bind so the position they capture matches the
        // row now shown.
        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, v);
            }
        });

        LinearLayout deleteLinear = view.findViewById(R.id.delete_linear);
        // The comment's uid has to be present, because equals is called on it. It is compared with
        // the stored uid of the current user, so only that user's own comments show the delete
        // area.
        if (jsonObject.getString("uid").equals(SharePUtils.getInstance().getString("uid"))) {
            deleteLinear.setVisibility(View.VISIBLE);
        } else {
            deleteLinear.setVisibility(View.GONE);
        }
        // Makes the same listener call as the reply count; the receiver checks v to see that a
        // delete was requested.
        deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, v);
            }
        });

        return view;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
