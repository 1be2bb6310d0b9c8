/*
 * Carries one selected shop category result bean, fixed at construction since there is no setter.
 * A null argument gives receivers null.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;

public class ProductListSpecilaOptionSelectCategoryEvent {
    private MineShopCategoryBean.ResultBean selectCategory;

    public ProductListSpecilaOptionSelectCategoryEvent(MineShopCategoryBean.ResultBean selectCategory) {
        this.selectCategory = selectCategory;
    }

    public MineShopCategoryBean.ResultBean getSelectCategory() {
        return selectCategory;
    }
}
