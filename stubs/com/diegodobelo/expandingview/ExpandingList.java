// Stand-in for the ExpandingView library's ExpandingList, which no registry reachable here serves:
// only what the devotional fragments call, written from those callers.
package com.diegodobelo.expandingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A vertical list of expanding items.
 */
public class ExpandingList extends LinearLayout {

    public ExpandingList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Inflates the layout, whose root is an ExpandingItem, into this list and returns the item.
     */
    public ExpandingItem createNewItem(int layoutId) {
        ExpandingItem item = (ExpandingItem) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(item);
        return item;
    }
}
