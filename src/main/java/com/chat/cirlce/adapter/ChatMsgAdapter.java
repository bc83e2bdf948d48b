/*
 * Renders a chat history of Hyphenate EMMessage objects. A text message goes on the right when its
 * "uid" extension equals the uid stored through SharePUtils, and on the left otherwise. Each text
 * row gets an avatar, the message text and a formatted time, while every other message type
 * becomes a blank View. A new view is inflated on every call, since convertView is never reused.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.util.DateUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.view.RoundImageView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {

    private List<EMMessage> messages;
    private Context context;

    public ChatMsgAdapter(Context context, List<EMMessage> list) {
        this.context = context;
        this.messages = list;
    }

    @Override
    public int getCount() {
        // A null message list shows no rows instead of failing.
        return messages == null ? 0 : messages.size();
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
        View view = null;
        EMMessage msg = messages.get(position);
        // Only text messages get content. For any other type, getView returns an empty view.
        if (EMMessage.Type.TXT == msg.getType()) {
            // Every text message needs a "uid" ext entry, because equals is called on it directly.
            // A match with the locally stored uid marks the message as the user's own.
            if (msg.ext().get("uid").equals(SharePUtils.getInstance().getString("uid"))) {
                view = LayoutInflater.from(context).inflate(R.layout.item_msg_chat_right, null);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_msg_chat_left, null);
            }

            RoundImageView head = view.findViewById(R.id.iv_user_head);
            TextView tv_msg_content = view.findViewById(R.id.tv_msg_content);
            TextView tv_msg_time = view.findViewById(R.id.tv_msg_time);
            // One fixed uid gets the bundled R.drawable.customer image. Any other sender's avatar
            // address is looked up by uid in UidHeadUtils and loaded through GlideLoaderUtil.
            if (msg.ext().get("uid").equals("4477172")) {
                Glide.with(context).load(R.drawable.customer).into(head);
            } else {
                GlideLoaderUtil.LoadImage(context, UidHeadUtils.getInstance().getString(String.valueOf(msg.ext().get("uid"))), head);
            }
            tv_msg_content.setText(((EMTextMessageBody) msg.getBody()).getMessage());
            // The time label is built from the message's own timestamp by DateUtils.getLsatTime.
            tv_msg_time.setText(DateUtils.getLsatTime(msg.getMsgTime()));
        } else {
            view = new View(context);
        }
        return view;
    }
}
