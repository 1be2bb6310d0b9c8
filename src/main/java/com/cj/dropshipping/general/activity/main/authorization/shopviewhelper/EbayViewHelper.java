/*
 * Configures the shared add-store form for eBay, where only the consumer secret input is shown and
 * it carries the store-name hint. The input check needs just that field non-empty, and onAuth
 * hands its text to startAuthEbay together with the activity's bAddAuth() value.
 */
package com.cj.dropshipping.general.activity.main.authorization.shopviewhelper;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.general.activity.main.authorization.AuthAddStoreActivity;

public class EbayViewHelper extends ShopViewHelper{
    private AuthAddStoreActivity activity;
    private AuthAddStoreActivity.ViewHolder viewHolder;

    public EbayViewHelper(AuthAddStoreActivity activity) {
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
        viewHolder.urlTotalLayout.setVisibility(View.GONE);
        viewHolder.consumerKeyLayout.setVisibility(View.GONE);
        // The consumer secret input is the single field here; the key and URL sections are hidden
        // because another store type may have left them showing.
        viewHolder.consumerSecretLayout.setVisibility(View.VISIBLE);
        viewHolder.stepDescribeView.setText(activity.getString(R.string.label_ebay_step_describe));
        viewHolder.consumerSecretHelper.getInputView().setHint(activity.getString(R.string.label_please_input_store_name));
        viewHolder.stepDescribeView.setVisibility(View.VISIBLE);
        viewHolder.setupTitleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCheckInputStatus() {
        return !TextUtils.isEmpty(viewHolder.consumerSecretHelper.getStringLabel());
    }

    @Override
    public void onAuth() {
        activity.getPresenter().startAuthEbay(viewHolder.consumerSecretHelper.getStringLabel(), activity.bAddAuth());
    }

    @Override
    public void rePutData(AuthorizationShopBean.ResultBean.RootBean rootBean) {
        // The saved name goes back into the consumer secret input, matching the store-name hint
        // set in showTypeView; a null or empty name leaves the field as it is.
        setNoNoneEditText(rootBean.getName(), viewHolder.consumerSecretHelper.getInputView());
    }
}
