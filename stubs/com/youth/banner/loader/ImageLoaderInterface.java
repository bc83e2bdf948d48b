// Stand-in for banner 1.4 (com.youth.banner; no registry serves the 1.4 API the app calls): makes and fills the page views.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
