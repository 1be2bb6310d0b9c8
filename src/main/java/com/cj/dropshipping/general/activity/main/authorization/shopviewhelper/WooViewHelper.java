/*
 * Configures the shared add-store form for WooCommerce with three inputs: the site URL field and
 * the consumer key and secret. All three must be non-empty to pass the input check. onAuth passes
 * them to authWoocommerce as URL, key, secret, and rePutData refills them from the saved name, key
 * and secret.
 */
package com.cj.dropshipping.general.activity.main.authorization.shopviewhelper;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.general.activity.main.authorization.AuthAddStoreActivity;

public class WooViewHelper extends ShopViewHelper {

    private AuthAddStoreActivity activity;
    private AuthAddStoreActivity.ViewHolder viewHolder;

    public WooViewHelper(AuthAddStoreActivity activity) {
        super();
        this.activity = activity;
        this.viewHolder = activity.getViewHolder();
        this.init();
    }

    private TextWatcher textWatcher;
    @Override
    public void init(){
    }

    @Override
    public void showTypeView() {
        viewHolder.amazonLayout.setVisibility(View.GONE);
        viewHolder.urlTotalLayout.setVisibility(View.VISIBLE);
        viewHolder.urlClearEditHelper.getInputView().setHint(activity.getString(R.string.label_please_input_site_url));
        // The URL section is shared with ShopifyViewHelper, which shows this append view; hiding
        // it here keeps it from carrying over after Shopify was shown.
        viewHolder.urlInputAppendView.setVisibility(View.GONE);
        viewHolder.consumerKeyLayout.setVisibility(View.VISIBLE);
        // The key and secret hints are reset on every show, since other types put different hints
        // on the same inputs.
        viewHolder.consumerKeyHelper.getInputView().setHint(activity.getString(R.string.label_please_input_consumer_key));
        viewHolder.consumerSecretLayout.setVisibility(View.VISIBLE);
        viewHolder.consumerSecretHelper.getInputView().setHint(activity.getString(R.string.label_please_input_consumer_secret));
        viewHolder.stepDescribeView.setText(activity.getString(R.string.label_woo_step_describe));
        viewHolder.stepDescribeView.setVisibility(View.VISIBLE);
        viewHolder.setupTitleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCheckInputStatus() {
        String urlString = viewHolder.urlClearEditHelper.getStringLabel();
        String consumerKeyString = viewHolder.consumerKeyHelper.getStringLabel();
        String consumerSecretString = viewHolder.consumerSecretHelper.getStringLabel();
        // Any single empty field fails the whole check.
        return !(TextUtils.isEmpty(urlString) || TextUtils.isEmpty(consumerKeyString) || TextUtils.isEmpty(consumerSecretString));
    }

    @Override
    public void onAuth() {
        activity.getPresenter().authWoocommerce(viewHolder.urlClearEditHelper.getStringLabel()
                , viewHolder.consumerKeyHelper.getStringLabel()
                , viewHolder.consumerSecretHelper.getStringLabel());
    }

    @Override
    public void rePutData(AuthorizationShopBean.ResultBean.RootBean rootBean) {
        // The saved name goes into the URL input, and each value is written only when non-empty.
        setNoNoneEditText(rootBean.getName(), viewHolder.urlClearEditHelper.getInputView());
        setNoNoneEditText(rootBean.getConsumerkey(), viewHolder.consumerKeyHelper.getInputView());
        setNoNoneEditText(rootBean.getConsumerSecret(), viewHolder.consumerSecretHelper.getInputView());
    }
}
