/*
 * Draws a sign-in strip of exactly seven day cells, since getCount always returns 7. Cells at
 * positions 2, 5 and 6 (days 3, 6 and 7) use yellow styling and show the double labels; the other
 * cells are grey with those labels hidden. Any cell whose position is below totalDays gets the
 * filled background, and setSignDays changes that count and redraws.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.cirlce.R;

public class SignAdapter extends BaseAdapter {

    /**
     * This is the number of signed days. Cells 0 to totalDays - 1 are marked, so 0 marks none and
     * any value of 7 or more marks all seven.
     */
    private int totalDays;
    private Context context;

    public SignAdapter(Context context, int totalDays) {
        this.context = context;
        this.totalDays = totalDays;
    }

    public void setSignDays(int days) {
        totalDays = days;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sign, null);
        }
        LinearLayout linearLayout = view.findViewById(R.id.item_circle);
        TextView pointText = view.findViewById(R.id.sign_point);
        TextView doubleText = view.findViewById(R.id.sign_point_double);
        TextView textDouble = view.findViewById(R.id.sign_point_double_text);
        TextView daysTextView = view.findViewById(R.id.sign_point_days);
        // Positions start at 0, so the label shows day i + 1.
        daysTextView.setText((i + 1) + "天");
        daysTextView.setTextColor(context.getResources().getColor(R.color.color_ccc));
        // Both branches set every colour, background and visibility they touch, so a recycled cell
        // that was drawn by the other branch keeps no leftover styling.
        if (i != 2 && i != 5 && i != 6) {
            linearLayout.setBackgroundResource(R.drawable.bg_cicle_gray);
            pointText.setTextColor(context.getResources().getColor(R.color.color_ccc));
            doubleText.setTextColor(context.getResources().getColor(R.color.color_ccc));
            textDouble.setTextColor(context.getResources().getColor(R.color.color_ccc));
            textDouble.setBackgroundResource(R.drawable.bg_btn_double_grey);
            doubleText.setVisibility(View.GONE);
            textDouble.setVisibility(View.GONE);
            // With totalDays at 4, cells 0 to 3 get the filled background: days 1, 2 and 4 through
            // this branch and day 3 through the yellow branch.
            if (i < totalDays) {
                linearLayout.setBackgroundResource(R.drawable.bg_btn_yellow_16);
            }
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_cicle_yellow);
            pointText.setTextColor(context.getResources().getColor(R.color.color_yellow));
            doubleText.setTextColor(context.getResources().getColor(R.color.color_yellow));
            textDouble.setBackgroundResource(R.drawable.bg_btn_double);
            textDouble.setTextColor(context.getResources().getColor(R.color.color_double));
            doubleText.setVisibility(View.VISIBLE);
            textDouble.setVisibility(View.VISIBLE);
            // A signed bonus day also turns its point texts white so they stand out against the
            // filled background.
            if (i < totalDays) {
                linearLayout.setBackgroundResource(R.drawable.bg_btn_yellow_16);
                pointText.setTextColor(context.getResources().getColor(R.color.white));
                doubleText.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        return view;
    }


    @Override
    public int getCount() {
        return 7;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
