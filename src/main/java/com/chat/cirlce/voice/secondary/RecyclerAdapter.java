package com.chat.cirlce.voice.secondary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.bean.HandBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends SecondaryListAdapter<RecyclerAdapter.GroupItemViewHolder, RecyclerAdapter.SubItemViewHolder> {

    private List<DataTree<String, HandBean>> dts = new ArrayList<>();
    private Context context;
    private String ownerName;

    public void setData(List dts) {
        this.dts = dts;
        notifyNewData(dts);
    }


    public RecyclerAdapter(Context context, String ownerName) {
        this.context = context;
        this.ownerName = ownerName;

    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_secondary_group, parent, false);
        GroupItemViewHolder holder = new GroupItemViewHolder(view);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_secondary, parent, false);
        SubItemViewHolder holder = new SubItemViewHolder(view);
        return holder;
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex) {
        GroupItemViewHolder childViewHolder = (GroupItemViewHolder) holder;
        childViewHolder.tvGroup.setText(dts.get(groupItemIndex).getGroupItem());
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, final int groupItemIndex, final int subItemIndex) {
        final HandBean handBean = dts.get(groupItemIndex).getSubItems().get(subItemIndex);
        SubItemViewHolder itemViewHolder = (SubItemViewHolder) holder;
        itemViewHolder.tvSub.setText(handBean.getNickname());
        itemViewHolder.time.setText(handBean.getApplyTime());
        Glide.with(context).load(handBean.getHeadportrait()).into(itemViewHolder.head);
        if (handBean.getState().equals("0")) {
            itemViewHolder.time.setVisibility(View.GONE);
            itemViewHolder.refuse.setVisibility(View.VISIBLE);
            itemViewHolder.agree.setVisibility(View.VISIBLE);
            itemViewHolder.lower.setVisibility(View.GONE);
            itemViewHolder.once.setVisibility(View.GONE);
        } else if (handBean.getState().equals("3")) {
            itemViewHolder.time.setVisibility(View.GONE);
            itemViewHolder.refuse.setVisibility(View.GONE);
            itemViewHolder.agree.setVisibility(View.GONE);
            if (handBean.getUid().equals(ownerName)) {
                itemViewHolder.lower.setVisibility(View.GONE);
            } else {
                itemViewHolder.lower.setVisibility(View.VISIBLE);
            }

            itemViewHolder.once.setVisibility(View.GONE);
        } else {
            itemViewHolder.time.setVisibility(View.VISIBLE);
            itemViewHolder.refuse.setVisibility(View.GONE);
            itemViewHolder.agree.setVisibility(View.GONE);
            itemViewHolder.lower.setVisibility(View.GONE);
            itemViewHolder.once.setVisibility(View.VISIBLE);
            if (handBean.getState().equals("1")) {
                itemViewHolder.once.setText("已经同意上麦");
            } else {
                itemViewHolder.once.setText("已拒绝上麦");
            }
        }
        itemViewHolder.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel(handBean);
                }
                ((SubItemViewHolder) holder).refuse.setVisibility(View.GONE);
                ((SubItemViewHolder) holder).agree.setVisibility(View.GONE);
                ((SubItemViewHolder) holder).once.setText("已拒绝上麦");
            }
        });
        itemViewHolder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm(handBean);
                }
                ((SubItemViewHolder) holder).refuse.setVisibility(View.GONE);
                ((SubItemViewHolder) holder).agree.setVisibility(View.GONE);
                ((SubItemViewHolder) holder).once.setText("已经同意上麦");
            }
        });
        itemViewHolder.lower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLower(handBean);
                }
                dts.get(groupItemIndex).getSubItems().remove(subItemIndex);
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {

    }

    @Override
    public void onGroupItemClick(Boolean isExpanded, GroupItemViewHolder holder, int groupItemIndex) {
        if (isExpanded) {
            holder.go.setImageResource(R.mipmap.icon_go);
        } else {
            holder.go.setImageResource(R.mipmap.icon_go4);
        }
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroup;
        ImageView go;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            tvGroup = (TextView) itemView.findViewById(R.id.tv);
            go = (ImageView) itemView.findViewById(R.id.go);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView refuse;
        TextView agree;
        TextView lower;
        TextView once;
        TextView tvSub;
        TextView time;
        ImageView head;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            tvSub = (TextView) itemView.findViewById(R.id.tv);
            time = (TextView) itemView.findViewById(R.id.time);

            refuse = (TextView) itemView.findViewById(R.id.refuse);
            agree = (TextView) itemView.findViewById(R.id.agree);
            lower = (TextView) itemView.findViewById(R.id.lower);
            once = (TextView) itemView.findViewById(R.id.once);
            head = (ImageView) itemView.findViewById(R.id.head);

        }

    }

    public interface OnListener {
        void onLower(HandBean handBean);

        void onConfirm(HandBean handBean);

        void onCancel(HandBean handBean);


    }

    private OnListener mListener;

    public void setListener(OnListener listener) {
        mListener = listener;
    }
}
