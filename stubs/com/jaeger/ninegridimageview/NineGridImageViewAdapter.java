// Stand-in for NineGridImageView (com.jaeger; no registry serves it): loads and answers for the grid's images.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridImageViewAdapter<T> {

    /**
     * Shows the item in the cell's image view.
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * A cell was clicked: its image view, its index and all the items. Hands on to the shorter
     * form by default.
     */
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
        onItemImageClick(context, index, list);
    }

    protected void onItemImageClick(Context context, int index, List<T> list) {
    }

    /**
     * The view of one cell: an ImageView that crops the image to the square.
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
