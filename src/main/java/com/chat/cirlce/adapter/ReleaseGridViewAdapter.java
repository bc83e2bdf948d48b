/*
 * Feeds a grid of chosen media paths followed by an upload slot. Each media cell shows its image
 * or video frame, a delete icon and, for videos, a play badge. getCount decides whether the upload
 * slot exists, and getView draws it as the cell whose position runs past the list. A delete tap
 * removes the path from the caller's list and redraws the grid.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.util.MediaFileUtil;
import com.chat.cirlce.view.RoundImageView;

import java.util.List;

public class ReleaseGridViewAdapter extends BaseAdapter {

    private Context mContext;

    private List<String> mList;

    private LayoutInflater inflater;

    public ReleaseGridViewAdapter(Context context, List<String> list){
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives one cell, the upload slot. Otherwise one slot follows the entries. A
        // video as the first entry limits the grid to that single cell. A count above nine drops
        // to the list size, so 8 paths give 9 cells with the upload slot, and 9 paths give 9 cells
        // without it.
        int count = mList == null ? 1 : mList.size() + 1;
        if (mList != null && mList.size() > 0 && MediaFileUtil.isVideoFileType(mList.get(0))) {
            count = 1;
        }else if (count > 9) {
            count = mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_grid_img, parent ,false);
        RoundImageView imageView = view.findViewById(R.id.avator);
        ImageView iconDelete = view.findViewById(R.id.icon_delete);
        ImageView playSmall = view.findViewById(R.id.btn_play_small);
        iconDelete.setVisibility(View.VISIBLE);
        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the path from the list passed to the constructor, so the caller sees the
                // deletion. The notify then recounts the cells, and going from 9 paths to 8, for
                // example, brings the upload slot back.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        // Positions past the list are the upload slot, drawn with the upload image and with no
        // delete or play icon.
        if (mList != null && position < mList.size()) {
            String url = mList.get(position);
            Glide.with(mContext).load(url).into(imageView);
            playSmall.setVisibility(MediaFileUtil.isVideoFileType(mList.get(position)) ? View.VISIBLE : View.GONE);
        }else {
            // upload button slot
            imageView.setImageResource(R.mipmap.btn_upload);
            iconDelete.setVisibility(View.GONE);
            playSmall.setVisibility(View.GONE);
        }
        return view;
    }

}
