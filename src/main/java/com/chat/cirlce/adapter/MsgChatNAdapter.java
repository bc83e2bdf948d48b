/*
 * Renders a chat message list in which each message's view type, and so its bubble layout, is
 * picked from its body type and from whether its sender id equals the uid stored in SharePUtils.
 * For each row, convert fills the time divider and avatar plus the body-specific content, then the
 * send progress and failure markers, then registers the child views whose clicks the adapter
 * reports. Whether a row shows the time divider depends on the message before it in the adapter's
 * data, so rows are bound against the list's current order. Share cards are location-type messages
 * whose text comes from custom message attributes rather than from the location body.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.BigImageActivity;
import com.chat.cirlce.util.DateUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.UidHeadUtils;
import com.chat.cirlce.view.RoundImageView;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.List;

public class MsgChatNAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    /**
     * View types come in pairs: the odd value is for a message the current user sent and the
     * following even value is for the same kind received; the constructor ties each type to the
     * layout with the matching suffix.
     */
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_SEND_VIDEO = 5;
    private static final int TYPE_RECEIVE_VIDEO = 6;
    private static final int TYPE_SEND_FILE = 7;
    private static final int TYPE_RECEIVE_FILE = 8;
    private static final int TYPE_SEND_AUDIO = 9;
    private static final int TYPE_RECEIVE_AUDIO = 10;
    private static final int TYPE_SEND_SHARE = 11;
    private static final int TYPE_RECEIVE_SHARE = 12;

    /**
     * Layouts registered per view type; every one is expected to contain the time label and avatar
     * views that setContent looks up on each row.
     */
    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int SEND_IMAGE = R.layout.item_image_send;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int SEND_VIDEO = R.layout.item_video_send;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int SEND_FILE = R.layout.item_file_send;
    private static final int RECEIVE_FILE = R.layout.item_file_receive;
    private static final int SEND_AUDIO = R.layout.item_audio_send;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;
    private static final int SEND_SHARE = R.layout.item_share_send;
    private static final int RECEIVE_SHARE = R.layout.item_share_receive;


    public MsgChatNAdapter(Context context, List<EMMessage> data) {
        super(data);
        // The delegate decides each row's type; sent versus received compares getFrom with the
        // saved uid, so a message changes sides if the stored uid changes. Body types other than
        // the six handled fall through to 0.
        setMultiTypeDelegate(new MultiTypeDelegate<EMMessage>() {
            @Override
            protected int getItemType(EMMessage item) {
                System.out.println(item.ext().get("uid"));
                boolean isSend = item.getFrom().equals(SharePUtils.getInstance().getString("uid"));
                if (EMMessage.Type.TXT == item.getType()) {
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                }
                if (EMMessage.Type.LOCATION == item.getType()) {
                    // Location messages are drawn as share cards, not as maps.
                    return isSend ? TYPE_SEND_SHARE : TYPE_RECEIVE_SHARE;
                }
                if (EMMessage.Type.IMAGE == item.getType()) {
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                }
                if (EMMessage.Type.VIDEO == item.getType()) {
                    return isSend ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;

                }
                if (EMMessage.Type.FILE == item.getType()) {
                    return isSend ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                }
                if (EMMessage.Type.VOICE == item.getType()) {
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;

                }
                return 0;
            }
        });
        // Registers a layout for each of the twelve types; each registration is keyed by type, so
        // their order does not matter.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_RECEIVE_SHARE, RECEIVE_SHARE)
                .registerItemType(TYPE_SEND_SHARE, SEND_SHARE)
        ;
    }

    /**
     * Binding order is content, then status markers, then child click registration; each step
     * reads the message on its own.
     */
    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);
    }

    /**
     * Progress and failure markers are only touched for messages the current user sent. INPROGRESS
     * shows the spinner, FAIL shows the failure icon and SUCCESS hides both; any other status
     * leaves both as this holder last had them. Location bodies match neither branch and are not
     * handled.
     */
    private void setStatus(BaseViewHolder helper, EMMessage item) {
        EMMessageBody body = item.getBody();

        if (body instanceof EMTextMessageBody || body instanceof EMVoiceMessageBody
                || body instanceof EMVideoMessageBody || body instanceof EMFileMessageBody) {
            EMMessage.Status status = item.status();

            if (item.getFrom().equals(SharePUtils.getInstance().getString("uid"))) {
                if (status == EMMessage.Status.INPROGRESS) {
                    helper.setVisible(R.id.chat_item_progress, true)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (status == EMMessage.Status.FAIL) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                } else if (status == EMMessage.Status.SUCCESS) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        } else if (body instanceof EMImageMessageBody) {
            // Image bodies go through the same sender check and status mapping as the other media.
            if (item.getFrom().equals(SharePUtils.getInstance().getString("uid"))) {
                EMMessage.Status status = item.status();
                if (status == EMMessage.Status.INPROGRESS) {
                    helper.setVisible(R.id.chat_item_progress, true)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (status == EMMessage.Status.FAIL) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                } else if (status == EMMessage.Status.SUCCESS) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        }
    }

    private void setContent(BaseViewHolder helper, final EMMessage item) {
        int position = helper.getLayoutPosition();
        TextView tvTime = helper.getView(R.id.item_tv_time);
        // A time label appears on the first row and on any row more than 20 minutes (20 * 60 *
        // 1000 = 1,200,000 ms) after the previous message in the data list. The holder's layout
        // position is used directly as the index of that previous message.
        if (position == 0) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(DateUtils.getLsatTime(item.getMsgTime()));
        } else {
            EMMessage msg = getData().get(position - 1);
            long time = item.getMsgTime() - msg.getMsgTime();
            // For example, messages at 10:00 and 10:25 differ by 1,500,000 ms, so the second shows
            // a label; 10:00 and 10:15 differ by 900,000 ms, so it is hidden.
            if (time > 20 * 60 * 1000) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtils.getLsatTime(item.getMsgTime()));
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
        RoundImageView headview = helper.getView(R.id.chat_item_header);
        // If UidHeadUtils has no entry for the message's ext uid, the avatar URL comes from the
        // message's head attribute. A missing attribute throws HyphenateException, which is
        // logged, and no image is loaded.
        if (TextUtils.isEmpty(UidHeadUtils.getInstance().getString(String.valueOf(item.ext().get("uid"))))) {
            try {
                String head = item.getStringAttribute("head");
                GlideLoaderUtil.LoadCircleImage(mContext, head, headview);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        } else {
            // Otherwise one fixed sender id gets the bundled customer drawable, and every other
            // sender gets the URL stored under their from id.
            if (item.getFrom().equals("4477172")) {
                Glide.with(mContext).load(R.drawable.customer).into(headview);
            } else {
                GlideLoaderUtil.LoadCircleImage(mContext, UidHeadUtils.getInstance().getString(String.valueOf(item.getFrom())), headview);
            }
        }
        if (item.getType().equals(EMMessage.Type.TXT)) {
            //                     text
            helper.setText(R.id.chat_item_content_text, ((EMTextMessageBody) item.getBody()).getMessage());
        } else if (item.getType().equals(EMMessage.Type.LOCATION)) {

            // A share card reads shareType, shareName and shareId from the message attributes, and
            // shareImg when the sender set one. If any of the others is missing, the catch skips the
            // rest and the card is cleared to an empty title and text with the app logo.
            try {
                int sType = item.getIntAttribute("shareType");
                String title = item.getStringAttribute("shareName");
                item.getStringAttribute("shareId");
                String shareImg = (String) item.ext().get("shareImg");
                // The title puts the label for shareType after a fixed prefix. The body text for
                // types 1, 2 and 4 embeds shareName, while type 3 uses fixed text.
                helper.setText(R.id.chat_shrea_title, "我邀请你加入" + getShareTypeStr(sType));
                helper.setText(R.id.chat_shrea_content, getShareTypeStr(sType, title));
                ImageView img = helper.getView(R.id.chat_shrea_img);
                if (TextUtils.isEmpty(shareImg)) {
                    img.setImageResource(R.mipmap.logo);
                } else {
                    GlideLoaderUtil.LoadImage(mContext, shareImg, img);
                }
            } catch (Exception e) {
                helper.setText(R.id.chat_shrea_title, "");
                helper.setText(R.id.chat_shrea_content, "");
                ImageView img = helper.getView(R.id.chat_shrea_img);
                img.setImageResource(R.mipmap.logo);
            }

        } else if (item.getType().equals(EMMessage.Type.IMAGE)) {
            //                     image
            final EMImageMessageBody body = (EMImageMessageBody) item.getBody();
            ImageView bivPic = helper.getView(R.id.bivPic);
            // The local file is used when its path is set and the file still exists; otherwise the
            // thumbnail URL is used. The click handler repeats the same choice, so the full-screen
            // view opens what the bubble shows.
            if (!TextUtils.isEmpty(body.getLocalUrl())) {
                if (new File(body.getLocalUrl()).exists()) {
                    GlideLoaderUtil.LoadImage(mContext, body.getLocalUrl(), bivPic);
                } else {
                    GlideLoaderUtil.LoadImage(mContext, body.getThumbnailUrl(), bivPic);
                }
            } else {
                GlideLoaderUtil.LoadImage(mContext, body.getThumbnailUrl(), bivPic);
            }
            bivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EMImageMessageBody body = (EMImageMessageBody) item.getBody();
                    String imgData = "";
                    if (!TextUtils.isEmpty(body.getLocalUrl())) {
                        if (new File(body.getLocalUrl()).exists()) {
                            imgData = body.getLocalUrl();
                        } else {
                            imgData = body.getThumbnailUrl();
                        }
                    } else {
                        imgData = body.getThumbnailUrl();
                    }
                    // BigImageActivity receives the single chosen path as imgData, with position
                    // 0.
                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    intent.putExtra("imgData", imgData);
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
            });

        } else if (item.getType().equals(EMMessage.Type.VIDEO)) {
            //                     video
            EMVideoMessageBody body = (EMVideoMessageBody) item.getBody();
            // The video preview uses the thumbnail URL when it is set, and the local path
            // otherwise.
            if (!TextUtils.isEmpty(body.getThumbnailUrl())) {
                GlideLoaderUtil.LoadImage(mContext, body.getThumbnailUrl(), helper.getView(R.id.bivPic));
            } else {
                if (new File(body.getLocalUrl()).exists()) {
                    GlideLoaderUtil.LoadImage(mContext, body.getLocalUrl(), helper.getView(R.id.bivPic));
                } else {
                    GlideLoaderUtil.LoadImage(mContext, body.getLocalUrl(), helper.getView(R.id.bivPic));
                }
            }
        } else if (item.getType().equals(EMMessage.Type.FILE)) {
            //                     file
            EMFileMessageBody body = (EMFileMessageBody) item.getBody();
        } else if (item.getType().equals(EMMessage.Type.VOICE)) {

            //                     audio
            helper.setText(R.id.tvDuration, ((EMVoiceMessageBody) item.getBody()).getLength() + "\"");
        }
    }


    /**
     * Builds the card body for share types 1 to 4, inserting name for types 1, 2 and 4. Any other
     * type gives an empty string, so the card text is blank.
     */
    private String getShareTypeStr(int sType, String name) {
        String str = "";
        switch (sType) {
            case 1:
                str = "探索新世界，我和我的朋友在" + name + "圈子，等你加入！";
                break;
            case 2:
                str = "我发现了一个超有梗的话题#【" + name + "】，等你来皮！";
                break;
            case 3:
                str = "我在布孤岛上发现了为你量身定做的悬赏！快来参与吧！";
                break;
            case 4:
                str = "声声入耳，动人心~ 用声音创造最美好的相遇！ 我在【" + name + "】发现了不一样的世界，等你一起来！";
                break;
        }
        return str;
    }

    /**
     * Registers child views whose taps BaseQuickAdapter forwards to its item-child click listener:
     * the audio bar for voice messages and the card for share messages. Other bodies register
     * nothing here; image taps are handled directly in setContent.
     */
    private void setOnClick(BaseViewHolder helper, final EMMessage item) {
        EMMessageBody body = item.getBody();
        if (body instanceof EMVoiceMessageBody) {
            helper.addOnClickListener(R.id.rlAudio);
        } else if (body instanceof EMLocationMessageBody) {
            helper.addOnClickListener(R.id.chat_shrea);
        }
    }

    /**
     * Short label for the share type, used in the card title. Unknown types give an empty label,
     * which leaves only the fixed prefix.
     */
    private String getShareTypeStr(int sType) {
        String str = "";
        switch (sType) {
            case 1:
                str = "圈子";
                break;
            case 2:
                str = "话题";
                break;
            case 3:
                str = "悬赏";
                break;
            case 4:
                str = "语音房";
                break;
        }
        return str;
    }
}
