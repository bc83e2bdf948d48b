// Stand-in for the UMeng share SDK (a cloud share service; no registry serves it): plain stand-in of the share service.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share service. No share platform app runs here, so no activity result carries a share
 * outcome and there is nothing to hand on.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
