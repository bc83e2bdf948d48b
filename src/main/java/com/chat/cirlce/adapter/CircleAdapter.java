/*
 * Backs the small picture grid shown inside each circle card. In topic mode every cell loads a
 * topic's "picture" and shows its "cirName". In any other mode the passed list is ignored and the
 * cells take a fixed set of bundled pictures.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.cirlce.R;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子图片网格;type为1时显示话题,否则显示四张默认图
 */
public class CircleAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> list;
    /**
     * Resource ids of the four bundled pictures, in display order. Non-topic mode always reports 4
     * cells, so positions 0 to 3 index straight into this list.
     */
    private List<Object> defaultList;
    private int type;

    public CircleAdapter(Context context, List<JSONObject> list, int type) {
        this.context = context;
        this.list = list;
        defaultList = new ArrayList<>();
        defaultList.add(R.mipmap.defaultpicture11);
        defaultList.add(R.mipmap.defaultpicture22);
        defaultList.add(R.mipmap.defaultpicture33);
        defaultList.add(R.mipmap.defaultpicture44);

        this.type = type;
    }

    @Override
    public int getCount() {
        // Example: type 1 with three topics gives 3 cells, and type 1 with a null list gives 0.
        // Type 2 gives 4 whatever the list holds.
        return type == 1 ? (list == null ? 0 : list.size()) : 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_item_img, null);
        }
        RoundImageView imageView1 = convertView.findViewById(R.id.item_circle_1);
        TextView cirName = convertView.findViewById(R.id.cirName);
        if (type == 1) {
            GlideLoaderUtil.LoadImage(context, list.get(position).getString("picture"), imageView1);
            cirName.setText(list.get(position).getString("cirName"));
        } else {
            // Here GlideLoaderUtil gets an Integer resource id instead of an image address, and
            // the name text is not set.
            GlideLoaderUtil.LoadImage(context, defaultList.get(position), imageView1);
        }
        return convertView;
    }

}
