/*
 * Binds a nine-grid image view of string URLs. The library calls onDisplayImage for each cell and
 * onItemImageClick on a tap, and the tap opens BigImageActivity over the whole list.
 */
package com.chat.cirlce.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.chat.cirlce.circle.BigImageActivity;
import com.chat.cirlce.util.GlideLoaderUtil;
import com.chat.cirlce.util.StringUtils;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

/**
 * 动态的九宫格图片：每格加载一张图，点击打开大图浏览并停在点到的那张
 */
public class NineAdapter extends NineGridImageViewAdapter<String> {

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, String url) {
        // Each cell loads its own URL through GlideLoaderUtil.
        GlideLoaderUtil.LoadImage(context, url, imageView);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
        // BigImageActivity takes the images joined with "," and the index to start at.
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("imgData", StringUtils.ListToString(list, ','));
        // index is the tapped cell's place in list, so the viewer opens on that image.
        intent.putExtra("position", index);
        context.startActivity(intent);
    }
}
