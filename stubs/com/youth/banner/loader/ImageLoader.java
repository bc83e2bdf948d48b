// Stand-in for banner 1.4 (com.youth.banner; no registry serves the 1.4 API the app calls): base of image loaders whose pages are ImageViews.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    /**
     * A page: an ImageView that fills it, cropping the image to fit.
     */
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
