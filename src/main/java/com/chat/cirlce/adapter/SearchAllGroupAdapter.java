/*
 * Each group row reads groupName and the members array through JsonUtils, then shows the member
 * count and the first member's avatar. The row's JSON object is stored as the view tag. The click
 * handler reads that tag back to build the MsgChatNActivity intent, so a reused row always opens
 * the group it currently shows.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.msgs.MsgChatNActivity;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

/**
 * ListView adapter for group-chat search results; tapping a row opens that group's chat.
 */
public class SearchAllGroupAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> list;

    public SearchAllGroupAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated only when no reused row is offered.
            view = LayoutInflater.from(context).inflate(R.layout.item_search_all_group, null);
        }

        JSONObject item = list.get(i);

        RoundImageView iv_head_img = view.findViewById(R.id.iv_head_img);
        TextView tv_group_name = view.findViewById(R.id.tv_group_name);
        TextView tv_member_count = view.findViewById(R.id.tv_member_count);

        // members drives both the count and the avatar. Example: three members show "3人" and the
        // first member's headportrait.
        List<JSONObject> members = JsonUtils.getListFromFastJson(item, "members");
        tv_group_name.setText(item.getString("groupName"));
        tv_member_count.setText(members.size() + "人");
        // The group shows its first member's avatar; a group without members shows none.
        if (members.size() > 0) {
            GlideLoaderUtil.LoadImage(context, members.get(0).getString("headportrait"), iv_head_img);
        } else {
            // Clearing the image stops a reused row from showing an avatar left over from another
            // group.
            iv_head_img.setImageDrawable(null);
        }

        // The item is kept as the view tag so the click opens the group this reused view shows now.
        view.setTag(item);
        // The lambda is replaced on each bind, but it reads only from v, so it depends only on the
        // tag set above.
        view.setOnClickListener(v -> {
            JSONObject group = (JSONObject) v.getTag();
            Intent intent = new Intent(context, MsgChatNActivity.class);
            intent.putExtra("title", group.getString("groupName"));
            // The groupId is passed on as the conversation id, along with the group name as the
            // title and isGroup set to true.
            intent.putExtra("conversationId", group.getString("groupId"));
            intent.putExtra("isGroup", true);
            context.startActivity(intent);
        });

        return view;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
