/*
 * Binds reward application records to a RecyclerView. Each row parses the applicant's userData for
 * avatar and nickname, shows content, rlTime and an optional picture, and turns the state field
 * into the label and background of one action button. The page registers a
 * ListItemViewClickListener, and a tap on that button passes the bound position back so the page
 * can act on the record there. Holders are reused, so each branch sets every view it touches
 * explicitly.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.interfacelistener.ListItemViewClickListener;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.CircleImageView;

import java.util.List;

/**
 * 悬赏的申请列表：申请人、申请理由、凭证图和申请时间。按钮随state变化：1 同意合作，2 进入群聊，
 * 其他为已结束；点按钮把行号交给listener，由页面按state处理
 */
public class ReceiveRecordAdapter extends RecyclerView.Adapter<ReceiveRecordAdapter.RecordHolder> {
    private Context context;
    private List<JSONObject> list;
    /**
     * Null until the page sets it, and taps made before then are ignored.
     */
    private ListItemViewClickListener listener;

    public ReceiveRecordAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Can be called before or after rows are bound, because the click handler reads this field at
     * tap time.
     */
    public void setOnItemViewClickListener(ListItemViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params, while leaving the RecyclerView to add it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_receive_record, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, final int position) {
        JSONObject object = list.get(position);
        // userData may come as an object or as a JSON string; both parse the same way.
        JSONObject userData = JSON.parseObject(object.getString("userData"));
        // A missing userData parses to null. The else branch then clears avatar and name so a
        // reused holder does not keep the previous applicant.
        if (userData != null) {
            GlideLoaderUtil.LoadCircleImage(context, userData.getString("headportrait"), holder.mHead);
            holder.mName.setText(userData.getString("nickname"));
        } else {
            holder.mHead.setImageDrawable(null);
            holder.mName.setText("");
        }
        holder.mContent.setText(object.getString("content"));
        holder.mTime.setText(object.getString("rlTime"));

        String picture = object.getString("picture");
        // An empty or missing picture hides the image view and takes away its space.
        if (!TextUtils.isEmpty(picture)) {
            holder.mPicture.setVisibility(View.VISIBLE);
            GlideLoaderUtil.LoadImage(context, picture, holder.mPicture);
        } else {
            holder.mPicture.setVisibility(View.GONE);
        }

        // getIntValue reads a missing state as 0, which shows 已结束 on the grey background. States 1
        // and 2 share the yellow background and differ only in text.
        int state = object.getIntValue("state");
        if (state == 1) {
            holder.mState.setText("同意合作");
            holder.mState.setBackgroundResource(R.drawable.shape_yellow_radius);
        } else if (state == 2) {
            holder.mState.setText("进入群聊");
            holder.mState.setBackgroundResource(R.drawable.shape_yellow_radius);
        } else {
            holder.mState.setText("已结束");
            holder.mState.setBackgroundResource(R.drawable.shape_grey_radius);
        }
        // A new listener is set on each bind, replacing the one left from the holder's previous
        // row.
        holder.mState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured when this row was bound.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up each view once when the holder is created, so binding does no view lookups.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        private CircleImageView mHead;
        private TextView mName;
        private TextView mContent;
        private ImageView mPicture;
        private TextView mTime;
        private TextView mState;

        public RecordHolder(View itemView) {
            super(itemView);
            mHead = itemView.findViewById(R.id.iv_head_img);
            mName = itemView.findViewById(R.id.tv_nick_name);
            mContent = itemView.findViewById(R.id.tv_content);
            mPicture = itemView.findViewById(R.id.iv_picture);
            mTime = itemView.findViewById(R.id.tv_time);
            mState = itemView.findViewById(R.id.tv_state);
        }
    }
}
