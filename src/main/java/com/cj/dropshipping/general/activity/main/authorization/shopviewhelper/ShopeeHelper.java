/*
 * Configures the shared add-store form for Shopee, which needs nothing typed. showTypeView hides
 * the Amazon, URL, key and secret sections and the step text, the input check always passes, and
 * onAuth only requests a Shopee authorization link from the presenter.
 */
package com.cj.dropshipping.general.activity.main.authorization.shopviewhelper;

import android.view.View;

import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.general.activity.main.authorization.AuthAddStoreActivity;

public class ShopeeHelper extends ShopViewHelper {

    private AuthAddStoreActivity activity;
    private AuthAddStoreActivity.ViewHolder viewHolder;

    public ShopeeHelper(AuthAddStoreActivity activity) {
        super();
        this.activity = activity;
        this.viewHolder = activity.getViewHolder();
        this.init();
    }

    @Override
    public void init() {

    }

    @Override
    public void showTypeView() {
        viewHolder.amazonLayout.setVisibility(View.GONE);
        viewHolder.urlTotalLayout.setVisibility(View.GONE);
        viewHolder.consumerKeyLayout.setVisibility(View.GONE);
        viewHolder.consumerSecretLayout.setVisibility(View.GONE);
        // Clearing as well as hiding keeps a previous store type's step text from staying behind.
        viewHolder.stepDescribeView.setText("");
        viewHolder.stepDescribeView.setVisibility(View.GONE);
        viewHolder.setupTitleLayout.setVisibility(View.GONE);
    }


    @Override
    public boolean onCheckInputStatus() {
        // With no inputs shown there is nothing to validate.
        return true;
    }

    @Override
    public void onAuth() {
        activity.getPresenter().getShopeeAuthLink();
    }

    @Override
    public void rePutData(AuthorizationShopBean.ResultBean.RootBean rootBean) {

    }
}
