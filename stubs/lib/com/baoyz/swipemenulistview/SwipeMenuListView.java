/*
 * A small replacement for the SwipeMenuListView library (package com.baoyz.swipemenulistview)
 * written for this project: only what the app calls.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A ListView whose rows open a menu on a horizontal fling in the swipe direction. The menu is
 * built by the SwipeMenuCreator and shown as a row of buttons over the right end of the row
 * (a PopupWindow); a button click calls OnMenuItemClickListener with (position, menu, index).
 * A touch outside the menu, or smoothCloseMenu(), closes it.
 */
public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private PopupWindow menuWindow;
    private GestureDetector gestureDetector;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Menus open only after a completed fling and appear as a PopupWindow over the row's right
        // end, while the library slides the row with the finger to reveal its menu.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // DIRECTION_LEFT (1) opens on a fling to the left, i.e. negative velocity.
                if (velocityX * direction >= 0) {
                    return false;
                }
                int position = pointToPosition((int) e1.getX(), (int) e1.getY());
                if (position == INVALID_POSITION) {
                    return false;
                }
                openMenu(position);
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Closes the open menu, if any.
     */
    public void smoothCloseMenu() {
        if (menuWindow != null) {
            // The menu is dismissed at once with no animation, unlike the library, which scrolls
            // the open row shut.
            menuWindow.dismiss();
            menuWindow = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void openMenu(final int position) {
        smoothCloseMenu();
        View row = getChildAt(position - getFirstVisiblePosition());
        if (menuCreator == null || row == null) {
            return;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        List<SwipeMenuItem> items = menu.getMenuItems();
        if (items.isEmpty()) {
            return;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int menuWidth = 0;
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            ImageView button = new ImageView(getContext());
            button.setBackground(item.getBackground());
            if (item.getIcon() != 0) {
                button.setImageResource(item.getIcon());
            }
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        smoothCloseMenu();
                    }
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), row.getHeight()));
            menuWidth += item.getWidth();
        }
        menuWindow = new PopupWindow(layout, menuWidth, row.getHeight());
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setOutsideTouchable(true);
        menuWindow.showAsDropDown(row, row.getWidth() - menuWidth, -row.getHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        smoothCloseMenu();
        super.onDetachedFromWindow();
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the menu open, false to close it.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
