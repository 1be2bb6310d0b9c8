/*
 * Holds one selectable option: an int type, a display name, a drawable resource id for an icon and
 * a selected flag, settable through the full constructor or the setters.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import androidx.annotation.DrawableRes;

public class TransactionTypeInfo {
    private int type;
    private String name;
    private int drawableLeftIcon;
    private boolean selected;

    public TransactionTypeInfo() {
    }

    public TransactionTypeInfo(int type, String name, int drawableLeftIcon, boolean selected) {
        this.type = type;
        this.name = name;
        this.drawableLeftIcon = drawableLeftIcon;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        // Returns "" rather than null when no name was set.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableLeftIcon() {
        return drawableLeftIcon;
    }

    /**
     * The annotation lets Android lint flag an int that is not a drawable resource id; it does no
     * check when the app runs.
     */
    public void setDrawableLeftIcon(@DrawableRes int drawableLeftIcon) {
        this.drawableLeftIcon = drawableLeftIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
