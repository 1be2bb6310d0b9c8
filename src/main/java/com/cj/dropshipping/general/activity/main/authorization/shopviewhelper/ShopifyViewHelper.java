/*
 * Configures the shared add-store form for Shopify, where the user types only a store name into
 * the URL input. The append view beside that input is made visible, the input check requires it
 * non-empty, and onAuth passes its text to startShopifyAuthRequest.
 */
package com.cj.dropshipping.general.activity.main.authorization.shopviewhelper;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.general.activity.main.authorization.AuthAddStoreActivity;

public class ShopifyViewHelper extends ShopViewHelper{

    private AuthAddStoreActivity activity;
    private AuthAddStoreActivity.ViewHolder viewHolder;

    public ShopifyViewHelper(AuthAddStoreActivity activity) {
        super();
        this.activity = activity;
        this.viewHolder = activity.getViewHolder();
        this.init();
    }
    private TextWatcher textWatcher;
    @Override
    public void init() {

    }

    @Override
    public void showTypeView() {
        viewHolder.amazonLayout.setVisibility(View.GONE);
        viewHolder.urlTotalLayout.setVisibility(View.VISIBLE);
        viewHolder.urlClearEditHelper.getInputView().setHint(activity.getResources().getString(R.string.hint_please_input_store_name));
        // Shown here and hidden by WooViewHelper, since both use the same URL section; each must
        // set it explicitly.
        viewHolder.urlInputAppendView.setVisibility(View.VISIBLE);
        // The credential inputs are hidden because a previous store type may have shown them.
        viewHolder.consumerKeyLayout.setVisibility(View.GONE);
        viewHolder.consumerSecretLayout.setVisibility(View.GONE);
        viewHolder.stepDescribeView.setText(activity.getString(R.string.label_shopify_step_describe));
        viewHolder.stepDescribeView.setVisibility(View.VISIBLE);
        viewHolder.setupTitleLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onCheckInputStatus() {
        return !TextUtils.isEmpty(viewHolder.urlClearEditHelper.getStringLabel());
    }

    @Override
    public void onAuth() {
        activity.getPresenter().startShopifyAuthRequest(viewHolder.urlClearEditHelper.getStringLabel());
    }

    @Override
    public void rePutData(AuthorizationShopBean.ResultBean.RootBean rootBean) {
        // A saved name refills the URL input, matching its store-name hint; empty names are
        // skipped.
        setNoNoneEditText(rootBean.getName(), viewHolder.urlClearEditHelper.getInputView());
    }
}
