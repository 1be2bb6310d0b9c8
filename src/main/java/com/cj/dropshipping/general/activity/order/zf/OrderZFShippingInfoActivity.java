/*
 * Shows a form for adding a shipping address or editing an existing one, and hands the result to
 * the presenter to update or create it. initEventAndData registers with EventBus, parses the JSON
 * address from the "order" extra, reads the mode flag and loads the country list from assets. Only
 * then does it call initView, which reads both address and localCountryList to fill the fields and
 * wire the listeners. The country is picked on a separate search screen, and the choice comes back
 * as a sticky SelectCountryEvent. On save the fields are validated and copied into the same
 * address object, and once the presenter calls updateSucceed that object is returned to the caller
 * as JSON.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFUpdateShippingInfoContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFUpdateShippingInfoAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View of the update-shipping-info contract, and mPresenter comes from the base
 * class. The base class is also the one that calls getLayoutId and initEventAndData.
 */
public class OrderZFShippingInfoActivity extends BaseActivity<OrderZFUpdateShippingInfoAppPresenter> implements OrderZFUpdateShippingInfoContract.View {

    @BindView(R.id.et_first_name)
    EditText et_first_name;

    @BindView(R.id.et_last_name)
    EditText et_last_name;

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
    @BindView(R.id.tv_country)
    TextView tv_country;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.sw_is_default)
    Switch sw_is_default;

    /**
     * Holds the address being edited. It is either parsed from the "order" extra or, in add mode,
     * a fresh empty bean. Save writes the form values back into this same object, and
     * updateSucceed serializes it as the result.
     */
    OrderZFUserAddressResponse.ResultBean address;

    /**
     * Used in two directions: it turns the address's country code into an English name for
     * display, and on save it maps the displayed name back to an id.
     */
    List<CountryBean> localCountryList;

    /**
     * Defaults to true when the extra is absent, and false switches the screen to add mode.
     */
    boolean isEdit;

    @Override
    protected int getLayoutId() {
        // Making the status bar transparent is a side effect of supplying the layout id.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_order_zf_shipping_info_new;
    }

    @Override
    protected void initEventAndData() {
        // Registration comes first so that a pending sticky country event can be delivered. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // An empty or missing extra skips parsing, so address keeps whatever value it had.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("order"))){
            try {
                address = new Gson().fromJson(getIntent().getStringExtra("order"),OrderZFUserAddressResponse.ResultBean.class);
            }catch (Exception e){
                e.printStackTrace();
                ToastHelper.errorWithicon(getString(R.string.toast_failed_to_parse_shop_data));
                // finish() does not stop this method, so the return is what keeps initView from
                // running without a parsed address.
                finish();
                return;
            }
        }

        isEdit = getIntent().getBooleanExtra("isEdit", true);

        // In add mode any parsed address is thrown away and replaced with an empty bean, so the
        // form opens blank.
        if (!isEdit) {
            address = new OrderZFUserAddressResponse.ResultBean();
            setNormalTitle(getString(R.string.title_add_address));
        } else {
            setNormalTitle(getString(R.string.title_edit_address));
        }

        // The assets file is parsed on every open. Each CountryBean pairs an id, which is compared
        // with the address's country code, with an English name.
        String data = CommonUtils.getAssetsString(this, "country/country.json");
        localCountryList = new Gson().fromJson(data, new TypeToken<List<CountryBean>>() {
        }.getType());


        initView();
    }

    private void initView() {
        // Blocks emoji input in every text field of the form.
        et_address1.setFilters(WordUtils.setEmojiFilterToTextView(et_address1));
        et_address2.setFilters(WordUtils.setEmojiFilterToTextView(et_address2));
        et_city.setFilters(WordUtils.setEmojiFilterToTextView(et_city));
        et_province.setFilters(WordUtils.setEmojiFilterToTextView(et_province));
        et_postcode.setFilters(WordUtils.setEmojiFilterToTextView(et_postcode));
        et_phone.setFilters(WordUtils.setEmojiFilterToTextView(et_phone));
        et_first_name.setFilters(WordUtils.setEmojiFilterToTextView(et_first_name));
        et_last_name.setFilters(WordUtils.setEmojiFilterToTextView(et_last_name));

        et_address1.setText(address.getAddress());
        et_address2.setText(address.getAddressNew());
        et_city.setText(address.getCity());
        et_province.setText(address.getProvince());
        et_postcode.setText(address.getZip());
        et_phone.setText(address.getPhone());
        et_first_name.setText(address.getFirstname());
        et_last_name.setText(address.getLastname());
        // The switch starts on only when the stored flag is exactly the string "1"; null or "0"
        // both leave it off.
        sw_is_default.setChecked("1".equals(address.getIsDefault()));

        // Shows the English name that matches the stored code. If no code matches, the country
        // label is left unchanged.
        for (CountryBean countryBean : localCountryList) {
            if (TextUtils.equals(countryBean.getId(), address.getCountrycode())) {
                tv_country.setText(countryBean.getNameEn());
                break;
            }
        }

        // A saved default address cannot be switched off here, because the click is undone and a
        // hint is shown. The check reads the stored flag rather than the switch, so a non-default
        // address can be toggled freely.
        sw_is_default.setOnClickListener(view -> {
            if (TextUtils.equals("1",address.getIsDefault())) {
                ToastHelper.normal(getString(R.string.hint_at_least_one_default_address));
                sw_is_default.setChecked(true);
            }
        });

        // These four rows act as tap targets. Focusing an earlier field, or scrolling, shows them
        // again, and tapping one hides all four and moves focus to its own edit field.
        View ll_province = findViewById(R.id.ll_province);
        View ll_city = findViewById(R.id.ll_city);
        View ll_zip = findViewById(R.id.ll_zip);
        View ll_phone = findViewById(R.id.ll_phone);
        // Any focus change, whether gaining or losing, reveals the rows. The same listener is
        // repeated for the next three fields.
        et_first_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.VISIBLE);
                ll_zip.setVisibility(View.VISIBLE);
                ll_phone.setVisibility(View.VISIBLE);
            }
        });
        et_last_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.VISIBLE);
                ll_zip.setVisibility(View.VISIBLE);
                ll_phone.setVisibility(View.VISIBLE);
            }
        });
        et_address1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.VISIBLE);
                ll_zip.setVisibility(View.VISIBLE);
                ll_phone.setVisibility(View.VISIBLE);
            }
        });
        et_address2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.VISIBLE);
                ll_zip.setVisibility(View.VISIBLE);
                ll_phone.setVisibility(View.VISIBLE);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Restores the rows on scroll only while they are hidden, using ll_city as the
                // marker for all four.
                if (et_address2.getVisibility() == View.VISIBLE && ll_city.getVisibility() == View.GONE) {
                    ll_province.setVisibility(View.VISIBLE);
                    ll_city.setVisibility(View.VISIBLE);
                    ll_zip.setVisibility(View.VISIBLE);
                    ll_phone.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hides the four rows and scrolls to the bottom at once, then after 100 ms focuses the
        // province field and opens the keyboard. The cursor goes to the trimmed length, so for
        // "Ohio  " (6 chars) it lands at 4, before the trailing spaces. The null check skips the
        // step if the bindings were cleared during the delay.
        ll_province.setOnClickListener(view -> {
            ll_province.setVisibility(View.GONE);
            ll_city.setVisibility(View.GONE);
            ll_zip.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            // The delay is posted on et_postcode for all four rows, whichever field it ends up
            // focusing.
            et_postcode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (et_province != null){
                        et_province.setEnabled(true);
                        et_province.setFocusable(true);
                        et_province.requestFocus();
                        et_province.setSelection(et_province.getText().toString().trim().length());
                        CommonUtils.showInput(et_province);
                    }
                }
            },100);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        });

        // Follows the same sequence as the province row, but targets the city field.
        ll_city.setOnClickListener(view -> {
            ll_province.setVisibility(View.GONE);
            ll_city.setVisibility(View.GONE);
            ll_zip.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            et_postcode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (et_city != null){
                        et_city.setEnabled(true);
                        et_city.setFocusable(true);
                        et_city.requestFocus();
                        et_city.setSelection(et_city.getText().toString().trim().length());
                        CommonUtils.showInput(et_city);
                    }
                }
            },100);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        });

        // Follows the same sequence, but targets the postcode field.
        ll_zip.setOnClickListener(view -> {
            ll_province.setVisibility(View.GONE);
            ll_city.setVisibility(View.GONE);
            ll_zip.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            et_postcode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (et_postcode != null){
                        et_postcode.setEnabled(true);
                        et_postcode.setFocusable(true);
                        et_postcode.requestFocus();
                        et_postcode.setSelection(et_postcode.getText().toString().trim().length());
                        CommonUtils.showInput(et_postcode);
                    }
                }
            },100);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        });

        // Follows the same sequence, but targets the phone field.
        ll_phone.setOnClickListener(view -> {
            ll_province.setVisibility(View.GONE);
            ll_city.setVisibility(View.GONE);
            ll_zip.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            et_postcode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (et_phone != null){
                        et_phone.setEnabled(true);
                        et_phone.setFocusable(true);
                        et_phone.requestFocus();
                        et_phone.setSelection(et_phone.getText().toString().trim().length());
                        CommonUtils.showInput(et_phone);
                    }
                }
            },100);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        });
    }

    /**
     * The aim tag "AIM_SHIPPING_INFO_ACTIVITY" is what lets Event below accept the reply from the
     * search screen.
     */
    @OnClick(R.id.tv_country)
    public void onCountryClick(){
        startActivity(new Intent(this, CountrySearchActivity.class)
                .putExtra(START_ACTIVITY_INTENT, "AIM_SHIPPING_INFO_ACTIVITY"));
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        if (et_first_name.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.toast_please_input_first_name));
            return;
        }
        if (et_last_name.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.toast_please_input_last_name));
            return;
        }
        if (et_address1.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_address1));
            return;
        }
        if (tv_country.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_select_country));
            return;
        }
        if (et_province.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_province));
            return;
        }
        if (et_city.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_city));
            return;
        }
        if (et_phone.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_phone));
            return;
        }
        if (et_postcode.getText().toString().trim().length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_postcode));
            return;
        }
        address.setId(address.getID());
        address.setAddress(et_address1.getText().toString().trim());
        address.setAddressNew(et_address2.getText().toString().trim());
        address.setCity(et_city.getText().toString().trim());
        address.setProvince(et_province.getText().toString().trim());
        address.setZip(et_postcode.getText().toString().trim());
        address.setPhone(et_phone.getText().toString().trim());
        address.setFirstname(et_first_name.getText().toString().trim());
        address.setLastname(et_last_name.getText().toString().trim());
        // Stores "1" or "0", the same form that is checked when the switch is filled in initView.
        address.setIsDefault(sw_is_default.isChecked() ? "1" : "0");
        // Maps the displayed name back to an id and writes it to both country-code setters. If no
        // name matches, the address keeps its previous code and country.
        for (CountryBean countryBean : localCountryList) {
            if (TextUtils.equals(countryBean.getNameEn(), tv_country.getText().toString())) {
                address.setCountrycode(countryBean.getId());
                address.setCountryCode(countryBean.getId());
                address.setCountry(countryBean.getNameEn());
                break;
            }
        }

        // Add mode also sets the current user's id before creating, while edit mode sends the
        // address as it is.
        if (isEdit) {
            mPresenter.update(address);
        } else {
            address.setUserId(UserDataManager.instance().getUserInfo().getId());
            mPresenter.createNew(address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a choice posted while this screen is not registered is
     * still delivered once it registers. Events for other aims are ignored and stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(SelectCountryEvent event) {
        if ("AIM_SHIPPING_INFO_ACTIVITY".equals(event.getAim())) {

            // Removing the sticky event stops the same choice from being replayed to a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);

            String country = event.getCountry().getNameEn();
            tv_country.setText(country);
            // The check mark is shown only when the chosen name is not empty.
            if (tv_country.getText().length() > 0) {
                tv_country.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_check_box_select, 0);
            }
        }
    }

    /**
     * Sends the address as JSON under "order" together with the mode flag. The caller receives the
     * result in onActivityResult under the given request code.
     */
    public static void startInstance(Activity activity, int code, boolean isEdit, OrderZFUserAddressResponse.ResultBean order) {
        activity.startActivityForResult(new Intent(activity, OrderZFShippingInfoActivity.class)
                .putExtra("isEdit", isEdit)
                .putExtra("order", new Gson().toJson(order)),
                code);
    }

    @Override
    public void updateSucceed() {
        // Returns the saved address under the same "order" key used for input, with the form
        // values and country already applied.
        setResult(RESULT_OK, new Intent().putExtra("order",new Gson().toJson(address)));
        finish();
    }
}
