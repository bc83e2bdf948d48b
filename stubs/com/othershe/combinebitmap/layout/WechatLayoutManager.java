// Stand-in for CombineBitmap (com.othershe; no registry serves it): the grid arrangement.
package com.othershe.combinebitmap.layout;

/**
 * The grid arrangement of a group avatar.
 */
public class WechatLayoutManager implements ILayoutManager {

    public WechatLayoutManager() {
    }
}
