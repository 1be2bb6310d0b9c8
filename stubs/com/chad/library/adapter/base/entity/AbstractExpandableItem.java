/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): an item that
 * remembers whether it is expanded and names its nesting level.
 */
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public abstract int getLevel();
}
