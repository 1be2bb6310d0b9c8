/*
 * Lets the user edit the recipient details of one undelivered order passed in the start intent,
 * with the inputs prefilled from that order bean. The first address input holds the recipient name
 * and the second holds the street address, while the separate name row stays hidden. The country
 * comes from CountrySearchActivity through a sticky SelectCountryEvent tagged with an aim string.
 * On save, every field must be non-empty before the presenter is asked to store them with the
 * order id. When the contract callback showEditAddressSucceed runs, the bean is updated, posted as
 * a sticky OrderShippingEditAddressEvent and the screen closes.
 */
package com.cj.dropshipping.general.activity.order.deliver;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.OrderShippingEditAddressEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.UndeliverOrderInfoBean;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.order.deliver.OrderShippingInfoContract;
import com.cj.dropshipping.general.mvp.presenter.order.deliver.OrderShippingInfoAppPresenter;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderShippingInfoActivity extends BaseActivity<OrderShippingInfoAppPresenter> implements OrderShippingInfoContract.View {


    /**
     * Clear icons, each paired with its input by ClearEditTextHelper in initViews;
     * et_name_clear_view is bound but never given a helper because the name row is hidden.
     */
    @BindView(R.id.et_city_clear_view)
    ImageView          et_city_clear_view;
    @BindView(R.id.et_province_clear_view)
    ImageView          et_province_clear_view;
    @BindView(R.id.et_postcode_clear_view)
    ImageView          et_postcode_clear_view;
    @BindView(R.id.et_phone_clear_view)
    ImageView          et_phone_clear_view;
    @BindView(R.id.et_name_clear_view)
    ImageView          et_name_clear_view;
    @BindView(R.id.et_address1)
    EditText           et_address1;
    @BindView(R.id.et_address1_clear_view)
    ImageView          et_address1_clear_view;
    @BindView(R.id.et_address2)
    EditText           et_address2;
    @BindView(R.id.et_address2_clear_view)
    ImageView          et_address2_clear_view;
    @BindView(R.id.et_city)
    EditText           et_city;
    @BindView(R.id.et_province)
    EditText           et_province;
    @BindView(R.id.et_postcode)
    EditText           et_postcode;
    @BindView(R.id.et_phone)
    EditText           et_phone;
    @BindView(R.id.et_name)
    EditText           et_name;
    @BindView(R.id.addressFirstLabelView)
    TextView           addressFirstLabelView;
    @BindView(R.id.addressSecondLabelView)
    TextView           addressSecondLabelView;
    @BindView(R.id.nameLabelView)
    TextView           nameLabelView;
    @BindView(R.id.nameInputLayout)
    LinearLayout       nameInputLayout;
    @BindView(R.id.tv_country)
    TextView tv_country;
    // 国家选择
    private String selectCountry;
    /**
     * Order being edited, read from the start intent; its id goes with the save request and its
     * fields are overwritten once the save succeeds.
     */
    private UndeliverOrderInfoBean.ResultBean.RowsBean orderBean;

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.title_shipping_info));
        // A missing extra gives null, and the screen closes before registering with EventBus or
        // touching any view.
        orderBean = (UndeliverOrderInfoBean.ResultBean.RowsBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
        if (orderBean == null) {
            finish();
            return;
        }
        // Registered only once an order is known, so country picks are received while the form is
        // alive.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        // The dedicated name row is hidden and the first address input is relabelled as the name,
        // so the recipient name is collected in et_address1.
        nameLabelView.setVisibility(View.GONE);
        nameInputLayout.setVisibility(View.GONE);
        setNoneTextLabel(addressFirstLabelView, getString(R.string.label_name));
        setNoneTextLabel(addressSecondLabelView, getString(R.string.label_address));
        // Links each visible input to its clear icon; et_name gets none because its row is never
        // shown.
        ClearEditTextHelper.getInstance(et_address1, et_address1_clear_view).init();
        ClearEditTextHelper.getInstance(et_address2, et_address2_clear_view).init();
        ClearEditTextHelper.getInstance(et_city, et_city_clear_view).init();
        ClearEditTextHelper.getInstance(et_province, et_province_clear_view).init();
        ClearEditTextHelper.getInstance(et_postcode, et_postcode_clear_view).init();
        ClearEditTextHelper.getInstance(et_phone, et_phone_clear_view).init();
        // Prefill order matches the relabelling above: et_address1 gets the addressee name and
        // et_address2 the street address.
        setNoneTextLabel(et_address1, orderBean.getNameOfTheAddressee());
        setNoneTextLabel(et_address2, orderBean.getAddress());
        setNoneTextLabel(et_city, orderBean.getCity());
        setNoneTextLabel(et_province, orderBean.getProvince());
        setNoneTextLabel(et_postcode, orderBean.getZipcode());
        setNoneTextLabel(et_phone, orderBean.getTelephone());
        // Starts from the order's own country, so saving without picking keeps it; if the order
        // has none, saving is refused until a country is picked.
        selectCountry = orderBean.getCountry();
        setNoneTextLabel(tv_country, selectCountry);
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_import_shipping_info;
    }

    @OnClick(R.id.tv_country)
    public void onSelectCountry() {
        // 启动国家选择界面
        CountrySearchActivity.startActivityInstance(this, "AIM_ORDER_SHIPPING_INFO");
    }

    /**
     * Runs on the main thread so it can update tv_country; being sticky, a pick posted before
     * registration is still delivered when register runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(SelectCountryEvent event) {
        // Results meant for other screens are ignored and left sticky for their own subscribers.
        if ("AIM_ORDER_SHIPPING_INFO".equals(event.getAim())) {
            // Stores the country's English name, which is what onSave sends.
            selectCountry = event.getCountry().getNameEn();
            setNoneTextLabel(tv_country, selectCountry);
            // Removing the sticky copy stops the same pick from being delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @OnClick(R.id.tv_save)
    public void onSave() {
        // Values are trimmed, so whitespace-only input counts as empty: a phone of "  " becomes ""
        // and the warning toast is shown.
        String name = et_address1.getText().toString().trim();
        String address = et_address2.getText().toString().trim();
        String city = et_city.getText().toString().trim();
        String province = et_province.getText().toString().trim();
        String postcode = et_postcode.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // All six inputs and the country are required; any one empty aborts the save with a
        // warning and no request.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(province) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(postcode) || TextUtils.isEmpty(selectCountry)) {
            ToastHelper.warningWithicon(getString(R.string.suggest_incomplete_info));
            return;
        }
        // Sends the trimmed values and the order id; the screen stays open until
        // showEditAddressSucceed is called.
        mPresenter.saveUndeliverOrderAddress(name,
                address,
                city,
                province,
                postcode,
                phone,
                selectCountry,
                orderBean.getId());
    }

    /**
     * Copies the saved values into the same bean and posts it sticky, so
     * UndeliverOrderDetailActivity redraws from it, including a subscriber that registers later,
     * since nothing here removes it.
     */
    @Override
    public void showEditAddressSucceed(String name,
            String address,
            String city,
            String province,
            String postcode,
            String phone,
            String country) {
        orderBean.setNameOfTheAddressee(name);
        orderBean.setAddress(address);
        orderBean.setCity(city);
        orderBean.setProvince(province);
        orderBean.setZipcode(postcode);
        orderBean.setTelephone(phone);
        orderBean.setCountry(country);
        EventBus.getDefault().postSticky(new OrderShippingEditAddressEvent(orderBean));
        finish();
    }

    /**
     * Stops country events from reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Start this activity instance
     *
     * @param activity The parent context
     */
    public static void startActivityInstance(Activity activity, UndeliverOrderInfoBean.ResultBean.RowsBean orderBean) {
        // The bean travels as a Serializable extra under START_ACTIVITY_INTENT; passing null makes
        // the screen close itself at once.
        activity.startActivity(new Intent(activity, OrderShippingInfoActivity.class)
                .putExtra(START_ACTIVITY_INTENT, orderBean));
    }
}
