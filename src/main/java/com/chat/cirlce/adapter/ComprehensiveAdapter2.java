/*
 * Binds reward-post JSON objects into RecyclerView rows. Each row takes user fields from the
 * item's nested "userData" object and reward fields from the item itself. Depending on a flag,
 * each row shows either a delete control or a receive control. Tapping the row opens
 * CircleRewardDetailActivity for the item's "rtId". Tapping either control passes the view and
 * position to the registered ListItemViewClickListener, so the caller tells the two apart by the
 * view. showReceive only changes the flag that onBindViewHolder reads, so rows that are already
 * bound keep their old controls until they are bound again.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.circle.CircleRewardDetailActivity;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.view.QFolderTextView;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class ComprehensiveAdapter2 extends RecyclerView.Adapter<ComprehensiveAdapter2.ComprehensiveHolder> {
    private ListItemViewClickListener listener;
    private Context context;
    private List<JSONObject> list;
    /**
     * Decides which of the two action controls each row shows. It is false by default, so rows
     * show delete until showReceive(true) is called.
     */
    private boolean isShowReceive;

    public ComprehensiveAdapter2(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    public void setListItemViewClickListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag and requests no refresh, so the caller must rebind visible rows for the
     * change to appear.
     */
    public void showReceive(boolean show) {
        isShowReceive = show;
    }

    @NonNull
    @Override
    public ComprehensiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comprehensive2, parent, false);
        return new ComprehensiveHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ComprehensiveHolder holder, final int position) {
        // Each item must hold a "userData" object, because every user field below is read from it.
        final JSONObject objects = list.get(position);
        JSONObject jsonObject = objects.getJSONObject("userData");
        // The count is read as text and a fixed suffix is appended, so a missing key yields text
        // starting with "null".
        holder.commonFriends.setText(jsonObject.getString("commonFriends") + "个共同好友");
        holder.nickname.setText(jsonObject.getString("nickname"));

        // A null city and an empty city both hide the view with GONE, so the layout closes the
        // gap; the else branch matters because a recycled holder may still be VISIBLE from an
        // earlier row.
        if (objects.getString("rewCity") != null && !objects.getString("rewCity").equals("")) {
            holder.rewCity.setVisibility(View.VISIBLE);
            holder.rewCity.setText(objects.getString("rewCity"));
        } else {
            holder.rewCity.setVisibility(View.GONE);
        }
        holder.rewMoney.setText("悬赏 " + objects.getString("rewMoney"));
        Glide.with(context).load(jsonObject.getString("headportrait")).into(holder.headportrait);

        // The tag text is built as "#type#title"; for example, rewTypeName "Help" with tilte "Lost
        // cat" gives "#Help#Lost cat".
        holder.message.setTagText("#" + objects.getString("rewTypeName") + "#" + objects.getString("tilte"));
        holder.message.setTagColor(R.color.color_666);
        holder.message.setmLimitLines(6);

        holder.content.setContent(objects.getString("content"));
        holder.content.setContractTextColor(R.color.color_498EF7);
        holder.content.setmLimitLines(6);


        // Both visibilities are set on every bind, so exactly one control shows and a recycled row
        // never keeps the other row's choice.
        if (isShowReceive) {
            holder.mDelete.setVisibility(View.GONE);
            holder.mReceive.setVisibility(View.VISIBLE);
        } else {
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mReceive.setVisibility(View.GONE);
        }

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CircleRewardDetailActivity.class).putExtra("key_id", objects.getString("rtId")));
            }
        });

        // Receive and delete send the same callback with no null check, so a listener must be set
        // before either can be tapped.
        holder.mReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding does not search the hierarchy
     * again.
     */
    public class ComprehensiveHolder extends RecyclerView.ViewHolder {
        private LinearLayout mItemView;
        private QFolderTextView message;
        private TextView commonFriends;
        private TextView rewCity;
        private RoundImageView headportrait;
        private TextView nickname;
        private TextView rewMoney;
        private QFolderTextView content;
        private LinearLayout mDelete;
        private TextView mReceive;

        public ComprehensiveHolder(@NonNull View view) {
            super(view);
            mItemView = view.findViewById(R.id.itemview);
            message = view.findViewById(R.id.message);
            commonFriends = view.findViewById(R.id.commonFriends);
            rewCity = view.findViewById(R.id.rewCity);
            headportrait = view.findViewById(R.id.headportrait);
            nickname = view.findViewById(R.id.nickname);
            rewMoney = view.findViewById(R.id.rewMoney);
            content = view.findViewById(R.id.content);
            mReceive = view.findViewById(R.id.item_receive);
            mDelete = view.findViewById(R.id.delete_linear);
        }
    }
}
