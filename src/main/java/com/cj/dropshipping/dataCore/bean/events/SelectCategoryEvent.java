/*
 * Pairs a category Realm bean with an aim string that receivers can compare to tell apart
 * selections posted for different uses. Both fields can be replaced later by their setters.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;

public class SelectCategoryEvent {
    private CategoryResultRealmBean item;
    private String aim;

    public SelectCategoryEvent(CategoryResultRealmBean item, String aim) {
        this.aim = aim;
        this.item = item;
    }

    public CategoryResultRealmBean getItem() {
        return item;
    }

    public void setItem(CategoryResultRealmBean item) {
        this.item = item;
    }

    public String getAim() {
        return aim;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }
}
