/*
 * Fills a ListView of activity on the user's posts from fastjson records, with the type field
 * choosing mention, comment or like rows. Every row shows the other user's avatar and nickname
 * from userData and a preview of the post from dynamic. Only the time field, the action text and
 * its color vary with type.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.SharePUtils;
import com.chat.cirlce.util.StringDesignUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class MsgWithMeAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    private int type = 1;//1艾特我的，2评论，3点赞

    public MsgWithMeAdapter(Context context, List<JSONObject> list, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    /**
     * A new type applies to rows bound after the call; rows already on screen keep their old text
     * until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Row views are inflated once and then reused, but their child views are looked up again
        // on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_with_me, null);
        }
        RoundImageView headView = convertView.findViewById(R.id.iv_user_head);
        TextView nameView = convertView.findViewById(R.id.tv_user_name);
        TextView timeView = convertView.findViewById(R.id.tv_time);
        TextView contentView = convertView.findViewById(R.id.tv_content);
        // The text's original colors are stored in the tag on first bind. Comment and like rows
        // restore them, because a recycled view may have been tinted for a mention.
        if (contentView.getTag() == null) contentView.setTag(contentView.getTextColors());
        ImageView picView = convertView.findViewById(R.id.iv_dynamic_pic);
        TextView dynamicView = convertView.findViewById(R.id.tv_dynamic_content);
        JSONObject object = list.get(i);
        GlideLoaderUtil.LoadCircleImage(context, object.getJSONObject("userData").getString("headportrait"), headView);
        nameView.setText(object.getJSONObject("userData").getString("nickname"));
        // Only the first comma-separated picture is shown: "a.jpg,b.jpg" shows a.jpg, while an
        // empty string splits into one empty entry and hides the image.
        final String[] pictures = object.getJSONObject("dynamic").getString("picture").split(",");
        if (pictures == null || pictures.length == 0 || TextUtils.isEmpty(pictures[0])) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            GlideLoaderUtil.LoadImage(context, pictures[0], picView);
        }
        // A non-empty rtName becomes "#name#" in front of the content and is colored over its own
        // length, so "abc" colors the first 5 characters. An empty rtName gives a zero-length
        // span.
        String sHead = object.getJSONObject("dynamic").getString("rtName");
        if (!TextUtils.isEmpty(sHead)) {
            sHead = "#" + sHead + "#";
        } else {
            sHead = "";
        }
        dynamicView.setText(StringDesignUtil.getSpannableStringBuilder(sHead + object.getJSONObject("dynamic").getString("content"),
                context.getResources().getColor(R.color.color_64cce0), 0, sHead.length()));

        if (type == 1) {
            timeView.setText(object.getString("remTime"));
            contentView.setText("@" + SharePUtils.getInstance().getString("nickname"));
            contentView.setTextColor(context.getResources().getColor(R.color.color_498ef7));
        } else if (type == 2) {
            // A non-empty replyName adds a reply prefix before the comment text.
            String name = TextUtils.isEmpty(object.getString("replyName")) ? "" : "回复" + object.getString("replyName") + "：";
            contentView.setText(name + object.getString("content"));
            contentView.setTextColor((ColorStateList) contentView.getTag());
            timeView.setText(object.getString("comTime"));
        } else {
            // Any type other than 1 or 2 is treated as a like.
            timeView.setText(object.getString("cliTime"));
            contentView.setText("赞了这条动态");
            contentView.setTextColor((ColorStateList) contentView.getTag());
        }
        return convertView;
    }
}
