/*
 * Binds reward posts to RecyclerView rows. Each row shows the poster's avatar and nickname from
 * the nested "userData" JSON string, the reward amount, a count of shared friends, an optional
 * city, a foldable title tagged with the reward type, and the content text. A single flag set
 * through showReceive decides whether every row offers a receive button or a delete area. The row,
 * the receive button and the delete area all report taps to the same ListItemViewClickListener
 * with the row position, so the listener has to tell them apart by the view it receives.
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
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.JsonUtils;
import com.chat.cirlce.view.QFolderTextView;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class PullRewardAdapter extends RecyclerView.Adapter<PullRewardAdapter.Holder> {
    private Context context;
    private List<JSONObject> list;
    private ListItemViewClickListener listener;
    /**
     * Read only during binding. After showReceive changes, rows already on screen keep their old
     * buttons until they are bound again.
     */
    private boolean isShowReceive;//判断是否显示领取按钮

    public PullRewardAdapter(Context context, List<JSONObject> datas) {
        this.context = context;
        this.list = datas;
    }

    public void setListItemViewClickListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pull_reward, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject data = list.get(position);
        // The poster's data is a JSON string inside the record and is parsed anew on every bind.
        JSONObject userData = JSON.parseObject(data.getString("userData"));
        List<JSONObject> userDatalist = JsonUtils.getListFromFastJson(data, "userDataList");

        GlideLoaderUtil.LoadCircleImage(context, userData.getString("headportrait"), holder.mAvator);
        holder.mName.setText(userData.getString("nickname"));
        holder.mAmount.setText("悬赏" + data.getString("rewMoney"));
        // The count is the size of "userDataList". For example, four entries show "4个共同好友".
        holder.mFriends.setText(userDatalist.size() + "个共同好友");
        // A null, empty or whitespace-only city clears the text and hides the city icon. Otherwise
        // both are shown.
        if (data.getString("rewCity") == null || data.getString("rewCity").trim().equals("")) {
            holder.mCity.setText("");
            holder.iCity.setVisibility(View.GONE);
        } else {
            holder.mCity.setText(data.getString("rewCity"));
            holder.iCity.setVisibility(View.VISIBLE);
        }
        // The type name is wrapped in # signs, so a type "X" shows as "#X#" next to the title.
        holder.message.setTagText("#" + data.getString("rewTypeName") + "#");
        holder.message.setTagColor(R.color.color_666);
        // The title folds after 10 lines.
        holder.message.setmLimitLines(10);//设置最大折叠的值
        holder.message.setText(data.getString("tilte"));
        holder.message.setFocusable(false);
        holder.mContent.setText(data.getString("content"));
        holder.mTypeName.setText(data.getString(""));

        // Each bind sets both views, so recycled rows follow the current flag.
        if (isShowReceive) {
            holder.mDelete.setVisibility(View.GONE);
            holder.mReceive.setVisibility(View.VISIBLE);
        } else {
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mReceive.setVisibility(View.GONE);
        }

        // The position is captured at bind time.
        holder.mItemReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // Uses the same callback as the row tap. The view argument identifies the receive button.
        holder.mReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // Uses the same callback again. The delete area is told apart by the view passed in.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0l;
    }

    /**
     * Call this before rows are bound, or rebind them afterwards, for the choice to appear.
     */
    public void showReceive(boolean is) {
        isShowReceive = is;
    }

    /**
     * Caches the row's views once per inflation, so onBindViewHolder only has to set their
     * content.
     */
    public class Holder extends RecyclerView.ViewHolder {
        RoundImageView mAvator;
        TextView mName;
        TextView mAmount;
        TextView mFriends;
        TextView mCity;
        ImageView iCity;
        TextView mContent;
        TextView mTypeName;
        LinearLayout mDelete;
        TextView mReceive;
        LinearLayout mItemReward;//点击事件
        QFolderTextView message;

        public Holder(View view) {
            super(view);
            mAvator = view.findViewById(R.id.reward_cover);
            mName = view.findViewById(R.id.reward_name);
            mAmount = view.findViewById(R.id.reward_amount);
            mFriends = view.findViewById(R.id.reward_friend);
            mCity = view.findViewById(R.id.reward_city);
            iCity = view.findViewById(R.id.icon_city);
            mDelete = view.findViewById(R.id.delete_linear);
            mReceive = view.findViewById(R.id.item_receive);
            mItemReward = view.findViewById(R.id.reward_item);
            message = view.findViewById(R.id.message);
            mContent = view.findViewById(R.id.message_content);
            mTypeName = view.findViewById(R.id.reward_type);
        }
    }
}
