package com.chat.cirlce.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.util.DateUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.util.UidNameUtils;
import com.chat.cirlce.view.CircleImageView;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.util.List;

/**
 * ListView adapter for the chat conversation list. It keeps no holder, so every view is looked up
 * again on each getView call.
 */
public class ConversationAdapter extends BaseAdapter {
    private Context context;
    private List<EMConversation> conversations;

    public ConversationAdapter(Context context, List<EMConversation> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return conversations == null ? 0 : conversations.size();
    }

    /**
     * getItem and getItemId return no data, so callers must index the conversation list by
     * position themselves.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        if (itemView == null) {
            // Inflating with a null parent means the root layout params of the item layout are not
            // applied.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_list_msg, null);
        }

        CircleImageView ivHeadImg = ((CircleImageView) (itemView.findViewById(R.id.iv_head_img)));
        TextView tvUsername = ((TextView) (itemView.findViewById(R.id.tv_name)));
        TextView tvLastTime = ((TextView) (itemView.findViewById(R.id.tv_last_time)));
        TextView tvLastMsg = ((TextView) (itemView.findViewById(R.id.tv_last_msg)));
        TextView tvNotReadCount = ((TextView) (itemView.findViewById(R.id.tv_not_read_count)));
        TextView mNotDot = (TextView) itemView.findViewById(R.id.tv_not_dot);
        EMConversation conversation = conversations.get(position);

        EMMessage lastMessage = conversation.getLastMessage();
        Log.e(":message", lastMessage + "===");
        int not_read_msg_count = conversation.getUnreadMsgCount();
        // Both flags are plain substring tests on the ext field. Any ext text that contains
        // "is_slience" or "is_top" sets them.
        boolean isSilence = conversation.getExtField().contains("is_slience");
        boolean isTop = conversation.getExtField().contains("is_top");
        // The dot is reset first because a recycled row may still show it from a silenced
        // conversation. Only the silenced-with-unread branch turns it back on.
        mNotDot.setVisibility(View.GONE);
        if (isTop) {
            itemView.setBackgroundColor(Color.parseColor("#fcfcfc"));
        } else {
            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (conversation.getType() == EMConversation.EMConversationType.Chat) {
            // This one conversation id uses a bundled drawable instead of the avatar looked up by
            // id.
            if (conversation.conversationId().equals("4477172")) {
                Glide.with(context).load(R.drawable.customer).into(ivHeadImg);
            } else {
                GlideLoaderUtil.LoadCircleImage(context, UidHeadUtils.getInstance().getString(conversation.conversationId()), ivHeadImg);
            }

            tvUsername.setText(UidNameUtils.getInstance().getString(conversation.conversationId()));
            if (lastMessage != null) {
                tvLastTime.setText(DateUtils.getLsatTime(lastMessage.getMsgTime()));
            }
            tvLastMsg.setText(getMsgTypeString(lastMessage));

            // Unread rows show either a bare dot, when silenced, or the numeric count. For
            // example, 3 unread messages in a non-silenced conversation display "3". Zero unread
            // hides the count.
            if (not_read_msg_count > 0) {
                if (isSilence) {
                    mNotDot.setVisibility(View.VISIBLE);
                    tvNotReadCount.setVisibility(View.GONE);
                } else {
                    tvNotReadCount.setVisibility(View.VISIBLE);
                    tvNotReadCount.setText(not_read_msg_count + "");
                }
            } else {
                tvNotReadCount.setVisibility(View.GONE);
            }
        } else if (conversation.getType() == EMConversation.EMConversationType.GroupChat || conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            // For groups and chat rooms the stored head value is a comma-separated list of image
            // URLs, combined into one grid avatar. For example, "a.png,b.png,c.png" gives three
            // tiles.
            String str = UidHeadUtils.getInstance().getString(conversation.conversationId());
            String[] urls = str.split(",");
            String name = UidNameUtils.getInstance().getString(conversation.conversationId());
            CombineBitmap.init(context)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(20)
                    .setUrls(urls)
                    .setImageView(ivHeadImg)
                    .setGapColor(context.getResources().getColor(R.color.gray_li))
                    .build();
            tvUsername.setText(name);
            if (lastMessage != null) {
                tvLastTime.setText(DateUtils.getLsatTime(lastMessage.getMsgTime()));
            }
            tvLastMsg.setText(getMsgTypeString(lastMessage));

            if (not_read_msg_count > 0) {
                if (isSilence) {
                    mNotDot.setVisibility(View.VISIBLE);
                    tvNotReadCount.setVisibility(View.GONE);
                } else {
                    tvNotReadCount.setVisibility(View.VISIBLE);
                    tvNotReadCount.setText(not_read_msg_count + "");
                }
            } else {
                tvNotReadCount.setVisibility(View.GONE);
            }
        }

        return itemView;
    }

    /**
     * Builds the one-line preview. Text bodies show their message, known media types show a
     * bracketed label, and any other body type gets the last label.
     */
    private String getMsgTypeString(EMMessage last_msg) {
        // A conversation without messages has no last message
        if (last_msg == null) {
            return "";
        }
        EMMessageBody messageBody = last_msg.getBody();
        if (messageBody instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) messageBody).getMessage();
        } else if (messageBody instanceof EMImageMessageBody) {
            return "[图片]";
        } else if (messageBody instanceof EMVideoMessageBody) {
            return "[视频]";
        } else if (messageBody instanceof EMVoiceMessageBody) {
            return "[语音]";
        } else if (messageBody instanceof EMLocationMessageBody) {
            return "[分享]";
        } else {
            return "[未知]";
        }
    }
}
