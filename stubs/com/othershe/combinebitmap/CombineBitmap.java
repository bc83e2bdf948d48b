// Stand-in for CombineBitmap (com.othershe; no registry serves it): a group avatar, shown here as its first image.
package com.othershe.combinebitmap;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.ILayoutManager;

/**
 * Puts the images of a set of urls into an ImageView. This plain version loads the first url
 * with Glide over the gap colour.
 */
public class CombineBitmap {

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] urls = new String[0];
        private ImageView imageView;
        private int gapColor;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) {
            return this;
        }

        /**
         * Size of the picture in dp; the image view's own size is used.
         */
        public Builder setSize(int size) {
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls == null ? new String[0] : urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public void build() {
            if (imageView == null) {
                return;
            }
            imageView.setBackgroundColor(gapColor);
            if (urls.length > 0) {
                Glide.with(context).load(urls[0]).into(imageView);
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }
}
