// Stand-in for SwipeMenuListView (com.baoyz; no registry serves it): builds the menu of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
