/*
 * Shows a list of friends built from JSON objects, each row with an avatar, a display name, status
 * text and a relation badge. A non-empty remark replaces the nickname as the shown name. The
 * relation field picks one of three badge icons and hides the badge for any other value. Tapping
 * the avatar opens OtherUserInfoActivity with the row's uid as key_id.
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
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

public class CommonFirendAdapter extends BaseAdapter {

    private List<JSONObject> datas;
    private Context context;

    public CommonFirendAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.datas = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return datas == null ? 0 : datas.size();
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

        // final so the avatar click handler can read this row's uid.
        final JSONObject object = datas.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_friend, null);
        }

        CircleImageView mUserHead = convertView.findViewById(R.id.iv_user_head);
        TextView mNickName = convertView.findViewById(R.id.tv_nick_name);
        TextView mStatus = convertView.findViewById(R.id.tv_status);
        ImageView mImageRel = convertView.findViewById(R.id.img_relation);

        int intimacy = object.getIntValue("intimacy");
        String status = object.getString("status");

        mStatus.setText(object.getString("status"));
        // A remark wins over the nickname only when it is neither null nor empty; an empty remark
        // falls back to the nickname.
        if (object.getString("remarks") != null && !object.getString("remarks").equals("")) {
            mNickName.setText(object.getString("remarks"));
        } else {
            mNickName.setText(object.getString("nickname"));
        }

        GlideLoaderUtil.LoadCircleImage(context, object.getString("headportrait"), mUserHead);

        // getIntValue yields 0 when relation is missing, which falls through to the hidden-badge
        // branch.
        int relation = object.getIntValue("relation");
        String upgrade = object.getString("upgrade");

        // 亲友关系 - 1河友, 2密友，3至友
        if (relation == 1) {
            mImageRel.setImageResource(R.mipmap.icon_hy);
            mImageRel.setVisibility(View.VISIBLE);
        } else if (relation == 2) {
            mImageRel.setImageResource(R.mipmap.icon_my);
            mImageRel.setVisibility(View.VISIBLE);
        } else if (relation == 3) {
            mImageRel.setImageResource(R.mipmap.icon_zy);
            mImageRel.setVisibility(View.VISIBLE);
        } else {
            // Hiding the badge matters for recycled rows, which would otherwise keep the previous
            // row's icon.
            mImageRel.setVisibility(View.GONE);
        }

        mUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherUserInfoActivity.class);
                intent.putExtra("key_id", object.getString("uid"));
                context.startActivity(intent);
            }
        });


        return convertView;
    }


    public interface OnNewClickListener {
        void onNewClick(View view, int position);
    }


    public void setOnNewClickListener(OnNewClickListener listen) {

    }
}
