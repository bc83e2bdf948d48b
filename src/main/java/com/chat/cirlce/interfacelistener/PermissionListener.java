/*
 * Callback contract with one method for each permission outcome.
 */
package com.chat.cirlce.interfacelistener;

import java.util.List;

/**
 * 权限申请回调。
 */
public interface PermissionListener {

    void onGranted();

    /**
     * Receives the list of permissions that were refused.
     */
    void onDenied(List<String> deniedPermissions);
}
