/*
 * Binds notification records held as fastjson objects to RecyclerView rows, one row per entry in
 * the inherited datas list. Each row shows the title, a time parsed from notTime and then
 * formatted, the describes text, and an unread dot driven by readstate. Taps on the row body and
 * on the delete label go to the same ListItemViewClickListener with the row position, so the
 * listener tells them apart by the view it receives.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.util.DateUtils;

import java.util.List;

public class MsgNoticeAdapter extends BaseRecycleViewAdapter<JSONObject, MsgNoticeAdapter.MsgNoticeHolder> {
    private Context context;
    private ListItemViewClickListener listener;

    public MsgNoticeAdapter(Context context, List<JSONObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * May be set at any time; taps that happen before it is set are ignored, because each handler
     * checks for null.
     */
    public void setListItemListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MsgNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_notice, parent, false);
        return new MsgNoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(final MsgNoticeHolder holder, final int position) {

        // An IllegalArgumentException raised while binding is logged, and the fields after it keep
        // whatever this recycled holder last showed.
        try {
            holder.mItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position is captured when the row is bound, so it is the row's index
                        // at that time.
                        listener.onItemClick(view, position);
                    }
                }
            });

            holder.mTvNoticeType.setText(datas.get(position).getString("title"));
            holder.mTvTime.setText(DateUtils.getLsatTime(DateUtils.dateToLong(datas.get(position).getString("notTime"))));
            // readstate 1 hides the dot and 2 shows it; other values leave the dot as it was.
            if (datas.get(position).getIntValue("readstate") == 1) {
                holder.mViewDot.setVisibility(View.GONE);
            } else if (datas.get(position).getIntValue("readstate") == 2) {
                holder.mViewDot.setVisibility(View.VISIBLE);
            }

            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });

            holder.mTvContent.setText(datas.get(position).getString("describes"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas != null ? datas.size() : 0;
    }

    public class MsgNoticeHolder extends RecyclerView.ViewHolder {

        private TextView mTvNoticeType;
        private View mViewDot;
        private TextView mTvTime;
        private TextView mTvContent;
        private LinearLayout mItemContent;
        private TextView mDelete;

        public MsgNoticeHolder(View itemView) {
            super(itemView);
            mTvNoticeType = (TextView) itemView.findViewById(R.id.tv_notice_type);
            mViewDot = itemView.findViewById(R.id.v_dot);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_notice_time);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_notice_content);
            mItemContent = (LinearLayout) itemView.findViewById(R.id.item_content);
            mDelete = (TextView) itemView.findViewById(R.id.tv_notice_delete);
        }
    }
}
