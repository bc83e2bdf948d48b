/*
 * Binds friend records (fastjson JSONObjects) to rows that show an avatar, a display name, status
 * text, a relation badge and a heart icon for intimacy. getView reads every field on each call and
 * looks the views up again without a holder, so every view state has to be set on every bind, or a
 * recycled row would keep an earlier friend's state. Tapping the avatar opens the friend's
 * profile. The upgrade icon appears only at full intimacy, and its record's "upgrade" value
 * decides whether a tap goes to the OnNewClickListener or to a customer-service dialog.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.OtherUserInfoActivity;
import com.chat.cirlce.interfacelistener.DialogListener;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.util.DialogUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

/**
 * 我的好友列表
 */
public class MyFirendAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> datas;
    /**
     * Optional. When it is null, tapping the upgrade icon of an upgradable friend does nothing.
     */
    private OnNewClickListener listener;

    public void setOnNewClickListener(OnNewClickListener listener) {
        this.listener = listener;
    }

    public MyFirendAdapter(Context context, List<JSONObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view instead of a crash.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are addressed by position only, so getItem and getItemId return fixed placeholders.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        JSONObject data = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_friend_list, null);
        }

        CircleImageView mImageView = (CircleImageView) convertView.findViewById(R.id.iv_user_head);
        TextView nick = (TextView) convertView.findViewById(R.id.tv_nick_name);
        TextView status = (TextView) convertView.findViewById(R.id.tv_status);
        //喜爱图片
        ImageView love = (ImageView) convertView.findViewById(R.id.iv_love);
        //等级图片
        ImageView img_level = (ImageView) convertView.findViewById(R.id.img_relation);

        ImageView new_img = (ImageView) convertView.findViewById(R.id.iv_is_new);

        int intimacy = data.getIntValue("intimacy");

        status.setText(data.getString("status"));

        // A non-empty remark replaces the nickname. A null or empty remark falls back to
        // "nickname".
        if (data.getString("remarks") != null && !data.getString("remarks").equals("")) {//备注
            nick.setText(data.getString("remarks"));
        } else {
            nick.setText(data.getString("nickname"));
        }

        GlideLoaderUtil.LoadCircleImage(context,data.getString("headportrait"),mImageView);

        int relation = data.getIntValue("relation");//1是海友2是陌友,3是智友
        String upgrade = data.getString("upgrade");//1是可以升级，2是不可以升级
        // Every branch sets visibility, so a recycled row never keeps a previous friend's badge.
        // Any other relation, including a missing one that getIntValue reads as 0, hides the
        // badge.
        if (relation == 1) {
            img_level.setImageResource(R.mipmap.icon_hy);
            img_level.setVisibility(View.VISIBLE);
        } else if (relation == 2) {
            img_level.setImageResource(R.mipmap.icon_my);
            img_level.setVisibility(View.VISIBLE);
        } else if (relation == 3) {
            img_level.setImageResource(R.mipmap.icon_zy);
            img_level.setVisibility(View.VISIBLE);
        } else {
            img_level.setVisibility(View.GONE);
        }

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherUserInfoActivity.class);
                // The profile screen receives the friend's "uid" under the extra "key_id".
                intent.putExtra("key_id", data.getString("uid"));
                context.startActivity(intent);
            }
        });

        new_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "1" passes the tap and the row position to the listener, "2" opens a dialog, and
                // any other value is ignored.
                if (upgrade.equals("1") && listener != null) {
                    listener.onNewClick(v, position);
                } else if (upgrade.equals("2")) {
                    DialogUtils.showDialog(context, "返回", "升级", "联系客服小圈 申请升级为挚友",
                            new DialogListener() {

                                @Override
                                public void positiveClick() {
                                    // Confirming opens a one-to-one chat screen (isGroup false)
                                    // with a fixed conversation id and a consultation title.
                                    Intent intent = new Intent(context, MsgChatNActivity.class);
                                    intent.putExtra("title", "在线咨询");
                                    intent.putExtra("conversationId", "4477172");
                                    intent.putExtra("isGroup", false);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void neageiveClick() {

                                }

                                @Override
                                public void positiveClick(String content) {

                                }
                            });

                }
            }
        });

        // Hidden first so that a recycled row that showed intimacy 100 does not keep the icon.
        new_img.setVisibility(View.GONE);
        // The buckets are 0, 1–25, 26–75 and 76–100. For example, intimacy 40 takes the
        // icon_love_75 branch. Only exactly 100 also reveals the upgrade icon. Values below 0 or
        // above 100 match no branch and leave the heart image as it was.
        if (intimacy == 0) {
            love.setImageResource(R.mipmap.icon_love_0);
        } else if (intimacy > 0 && intimacy <= 25) {
            love.setImageResource(R.mipmap.icon_love_25);
        } else if (intimacy > 25 && intimacy <= 75) {
            love.setImageResource(R.mipmap.icon_love_75);
        } else if (intimacy > 75 && intimacy < 100) {
            love.setImageResource(R.mipmap.icon_love);
        } else if (intimacy == 100) {
            love.setImageResource(R.mipmap.icon_love);
            new_img.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * The screen implements this to handle an upgrade request. The position is an index into the
     * list given to the constructor.
     */
    public interface OnNewClickListener {
        public void onNewClick(View view, int position);
    }
}
