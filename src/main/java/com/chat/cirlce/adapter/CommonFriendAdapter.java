/*
 * Shows an alphabetically grouped list of common friends from DataModel items. Each row has an
 * avatar, a name, shared-circle and shared-friend counts and a relation badge. Every row carries a
 * letter header, but it is shown only on the first row of each run of equal index names, so the
 * list must already be sorted by index name for the groups to come out whole. The make-friend
 * button reports its view and position to the listener from setListViewOnItemListener and does
 * nothing if none is set.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.util.DataModel;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

/**
 * 共同圈友
 */
public class CommonFriendAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private List<DataModel> list;
    private Context context;
    private ListItemViewClickListener listener;

    public void setListViewOnItemListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    public CommonFriendAdapter(Context context, List<DataModel> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 个数
     */
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        // Returns the real model, which getView uses to compare neighbouring rows.
        return list.get(position);
    }

    /**
     * 行
     */
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.sideworks_main_namelist_item_nocheck,
                            null);
        }
        TextView index = (TextView) convertView
                .findViewById(R.id.find_nameitem_index);
        TextView name = (TextView) convertView
                .findViewById(R.id.find_nameitem_name);
        LinearLayout contentLinear = convertView.findViewById(R.id.content_linear);

        index.setText(String.valueOf(list.get(position).getIndexName()));
        name.setText(list.get(position).getName());

        CircleImageView avator = convertView.findViewById(R.id.user_avator);
        TextView mCount = convertView.findViewById(R.id.user_count);
        GlideLoaderUtil.loadToCircle(context, list.get(position).getAvator(), avator);
        // For comCircle 2 and comFriend 5 this reads "2个共同圈子  5个共同朋友".
        mCount.setText(list.get(position).getComCircle() + "个共同圈子  " + list.get(position).getComFriend() + "个共同朋友");

        ImageView mImageRel = convertView.findViewById(R.id.img_relation);

        TextView mMakeFriend = convertView.findViewById(R.id.make_friend);

        int relation = list.get(position).getRelation();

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
            // Hiding the badge keeps a recycled row from showing the previous row's relation icon.
            mImageRel.setVisibility(View.GONE);
        }

        mMakeFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });


        //将相同字母开头的合并在一起显示一组 只显示第一个字母
        if (position == 0) {
            index.setVisibility(View.VISIBLE);
        } else {
            // Compares with the row above: an equal index name hides this header, so index names
            // A, A, B show headers on rows 0 and 2 only.
            DataModel model1 = (DataModel) getItem(position - 1);
            DataModel model2 = (DataModel) getItem(position);

            if (model1.getIndexName() == model2.getIndexName()) {
                index.setVisibility(View.GONE);
            } else {
                index.setVisibility(View.VISIBLE);
            }
        }
        // Backgrounds are reset on every bind, so recycled rows always get the same colours.
        contentLinear.setBackgroundResource(R.color.white);
        index.setBackgroundResource(R.color.main_color);

        return convertView;
    }

}
