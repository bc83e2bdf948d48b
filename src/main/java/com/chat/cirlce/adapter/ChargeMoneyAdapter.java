/*
 * Shows charge amounts as selectable tiles and remembers which one is chosen. Each JSON object's
 * "dicValue" is shown as an amount in 元 and, multiplied by 10, in 圈币. The adapter holds one
 * selected index. Tapping an amount's text changes that index and redraws every row, and callers
 * read the choice with getSelect.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;

import java.util.List;

public class ChargeMoneyAdapter extends BaseAdapter {

    private List<JSONObject> list;
    private Context context;
    /**
     * Index of the highlighted tile. It starts at 0, so the first amount is selected before any
     * tap.
     */
    private int select = 0;

    public ChargeMoneyAdapter(Context context, List<JSONObject> list){
        this.list = list;
        this.context = context;
    }

    public int getSelect(){
        return select;
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_charge_money, null);
        }
        TextView tv_charge = convertView.findViewById(R.id.tv_charge);
        TextView tv_charge2 = convertView.findViewById(R.id.tv_charge2);
        LinearLayout layout = convertView.findViewById(R.id.charge);

        tv_charge.setText(list.get(position).getDouble("dicValue")  + "元");
        // The Double value is concatenated directly, so a dicValue of 6 shows "6.0元" and "60.0圈币".
        tv_charge2.setText(list.get(position).getDouble("dicValue") * 10  + "圈币");
        if (select == position) {
            layout.setBackgroundResource(R.drawable.bg_btn_yellow_8);
            tv_charge.setTextColor(context.getResources().getColor(R.color.color_yellow));
        } else {
            layout.setBackgroundResource(R.drawable.bg_btn_border_white_8);
            tv_charge.setTextColor(context.getResources().getColor(R.color.color_242424));
        }
        // Only the amount text is clickable. Its tag carries the row position to the handler,
        // which makes that row the selection and redraws, so the old and new tiles swap
        // backgrounds and text colors.
        tv_charge.setTag(position);
        tv_charge.setOnClickListener(v -> {
            select = (int) v.getTag();
            notifyDataSetChanged();
        });
        return convertView;
    }
}
