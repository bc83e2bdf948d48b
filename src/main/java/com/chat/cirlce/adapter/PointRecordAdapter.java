/*
 * Shows point records from a list of JSON objects, each row with describes, dlTime and number. A
 * single adapter-wide state, set by setState, decides the sign and colour of every amount in the
 * list at once.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;

import java.util.List;

/**
 * 圆分明细：每行一条记录（说明、时间、数量）。state 1为获取明细，数量显示"+n"；2为消耗明细，显示"-n"
 */
public class PointRecordAdapter extends BaseAdapter {
    private Context context;
    private List<JSONObject> list;
    /**
     * Defaults to 1, so an adapter that was never given a state shows every amount as an earning.
     * Any value other than 2 acts like 1.
     */
    private int state = 1;

    public PointRecordAdapter(Context context, List<JSONObject> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not refresh by itself. Rows already on screen keep their old sign until the list is
     * redrawn, for example through notifyDataSetChanged.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no reused row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_point_record, null);
        }
        TextView tv_describe = convertView.findViewById(R.id.tv_describe);
        TextView tv_time = convertView.findViewById(R.id.tv_time);
        TextView tv_number = convertView.findViewById(R.id.tv_number);

        JSONObject object = list.get(position);
        tv_describe.setText(object.getString("describes"));
        tv_time.setText(object.getString("dlTime"));
        // Example: number 30 with state 2 shows "-30圆分" in dark text, and with state 1 it shows
        // "+30圆分" in yellow.
        if (state == 2) {
            // getString on a missing number gives null, and string concatenation writes that as
            // the text "null".
            tv_number.setText("-" + object.getString("number") + "圆分");
            tv_number.setTextColor(ContextCompat.getColor(context, R.color.color_242424));
        } else {
            tv_number.setText("+" + object.getString("number") + "圆分");
            tv_number.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));
        }
        return convertView;
    }
}
