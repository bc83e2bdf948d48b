/*
 * Binds a list of fastjson objects, one per reward entry, into RecyclerView rows inflated from
 * item_reward_pool. The rewSort value picks which of three row setups is shown, state decides
 * whether the take-down control reacts, and rewState picks a badge image. Friend avatars from the
 * nested userDataList JSON string are rebuilt as overlapping circles on every bind. Row taps go to
 * the item listener and take-down taps go to the view listener, so both setters need to be called
 * before rows are clicked.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.interfacelistener.RecycleViewItemListener;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

public class RewardPoolAdapter extends RecyclerView.Adapter<RewardPoolAdapter.Holder> {

    /**
     * Receives whole-row taps with the adapter position; it is set through setOnItemClickListener.
     */
    private RecycleViewItemListener listener;
    /**
     * Receives taps on the take-down control, with the tapped view and its position.
     */
    private ListItemViewClickListener viewListener;
    private Context context;
    /**
     * The backing rows are only read here and never changed, so a caller that changes the list
     * must notify the adapter itself.
     */
    private List<JSONObject> list;

    public RewardPoolAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(RecycleViewItemListener listener) {
        this.listener = listener;
    }

    public void setOnItemViewClickListener(ListItemViewClickListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_pool, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // The click listener is set again on every bind so that it captures this bind's position,
        // and a recycled holder reports the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        JSONObject jsonObject = list.get(position);
        // getIntValue yields 0 when the key is missing, so such a row matches none of the three
        // branches below.
        int type = jsonObject.getIntValue("rewSort");
        final int state = jsonObject.getIntValue("state");
        // Sort 1 shows the take-down control and hides the circle name. Sorts 2 and 3 do the
        // reverse and fill the circle name from cirName, and they differ only in the title text.
        if (type == 1) {
            holder.mTypeTitle.setText("我的发布");
            holder.mDownReward.setVisibility(View.VISIBLE);
            holder.mCirCleLinear.setVisibility(View.GONE);
            // State 1 and state 2 each set their own take-down label text.
            if (state == 1) {
                holder.mDownText.setText("下架");
            } else if (state == 2) {
                holder.mDownText.setText("已下架");
            }
        } else if (type == 2) {
            holder.mTypeTitle.setText("我的接取");
            holder.mDownReward.setVisibility(View.GONE);
            holder.mCirCleLinear.setVisibility(View.VISIBLE);
            holder.mCircleName.setText(jsonObject.getString("cirName"));
        } else if (type == 3) {
            holder.mTypeTitle.setText("被引荐的");
            holder.mDownReward.setVisibility(View.GONE);
            holder.mCirCleLinear.setVisibility(View.VISIBLE);
            holder.mCircleName.setText(jsonObject.getString("cirName"));
        }

        holder.mTitle.setText(jsonObject.getString("tilte"));
        String rewAmount = jsonObject.getString("rewMoney");
        holder.mAmount.setText(rewAmount);
        holder.mContent.setText(jsonObject.getString("content"));
        // The counts are joined to their suffixes as strings, so a missing key prints the text
        // null before the suffix.
        holder.mUsers.setText(jsonObject.getString("number5") + "个用户参与");
        holder.mcomments.setText(jsonObject.getString("number3") + "评论");
        holder.mFoucus.setText(jsonObject.getString("number6") + "关注");
        holder.mFriendUsers.setText(jsonObject.getString("joinNumber") + "个好友参与");
        // Avatars from an earlier bind are cleared first, because holders are reused and the loop
        // below only adds views.
        holder.mFriendContain.removeAllViews();
        // userDataList is stored as a JSON string and parsed again on each bind; a null or empty
        // result leaves the avatar strip empty.
        List<JSONObject> tempList = JSON.parseArray(jsonObject.getString("userDataList"), JSONObject.class);
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i ++) {
                CircleImageView image = new CircleImageView(context);
                image.setBorderWidth(2);
                image.setBorderColor(context.getResources().getColor(R.color.white));
                // Each avatar is 24 dp square. From the second avatar on, a -24 left margin pulls
                // it back over the one before it, so three friends form one overlapping stack
                // rather than three separate circles.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ArmsUtils.dip2px(context, 24), ArmsUtils.dip2px(context, 24));
                if (i >= 1) {
                    layoutParams.setMargins(-24, 0, 0, 0);
                }
                String avatar = tempList.get(i).getString("headportrait");
                image.setLayoutParams(layoutParams);
                GlideLoaderUtil.LoadCircleImage(context, avatar, image);
                holder.mFriendContain.addView(image);
            }
        }
        // Only rewState 1, 2 and 3 set a badge; any other value hides mStateImg.
        int recState = jsonObject.getIntValue("rewState");
        // The values 1, 2 and 3 pick the img_rlz, img_xscg and img_xssb badges in turn, and the
        // badge is made visible again because a recycled row may have hidden it.
        if (recState == 1) {
            holder.mStateImg.setImageResource(R.mipmap.img_rlz);
            holder.mStateImg.setVisibility(View.VISIBLE);
        } else if (recState == 2) {
            holder.mStateImg.setImageResource(R.mipmap.img_xscg);
            holder.mStateImg.setVisibility(View.VISIBLE);
        } else if (recState == 3) {
            holder.mStateImg.setImageResource(R.mipmap.img_xssb);
            holder.mStateImg.setVisibility(View.VISIBLE);
        } else {
            holder.mStateImg.setVisibility(View.GONE);
        }
        // This listener is wired for every row, but only state 1 forwards the tap to viewListener;
        // a state 2 row ignores it.
        holder.mDownReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 1) {
                    viewListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's child views once per inflated view, so a bind needs no further lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private  TextView mTypeTitle;
        private LinearLayout mItemView;
        private TextView mTitle;
        private TextView mAmount;
        private TextView mContent;
        private TextView mUsers;
        private TextView mcomments;
        private TextView mFoucus;
        private LinearLayout mFriendContain;
        private TextView mFriendUsers;
        private LinearLayout mDownReward;
        private LinearLayout mCirCleLinear;
        private TextView mCircleName;
        private ImageView mStateImg;
        private TextView mDownText;

        public Holder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.item_linear);
            mTypeTitle = itemView.findViewById(R.id.type_title);
            mTitle = itemView.findViewById(R.id.reward_pool_title);
            mAmount = itemView.findViewById(R.id.reward_pool_amount);
            mContent = itemView.findViewById(R.id.reward_pool_content);
            mUsers = itemView.findViewById(R.id.reward_pool_users);
            mcomments = itemView.findViewById(R.id.reward_pool_comment);
            mFoucus = itemView.findViewById(R.id.reward_pool_focus);
            mFriendContain = itemView.findViewById(R.id.reward_pool_friend_contain);
            mFriendUsers = itemView.findViewById(R.id.reward_pool_friends);
            mDownReward = itemView.findViewById(R.id.reward_pool_down);
            mCirCleLinear = itemView.findViewById(R.id.reward_pool_circle);
            mCircleName = itemView.findViewById(R.id.reward_pool_circle_name);
            mStateImg = itemView.findViewById(R.id.reward_pool_state);
            mDownText = itemView.findViewById(R.id.down_text);
        }
    }

}
