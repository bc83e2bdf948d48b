/*
 * Binds a list of voice-room JSON objects to rows of a list adapter, showing each room's name,
 * member count, introduction, common-friend count and the avatars of those friends. getView
 * inflates item_voice_room only when no recycled view is offered, keeps a HolderView in the view's
 * tag, and on every call refills that holder from the row at the given position. Row taps go to
 * the optional OnItemClickListener together with the row position.
 */
package com.chat.cirlce.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.util.ArmsUtils;
import com.chat.cirlce.util.GlideLoaderUtil;

import java.util.List;

public class VoiceRoomAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    private OnItemClickListener mItemClickListener;

    /**
     * Callback for taps on a room row's llt container, given the tapped view and the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public VoiceRoomAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated view gets a new HolderView; a recycled convertView already
        // carries one in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_voice_room, null);
            convertView.setTag(new HolderView(convertView));
        }
        HolderView viewHolder = (HolderView) convertView.getTag();
        JSONObject voiceInfo = list.get(position);
        viewHolder.mName.setText(voiceInfo.getString("roomName"));
        viewHolder.mPersons.setText(voiceInfo.getString("memberQuantity"));
        viewHolder.mVoiceInfo.setText(voiceInfo.getString("roomIntroduce"));
        // commonFriends may be absent; both the count text and the avatar loop treat null as zero
        // friends, while e.g. a three-element array gives the count 3 and three avatars.
        JSONArray allContain = voiceInfo.getJSONArray("commonFriends");
        viewHolder.mCount.setText((allContain != null ? allContain.size() : 0) + "个共同好友");
        // The tap handler is attached only if a listener is already set when the row is bound, so
        // it should be set before the list is shown.
        if (mItemClickListener != null) {
            viewHolder.llt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, position);
                }
            });
        }
        // clear avatars left over from a recycled row
        viewHolder.mAvatorContain.removeAllViews();
        // The container was cleared just above so a recycled row does not keep the avatars of the
        // room it showed before.
        if (allContain != null && allContain.size() > 0) {
            for (int i = 0; i < allContain.size(); i++) {
                ImageView personContain = new ImageView(context);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ArmsUtils.dip2px(context, 24), ArmsUtils.dip2px(context, 24));
                // Each avatar after the first is pulled 24 pixels to the left so the avatars
                // overlap into a stack.
                if (i >= 1) layoutParams.setMargins(-24, 0, 0, 0);
                Object avator = allContain.get(i);
                // Each array element is turned into text with toString and used as the image URL
                // as is.
                String imageUrl = avator.toString();
                personContain.setLayoutParams(layoutParams);
                GlideLoaderUtil.LoadCircleImage(context, imageUrl, personContain);
                viewHolder.mAvatorContain.addView(personContain);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's views so getView does not look them up again when the row is recycled.
     */
    public class HolderView {
        LinearLayout mAvatorContain, llt;
        TextView mName;
        TextView mPersons;
        TextView mVoiceInfo;
        TextView mCount;

        public HolderView(View view) {
            mName = (TextView) view.findViewById(R.id.voice_name);
            mPersons = (TextView) view.findViewById(R.id.voice_persons);
            mVoiceInfo = (TextView) view.findViewById(R.id.voice_info);
            mAvatorContain = (LinearLayout) view.findViewById(R.id.voice_person_contain);
            mCount = (TextView) view.findViewById(R.id.voice_friend_count);
            llt = (LinearLayout) view.findViewById(R.id.llt);
        }
    }
}
