/*
 * Configures the shared add-store form for Wix, reusing the consumer secret input as a store URL
 * field. The input check requires it non-empty, onAuth passes its text to startAuthWix, and
 * rePutData refills it from the saved consumer secret.
 */
package com.cj.dropshipping.general.activity.main.authorization.shopviewhelper;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.general.activity.main.authorization.AuthAddStoreActivity;

public class WixViewHelper extends ShopViewHelper {

    private AuthAddStoreActivity activity;
    private AuthAddStoreActivity.ViewHolder viewHolder;

    public WixViewHelper(AuthAddStoreActivity activity) {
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
        // The consumer secret input carries a store URL hint here, replacing whatever hint another
        // type set.
        viewHolder.consumerSecretHelper.getInputView().setHint(activity.getString(R.string.label_please_input_store_url));
        viewHolder.consumerSecretLayout.setVisibility(View.VISIBLE);
        viewHolder.stepDescribeView.setText(activity.getString(R.string.label_wix_step_describe));
        viewHolder.stepDescribeView.setVisibility(View.VISIBLE);
        viewHolder.setupTitleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCheckInputStatus() {
        // This input is the only requirement; the key and URL sections stay hidden and unchecked.
        return !TextUtils.isEmpty(viewHolder.consumerSecretHelper.getStringLabel());
    }

    @Override
    public void onAuth() {
        activity.getPresenter().startAuthWix(viewHolder.consumerSecretHelper.getStringLabel());
    }

    @Override
    public void rePutData(AuthorizationShopBean.ResultBean.RootBean rootBean) {
        // The saved consumer secret is what fills the URL-hinted input; a null or empty value
        // leaves it unchanged.
        setNoNoneEditText(rootBean.getConsumerSecret(), viewHolder.consumerSecretHelper.getInputView());
    }
}
