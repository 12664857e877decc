/*
 * A small replacement for the SwipeMenuListView library (package com.baoyz.swipemenulistview)
 * written for this project: only what the app calls.
 */
package com.baoyz.swipemenulistview;

/**
 * Fills the menu shown for a row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
