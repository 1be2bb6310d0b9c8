/*
 * Drives the add-store form for Amazon. It reveals the Amazon-only section plus the two shared
 * credential inputs, requires five text fields and a picked country, and forwards them to the
 * presenter's startAuthAmazon. The country comes from a picker built on the first tap. Its
 * listener stores both the chosen index and label, and the index later travels to startAuthAmazon
 * shifted to one-based. Views come from the activity's shared ViewHolder, so every field set here
 * may also be changed by other store helpers.
 */
package com.cj.dropshipping.general.activity.main.authorization.shopviewhelper;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.dataCore.manager.StoreDataManager;
import com.cj.dropshipping.general.activity.main.authorization.AuthAddStoreActivity;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

public class AmazonHelper extends ShopViewHelper {
    private AuthAddStoreActivity activity;
    private AuthAddStoreActivity.ViewHolder viewHolder;
    private OptionsPickerView countryPickerView;
    /**
     * Label of the picked country; it stays null until the picker reports a selection, which keeps
     * onCheckInputStatus false.
     */
    private String selectCountry;
    private TextWatcher textWatcher;
    /**
     * Index into countryTypes of the last pick; it starts at 0 and also sets the picker's
     * highlighted row each time it opens.
     */
    private int mineSelectCountryTypePosition = 0;
    private List<String> countryTypes = StoreDataManager.getAllAmazonCountryType();

    public AmazonHelper(AuthAddStoreActivity authAddStoreActivity) {
        this.activity = authAddStoreActivity;
        this.viewHolder = activity.getViewHolder();
        // init looks up a view by id, so the activity's layout must already be set when this
        // helper is constructed.
        this.init();
    }

    @Override
    public void init() {
        //选择国家
        activity.findViewById(R.id.selectAmazonCountryLayout).setOnClickListener(this::onSelectCountry);
    }

    @Override
    public void showTypeView() {
        viewHolder.amazonLayout.setVisibility(View.VISIBLE);
        viewHolder.urlTotalLayout.setVisibility(View.GONE);
        viewHolder.consumerKeyLayout.setVisibility(View.VISIBLE);
        viewHolder.consumerKeyHelper.getInputView().setHint(activity.getString(R.string.label_please_input_store_name));
        viewHolder.consumerSecretLayout.setVisibility(View.VISIBLE);
        viewHolder.consumerSecretHelper.getInputView().setHint(activity.getString(R.string.label_please_input_amazon_account));
        viewHolder.marketpHelper.getInputView().setHint(activity.getString(R.string.label_plelase_input_marketplaceid));
        viewHolder.merchanHelper.getInputView().setHint(activity.getString(R.string.label_please_input_merchant_id));
        viewHolder.tokenHelper.getInputView().setHint(activity.getString(R.string.label_please_input_mwsauth_token));
        viewHolder.stepDescribeView.setText(activity.getString(R.string.label_amazon_step_describe));
        viewHolder.stepDescribeView.setVisibility(View.VISIBLE);
        viewHolder.setupTitleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCheckInputStatus() {
        String consumKeyString = viewHolder.consumerKeyHelper.getStringLabel();
        String consumSecretString = viewHolder.consumerSecretHelper.getStringLabel();
        String marketString = viewHolder.marketpHelper.getStringLabel();
        String merchantString = viewHolder.merchanHelper.getStringLabel();
        String tokenString = viewHolder.tokenHelper.getStringLabel();
        // The country counts as a required field, and only the picker in onSelectCountry can fill
        // it.
        return !(TextUtils.isEmpty(consumKeyString) || TextUtils.isEmpty(marketString) ||
                TextUtils.isEmpty(consumSecretString) || TextUtils.isEmpty(merchantString)
                || TextUtils.isEmpty(tokenString) || TextUtils.isEmpty(selectCountry));
    }

    @Override
    public void onAuth() {
        // The picker index is sent one-based: the first row (index 0) sends 1 and the third (index
        // 2) sends 3; with no pick yet the default 0 also sends 1.
        activity.getPresenter().startAuthAmazon(viewHolder.consumerKeyHelper.getStringLabel(), viewHolder.consumerSecretHelper.getStringLabel(),
                mineSelectCountryTypePosition + 1, viewHolder.marketpHelper.getStringLabel(), viewHolder.merchanHelper.getStringLabel()
                , viewHolder.tokenHelper.getStringLabel());
    }

    @Override
    public void rePutData(AuthorizationShopBean.ResultBean.RootBean rootBean) {
        // Only the two shared inputs are refilled; marketplace, merchant, token and country keep
        // what they hold.
        setNoNoneEditText(rootBean.getName(), viewHolder.consumerKeyHelper.getInputView());
        setNoNoneEditText(rootBean.getConsumerSecret(), viewHolder.consumerSecretHelper.getInputView());
    }


    /**
     * 选择amazon国家类型
     */
    public void onSelectCountry(View view) {
        CommonUtils.hideInput(view);
        // The picker and its option list are built on the first tap only; later taps reuse it.
        if (countryPickerView == null) {
            countryPickerView = activity.initCustomPickerView(new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mineSelectCountryTypePosition = options1;
                    selectCountry = countryTypes.get(mineSelectCountryTypePosition);
                    viewHolder.selectCountryView.setText(selectCountry);
                    // Tells the activity through setAuthButtonStatus, since a pick can change what
                    // onCheckInputStatus returns.
                    activity.setAuthButtonStatus();
                }
            });
            countryPickerView.setPicker(countryTypes);
        }
        // Reopens on the last chosen row rather than the first.
        countryPickerView.setSelectOptions(mineSelectCountryTypePosition);
        countryPickerView.show();
    }
}
