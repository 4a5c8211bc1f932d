// Stand-in for the ExpandingView library's ExpandingItem, which no registry reachable here serves:
// only what the devotional fragments call, written from those callers.
package com.diegodobelo.expandingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An item that a tap expands or collapses. Its sub-item views show only while it is expanded.
 */
public class ExpandingItem extends LinearLayout implements View.OnClickListener {

    public interface OnItemStateChanged {
        void itemCollapseStateChanged(boolean expanded);
    }

    private final List<View> subItems = new ArrayList<>();
    private OnItemStateChanged listener;
    private boolean expanded;

    public ExpandingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setStateChangedListener(OnItemStateChanged listener) {
        this.listener = listener;
    }

    public void createSubItems(int count) {
        for (int i = 0; i < count; i++) {
            // In this stub each sub-item is an empty FrameLayout, unlike the library, which
            // inflates the sub-item layout set on the item.
            View subItem = new FrameLayout(getContext());
            subItem.setVisibility(expanded ? VISIBLE : GONE);
            subItems.add(subItem);
            addView(subItem);
        }
    }

    public View getSubItemView(int index) {
        return subItems.get(index);
    }

    @Override
    public void onClick(View view) {
        expanded = !expanded;
        for (View subItem : subItems) {
            subItem.setVisibility(expanded ? VISIBLE : GONE);
        }
        if (listener != null) {
            listener.itemCollapseStateChanged(expanded);
        }
    }
}
