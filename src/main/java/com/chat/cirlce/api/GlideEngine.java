/*
 * Implements PictureSelector's ImageEngine on Glide, through one lazily created instance. Plain
 * previews load straight into the given ImageView. Folder covers and grid cells are decoded at a
 * fixed size and center-cropped. The long-image preview decodes to a Bitmap so that it can measure
 * the picture and choose which of its two views shows it.
 */
package com.chat.cirlce.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine handed to PictureSelector: every picture of the gallery, its folders and its
 * preview is loaded through Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized, so two threads asking at the same time cannot create two engines.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * Preview of one picture.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview that shows a very tall picture in the scrollable long-image view and any other in
     * the plain image view. The callback is told when loading starts and ends.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because setResource has to read the decoded width and height.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(android.graphics.drawable.Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The callback is optional; without one, only the views change.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                // A failed load still hides the loading indicator, so it does not stay on screen.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // A null bitmap leaves both views as they are and does not hide the loading
                // indicator.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Without a long-image view, every picture counts as normal, so even a very tall
                // bitmap goes to the plain view. MediaUtils.isLongImg decides from the width and
                // height.
                boolean longImage = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                }
                // view is the ImageView this target was built on. After these two lines only one
                // of the two views is visible.
                view.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    view.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * Cover of an album folder: a small square thumbnail.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Thumbnails are decoded at 180x180 here and at 200x200 for grid cells, so no full-size
        // photo is decoded for a small cell. centerCrop fills the square and cuts off the longer
        // side.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    /**
     * Cell of the picture grid.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
