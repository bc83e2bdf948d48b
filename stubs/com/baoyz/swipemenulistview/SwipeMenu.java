// Stand-in for SwipeMenuListView (com.baoyz; no registry serves it): the buttons offered for a row.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    /**
     * The buttons in the order they were added; a click reports this index.
     */
    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
