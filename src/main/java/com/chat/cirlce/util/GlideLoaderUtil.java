package com.chat.cirlce.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts for pictures and avatars.
 */
public class GlideLoaderUtil {

    /**
     * Loads a picture (URL, file path, Uri or resource id) as it is.
     */
    public static void LoadImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads an avatar cropped to a circle.
     */
    public static void LoadCircleImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads a picture into a view that draws its own round shape: centre-cropped so the shape is
     * filled.
     */
    public static void loadToCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
