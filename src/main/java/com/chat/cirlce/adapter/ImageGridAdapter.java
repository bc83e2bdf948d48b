/*
 * Feeds a grid from an array of image addresses. Count, item and id all come straight from the
 * array index, and each cell view is reused through convertView.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.chat.cirlce.R;
import com.chat.cirlce.util.GlideLoaderUtil;

/**
 * 只读的图片九宫格（入圈通知里申请人上传的材料图），每格一张图，删除图标始终隐藏
 */
public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private String[] data;

    public ImageGridAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null array shows an empty grid.
        return data != null ? data.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no reused view is offered, and without a parent, so the cell
            // takes no layout params from the grid here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_img, null);
        }
        ImageView portrait = convertView.findViewById(R.id.avator);
        ImageView delete = convertView.findViewById(R.id.icon_delete);
        // Set on every bind, so a reused cell is hidden like a new one.
        delete.setVisibility(View.GONE);
        // Loading on each bind replaces whatever image a reused cell showed before.
        GlideLoaderUtil.LoadImage(context, data[position], portrait);
        return convertView;
    }
}
