/*
 * Lets the user edit the shipping address of one imported order and sends the edited order to the
 * presenter to be saved. The order arrives as JSON in the "order" extra that startInstance writes,
 * with an int "type" beside it. initEventAndData parses both and loads a country list from a
 * bundled asset, then initView fills the form. Type 0 shows the country and postcode fields and
 * requires them; any other type hides them and skips every check. A country picked elsewhere comes
 * back as a sticky EventBus event, and a successful update returns the edited order as JSON with
 * RESULT_OK.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportUpdateShippingInfoContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportUpdateShippingInfoAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderImportShippingInfoActivity extends BaseActivity<OrderImportUpdateShippingInfoAppPresenter> implements OrderImportUpdateShippingInfoContract.View {


    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_province)
    EditText et_province;
    @BindView(R.id.et_postcode)
    EditText et_postcode;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_postcode)
    TextView tv_postcode;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_label_country)
    TextView tv_label_country;

    @BindView(R.id.et_address1_clear_view)
    ImageView et_address1_clear_view;
    @BindView(R.id.et_address2_clear_view)
    ImageView et_address2_clear_view;
    @BindView(R.id.et_city_clear_view)
    ImageView et_city_clear_view;
    @BindView(R.id.et_province_clear_view)
    ImageView et_province_clear_view;
    @BindView(R.id.et_postcode_clear_view)
    ImageView et_postcode_clear_view;
    @BindView(R.id.et_phone_clear_view)
    ImageView et_phone_clear_view;
    @BindView(R.id.et_name_clear_view)
    ImageView et_name_clear_view;
    @BindView(R.id.postcodeLayout)
    View postcodeLayout;


    /**
     * Parsed from assets/country/country.json and used in both directions: id to English name when
     * the form is filled, and English name back to id when it is saved.
     */
    List<CountryBean> localCountryList;
    /**
     * The order being edited; onSaveClick changes its inner order in place and updateSucceed
     * serializes it back.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList orderList;
    /**
     * 0 means the full form with country and postcode; any other value hides them. It is
     * overwritten from the "type" extra, which falls back to -1 (hidden form) when the extra is
     * absent.
     */
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_import_shipping_info;
    }

    @Override
    protected void initEventAndData() {
        // Registered first so that a sticky SelectCountryEvent can be delivered to Event;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Malformed "order" JSON throws here; the screen then shows an error toast and closes
        // before initView runs.
        try {
            orderList = new Gson().fromJson(getIntent().getStringExtra("order"), OrderImportQueryOrderResponse.ResultBean.OrderList.class);
            type = getIntent().getIntExtra("type", -1);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
            finish();
            return;
        }

        String countrJson = CommonUtils.getAssetsString(this, "country/country.json");
        // The TypeToken keeps the List<CountryBean> element type, which a plain class literal
        // would lose to erasure.
        localCountryList = new Gson().fromJson(countrJson, new TypeToken<List<CountryBean>>() {}.getType());


        initView();
    }


    private void initView() {
        setNormalTitle(getString(R.string.title_shipping_info));
        // Each helper pairs an input field with its clear icon and is initialised once per pair.
        ClearEditTextHelper.getInstance(et_address1, et_address1_clear_view).init();
        ClearEditTextHelper.getInstance(et_address2, et_address2_clear_view).init();
        ClearEditTextHelper.getInstance(et_city, et_city_clear_view).init();
        ClearEditTextHelper.getInstance(et_province, et_province_clear_view).init();
        ClearEditTextHelper.getInstance(et_postcode, et_postcode_clear_view).init();
        ClearEditTextHelper.getInstance(et_phone, et_phone_clear_view).init();
        ClearEditTextHelper.getInstance(et_name, et_name_clear_view).init();

        et_address1.setText(orderList.getOrder().getSHIPPING_ADDRESS());
        et_address2.setText(orderList.getOrder().getShippingAddress2());
        et_city.setText(orderList.getOrder().getCITY());
        et_province.setText(orderList.getOrder().getPROVINCE());
        et_postcode.setText(orderList.getOrder().getZIP());
        et_phone.setText(orderList.getOrder().getPHONE());
        et_name.setText(orderList.getOrder().getCUSTOMER_NAME());

        // Finds the English display name by comparing each bean id with the order's country code
        // and stops at the first match; if nothing matches, tv_country keeps whatever text it
        // already had.
        for (CountryBean bean : localCountryList) {
            if (TextUtils.equals(bean.getId(), orderList.getOrder().getCOUNTRY_CODE())) {
                tv_country.setText(bean.getNameEn());
                break;
            }
        }

        // The check icon is shown only when the lookup above, or the layout, left some text in
        // tv_country; otherwise any icon is cleared.
        if(tv_country.getText().length()>0){
            tv_country.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.ic_check_box_select,0);
        }else{
            tv_country.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0);
        }



        // Type 0 shows the country row; any other type hides both the country row and the whole
        // postcode row.
        if (type == 0) {
            tv_country.setVisibility(View.VISIBLE);
            tv_label_country.setVisibility(View.VISIBLE);
        } else {
            tv_country.setVisibility(View.GONE);
            tv_label_country.setVisibility(View.GONE);
            tv_postcode.setVisibility(View.GONE);
            et_postcode.setVisibility(View.GONE);
            postcodeLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_country)
    public void onCountryClick() {
        // The picker opens only for type 0, and the tag it is given is the one Event checks before
        // it accepts a result.
        if (type == 0) {
            startActivity(new Intent(this, CountrySearchActivity.class)
                    .putExtra(START_ACTIVITY_INTENT, "AIM_SHIPPING_INFO_ACTIVITY"));
        }
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {

        // These checks run only for type 0; other types save the fields as they are, blanks
        // included. They go in screen order and stop at the first empty field, and text is trimmed
        // first, so "  " counts as empty.
        if (type == 0) {
            if (et_address1.getText().toString().trim().length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.label_please_input_address1));
                return;
            }
            if (et_city.getText().toString().trim().length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.label_please_input_city));
                return;
            }
            if (et_postcode.getText().toString().trim().length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.label_please_input_postcode));
                return;
            }
            if (et_phone.getText().toString().trim().length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.label_please_input_phone));
                return;
            }
            if (et_name.getText().toString().trim().length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.label_please_input_name));
                return;
            }
            if (tv_country.getText().toString().trim().length() == 0) {
                ToastHelper.errorWithicon(getString(R.string.label_please_select_country));
                return;
            }
        }

        // Runs for every type and turns the shown English name back into a code; if there is no
        // match, for example empty text, the order keeps its previous COUNTRY_CODE.
        for (CountryBean bean : localCountryList) {
            if (TextUtils.equals(bean.getNameEn(), tv_country.getText().toString())) {
                orderList.getOrder().setCOUNTRY_CODE(bean.getId());
                break;
            }
        }
        // The untrimmed field text is written back, so surrounding spaces are saved as typed.
        orderList.getOrder().setSHIPPING_ADDRESS(et_address1.getText().toString());
        orderList.getOrder().setShippingAddress2(et_address2.getText().toString());
        orderList.getOrder().setCITY( et_city.getText().toString());
        orderList.getOrder().setPROVINCE( et_province.getText().toString());
        orderList.getOrder().setZIP( et_postcode.getText().toString());
        orderList.getOrder().setPHONE( et_phone.getText().toString());
        orderList.getOrder().setCUSTOMER_NAME( et_name.getText().toString());


        // The presenter receives the changed order, and a successful update comes back through
        // updateSucceed.
        mPresenter.update(orderList, type);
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * sticky = true means an event posted before registration still arrives; MAIN delivers it on
     * the UI thread, where tv_country may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(SelectCountryEvent event) {
        // Only events tagged for this screen are handled, and the sticky copy is removed so that a
        // later registration does not receive it again.
        if ("AIM_SHIPPING_INFO_ACTIVITY".equals(event.getAim())) {
            EventBus.getDefault().removeStickyEvent(event);
            String text = event.getCountry().getNameEn();
            tv_country.setText(text);


            // Adds the check icon once the chosen name is non-empty.
            if(tv_country.getText().length()>0){
                tv_country.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.ic_check_box_select,0);
            }
        }
    }

    /**
     * Serializes the order to JSON so it can travel as a String extra; initEventAndData reads the
     * same "order" and "type" keys.
     */
    public static void startInstance(Activity activity, int type, OrderImportQueryOrderResponse.ResultBean.OrderList orderList) {
        activity.startActivity(new Intent(activity, OrderImportShippingInfoActivity.class).putExtra("type", type)
                .putExtra("order", new Gson().toJson(orderList)));
    }

    @Override
    public void updateSucceed() {
        // Returns the edited order as JSON under the same "order" key with RESULT_OK, then closes
        // the screen.
        ToastHelper.normalRectBg(getString(R.string.toast_modify_success));
        OrderImportShippingInfoActivity.this.setResult(RESULT_OK, new Intent().putExtra("order", new Gson().toJson(orderList)));
        finish();
    }
}
