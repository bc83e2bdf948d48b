// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): result callback of login and send.
package com.hyphenate;

/**
 * Told once how an operation ended: onSuccess or onError; onProgress may come before either.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
