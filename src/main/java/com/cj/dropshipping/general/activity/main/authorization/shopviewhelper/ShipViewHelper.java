/*
 * Configures the shared add-store form for ShipStation, using the consumer key and secret inputs
 * with API key and secret hints. Both must be non-empty to pass the input check. onAuth passes
 * them in that order to authShipstation, and rePutData restores them from a saved record.
 */
package com.cj.dropshipping.general.activity.main.authorization.shopviewhelper;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.general.activity.main.authorization.AuthAddStoreActivity;

/**
 * Shipstation
 */
public class ShipViewHelper extends ShopViewHelper{
    private AuthAddStoreActivity activity;
    private AuthAddStoreActivity.ViewHolder viewHolder;

    public ShipViewHelper(AuthAddStoreActivity activity) {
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
        // The key and secret inputs are shared with other store types, so their hints are reset
        // here each time this type is shown.
        viewHolder.consumerKeyLayout.setVisibility(View.VISIBLE);
        viewHolder.consumerKeyHelper.getInputView().setHint(activity.getString(R.string.label_please_input_api_keys));
        viewHolder.consumerSecretLayout.setVisibility(View.VISIBLE);
        viewHolder.consumerSecretHelper.getInputView().setHint(activity.getString(R.string.label_please_input_api_secret));
        viewHolder.stepDescribeView.setText(activity.getString(R.string.label_ship_station_step_describe));
        viewHolder.stepDescribeView.setVisibility(View.VISIBLE);
        viewHolder.setupTitleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCheckInputStatus() {
        String consumKeyString = viewHolder.consumerKeyHelper.getStringLabel();
        String consumSecretString = viewHolder.consumerSecretHelper.getStringLabel();
        // Either field empty, including a null label, fails the check.
        return !(TextUtils.isEmpty(consumKeyString) || TextUtils.isEmpty(consumSecretString));
    }

    @Override
    public void onAuth() {
        activity.getPresenter().authShipstation(viewHolder.consumerKeyHelper.getStringLabel(), viewHolder.consumerSecretHelper.getStringLabel());
    }

    @Override
    public void rePutData(AuthorizationShopBean.ResultBean.RootBean rootBean) {
        // Each saved value replaces the field only when non-empty, so blank saved values leave the
        // current input untouched.
        setNoNoneEditText(rootBean.getConsumerkey(), viewHolder.consumerKeyHelper.getInputView());
        setNoNoneEditText(rootBean.getConsumerSecret(), viewHolder.consumerSecretHelper.getInputView());
    }
}
