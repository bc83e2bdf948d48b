/*
 * Binds an index-grouped list of DataModel people. Each row shows an index header, the name, the
 * avatar, counts of shared circles and friends, a relation badge and one action button. The header
 * appears only where the index changes from the previous row. The button label comes from relation
 * and follow state, and button taps go to the ListItemViewClickListener with the row position, so
 * setItemViewListener must be called before any tap.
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

public class CircleFriendAdapter extends BaseAdapter {
    private List<DataModel> list;
    private LayoutInflater inflater;
    private ListItemViewClickListener listener;
    private Context context;

    /**
     * The listener is called without a null check, so it has to be set before the list can be
     * tapped.
     */
    public void setItemViewListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    public CircleFriendAdapter(Context context, List<DataModel> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is read without a null check and must be non-null.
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.circle_friend_item, null);
        }
        TextView indexName = convertView.findViewById(R.id.find_nameitem_index);
        TextView name = convertView.findViewById(R.id.find_nameitem_name);
        TextView follow = convertView.findViewById(R.id.item_follow);
        ImageView icon = convertView.findViewById(R.id.icon_img);

        LinearLayout contentLiear = convertView.findViewById(R.id.content_linear);

        // String.valueOf turns whatever getIndexName returns into the header text.
        indexName.setText(String.valueOf(list.get(position).getIndexName()));
        name.setText(list.get(position).getName());

        CircleImageView avater = convertView.findViewById(R.id.user_avator);
        TextView textContent = convertView.findViewById(R.id.user_count);
        GlideLoaderUtil.LoadCircleImage(context, list.get(position).getAvator(), avater);
        // Example: 3 shared circles and 5 shared friends give "3个共同圈子  5个共同朋友", with two spaces
        // between the parts.
        textContent.setText(list.get(position).getComCircle() + "个共同圈子" + "  " + list.get(position).getComFriend() + "个共同朋友");

        /*关系:0 无关系;1 好友;2 陌友;3 自有*/
        if (list.get(position).getRelation() == 1) {
            //好友
            icon.setImageResource(R.mipmap.icon_hy);
            icon.setVisibility(View.VISIBLE);
        } else if (list.get(position).getRelation() == 2) {
            //陌友
            icon.setImageResource(R.mipmap.icon_my);
            icon.setVisibility(View.VISIBLE);
        } else if (list.get(position).getRelation() == 3) {
            //自有
            icon.setImageResource(R.mipmap.icon_zy);
            icon.setVisibility(View.VISIBLE);
        } else {
            //无关系
            icon.setVisibility(View.GONE);
        }

        /*1.有关系显示发私信;2.无关系显示关注或取消关注*/
        if (list.get(position).getRelation() == 0) {
            follow.setVisibility(View.VISIBLE);
            if (list.get(position).getFollowState() == 0) {
                //关注
                follow.setText("关注");
            } else if (list.get(position).getFollowState() == 1) {
                follow.setText("取消关注");
            } else {
                // Any follow state other than 0 or 1 hides the button with INVISIBLE, so it still
                // takes up its space in the row.
                follow.setVisibility(View.INVISIBLE);
            }
        } else {
            //发私信
            follow.setVisibility(View.VISIBLE);
            follow.setText("发私信");
        }

        // A new listener is set on every bind, so the captured position matches the row now shown
        // in this recycled view. The receiver gets the button view and has to pick the action from
        // that row's data.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });


        // The header shows on row 0 and wherever the previous row's index differs. A row whose
        // index compares equal to the previous one with == hides it. Example: indexes A, A, B show
        // headers on rows 0 and 2 only.
        if (position != 0 && list.get(position - 1).getIndexName() ==
                list.get(position).getIndexName()) {
            indexName.setVisibility(View.GONE);
        } else {
            indexName.setVisibility(View.VISIBLE);
        }
        // Both backgrounds are set on every bind, so each row looks the same whatever the recycled
        // view showed before.
        contentLiear.setBackgroundResource(R.color.white);
        indexName.setBackgroundResource(R.color.main_color);
        return convertView;
    }
}
