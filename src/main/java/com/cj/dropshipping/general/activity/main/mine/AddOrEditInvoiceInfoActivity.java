/*
 * Collects invoice billing details in a form and sends them to the presenter, either as a new
 * invoice or as an update of an existing one. The launcher passes an "isEdit" flag and an optional
 * invoice bean through startInstanceActivity. initEventAndData reads them, then initViews filters
 * emoji, prefills the fields and wires a throttled save button. The country is picked in
 * CountrySearchActivity, and the choice comes back as a sticky SelectCountryEvent whose
 * CountryBean is stored as the country field's tag for save to read. The view callbacks addSucc
 * and editSucc set RESULT_OK and finish, while EventBus registration and the save subscription
 * follow the window's attach and detach.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse;
import com.cj.dropshipping.general.activity.tool.CountrySearchActivity;
import com.cj.dropshipping.general.mvp.contract.main.mine.InvoiceContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.InvoiceInfoPresenter;
import com.cj.dropshipping.view.ExSwitch;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.dataCore.event.SelectCountryEvent;
import moudle.cj.common.dataCore.pojo.CountryBean;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrEditInvoiceInfoActivity extends BaseActivity<InvoiceInfoPresenter> implements InvoiceContract.AddOrEditInvoiceInfoView {
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_postcode)
    EditText etPostcode;
    @BindView(R.id.et_vat_number)
    EditText etVatNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_address1)
    EditText etAddress1;
    @BindView(R.id.et_address2)
    EditText etAddress2;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.sw_is_default)
    ExSwitch swIsDefault;
    @BindView(R.id.enterView)
    TextView enterView;

    /**
     * Bean that save fills and hands to the presenter. In add mode, or when none was passed,
     * initViews replaces it with a new bean, so it is non-null from then on.
     */
    private InvoiceManagerResponse.DataBean mInvoice;
    /**
     * Chooses both the screen title and whether save calls updateInvoiceInfo or createInvoice.
     */
    private boolean isEdit;
    /**
     * Subscription to the throttled clicks on enterView, disposed in onDetachedFromWindow.
     */
    private Disposable saveDisposable;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_add_or_edit_invoice;
    }

    @Override
    protected void initEventAndData() {
        setVisiableLabel(R.id.enterView, true);
        // The default of true means a launch without the "isEdit" extra is treated as an edit.
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        mInvoice = getIntent().getParcelableExtra("invoice");
        setNormalTitle(getString(isEdit ? R.string.label_edit_invoice : R.string.label_add_invoice));

        initViews();
    }

    private void initViews() {
        etFirstName.setFilters(WordUtils.setEmojiFilterToTextView(etFirstName));
        etLastName.setFilters(WordUtils.setEmojiFilterToTextView(etLastName));
        etPhone.setFilters(WordUtils.setEmojiFilterToTextView(etPhone));
        etPostcode.setFilters(WordUtils.setEmojiFilterToTextView(etPostcode));
        etVatNumber.setFilters(WordUtils.setEmojiFilterToTextView(etVatNumber));
        etEmail.setFilters(WordUtils.setEmojiFilterToTextView(etEmail));
        etCompany.setFilters(WordUtils.setEmojiFilterToTextView(etCompany));
        etAddress1.setFilters(WordUtils.setEmojiFilterToTextView(etAddress1));
        etAddress2.setFilters(WordUtils.setEmojiFilterToTextView(etAddress2));
        etCountry.setFilters(WordUtils.setEmojiFilterToTextView(etCountry));
        etProvince.setFilters(WordUtils.setEmojiFilterToTextView(etProvince));
        etCity.setFilters(WordUtils.setEmojiFilterToTextView(etCity));

        // Prefill runs before the add-mode reset below. In add mode a passed bean still fills the
        // form, but save writes into a fresh bean and not into that one.
        if (mInvoice != null) {
            etFirstName.setText(mInvoice.getFirstName());
            etLastName.setText(mInvoice.getLastName());
            etPhone.setText(mInvoice.getUserPhone());
            etPostcode.setText(mInvoice.getUserZip());
            etVatNumber.setText(mInvoice.getUserVatNumber());
            etEmail.setText(mInvoice.getUserEmail());
            etCompany.setText(mInvoice.getUserOrgName());
            etAddress1.setText(mInvoice.getUserAddress());
            etAddress2.setText(mInvoice.getUserAddressTwo());
            etCountry.setText(mInvoice.getUserCountry());
            etProvince.setText(mInvoice.getUserProvince());
            etCity.setText(mInvoice.getUserCity());
        }

        //默认发票是否勾选
        if (!isEdit || mInvoice == null) {
            // For example, isEdit false with a bean passed, or isEdit true with none, both end
            // with an empty bean here.
            mInvoice = new InvoiceManagerResponse.DataBean();
        }
        // The switch starts from the bean's default flag, which is false for a fresh bean unless
        // DataBean says otherwise. When the invoice is already the default, the switch also gets
        // setNotCheckedStatus and a click listener that only shows a toast asking to keep at least
        // one invoice.
        swIsDefault.setChecked(mInvoice.isDefault());
        if (mInvoice.isDefault()) {
            swIsDefault.setNotCheckedStatus(mInvoice.isDefault());
            swIsDefault.setOnClickListener(this::onDefaultSwitchClick);
        }

        // throttleFirst passes only the first click in each 1000 ms window. Clicks at 0 ms and 400
        // ms cause one save, and a further click at 1200 ms causes a second, so quick double taps
        // do not send duplicate create or update requests.
        saveDisposable = RxView.clicks(enterView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> save());
    }

    private void onDefaultSwitchClick(View v) {
        ToastHelper.normal(getString(R.string.suggest_at_least_one_invoice));
    }

    @OnClick(R.id.et_country)
    public void onViewClicked() {
        // The aim string sent here is the same one Event checks, so only country picks meant for
        // this screen are applied.
        startActivity(new Intent(this, CountrySearchActivity.class).putExtra(START_ACTIVITY_INTENT, "AIM_INVOICE_INFO_ACTIVITY"));
    }

    private void save() {
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String postcode = etPostcode.getText().toString().trim();
        String vatNumber = etVatNumber.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String company = etCompany.getText().toString().trim();
        String address1 = etAddress1.getText().toString().trim();
        String address2 = etAddress2.getText().toString().trim();
        String country = etCountry.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();

        if (firstName.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.toast_please_input_first_name));
            return;
        }
        if (lastName.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.toast_please_input_last_name));
            return;
        }
        if (phone.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_phone));
            return;
        }
        if (postcode.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_postcode));
            return;
        }
        if (vatNumber.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_vat_number));
            return;
        }
        if (email.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_email));
            return;
        }
        if (!CommonUtils.isValidEmail(email)) {
            ToastHelper.errorWithicon(getString(R.string.suggest_please_enter_correct_email));
            return;
        }
        if (company.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_company));
            return;
        }
        if (address1.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_address1));
            return;
        }

        if (country.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_select_country));
            return;
        }
        if (province.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_province));
            return;
        }
        if (city.length() == 0) {
            ToastHelper.errorWithicon(getString(R.string.label_please_input_city));
            return;
        }

        if (mInvoice == null) {
            mInvoice = new InvoiceManagerResponse.DataBean();
        }

        // The country name and code change only when a CountryBean was picked this session and
        // stored as the tag. The text in the country field is not copied itself, so an unpicked
        // country keeps whatever the bean already held.
        if (etCountry.getTag() instanceof CountryBean) {
            CountryBean pickedCountry = (CountryBean) etCountry.getTag();
            mInvoice.setUserCountry(pickedCountry.getNameEn());
            mInvoice.setUserCountryCode(pickedCountry.getId());
        }
        mInvoice.setFirstName(firstName);
        mInvoice.setLastName(lastName);
        mInvoice.setUserPhone(phone);
        mInvoice.setUserZip(postcode);
        mInvoice.setUserVatNumber(vatNumber);
        mInvoice.setUserEmail(email);
        mInvoice.setUserOrgName(company);
        mInvoice.setUserAddress(address1);
        mInvoice.setUserAddressTwo(TextUtils.isEmpty(address2) ? "" : address2);
        mInvoice.setUserProvince(province);
        mInvoice.setUserCity(city);
        // The default flag is taken from the switch's current state.
        mInvoice.setDefaultValue(swIsDefault.isChecked());

        if (isEdit) {
            mPresenter.updateInvoiceInfo(0,mInvoice);
        } else {
            mPresenter.createInvoice(mInvoice);
        }
    }

    //Event
    //=====================================================================================

    //选择国家
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(SelectCountryEvent event) {
        // The event is sticky, so a pick posted while this screen was not registered is still
        // delivered when it registers. Removing it keeps the same pick from being applied again on
        // a later registration, and the tag keeps the whole CountryBean for save.
        if ("AIM_INVOICE_INFO_ACTIVITY".equals(event.getAim())) {
            //清除粘性事件
            EventBus.getDefault().removeStickyEvent(event);
            String nameEn = event.getCountry().getNameEn();
            etCountry.setText(nameEn);
            etCountry.setTag(event.getCountry());
        }
    }

    //=====================================================================================

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here pairs with the unregister in onDetachedFromWindow, so country events
        // are received only while the window is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Disposing stops the click stream from calling save after the window is gone.
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
    }

    @Override
    public void addSucc() {
        // A create returns only the result code, with no data.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void editSucc(InvoiceManagerResponse.DataBean invoiceBean) {
        // Returns the updated bean under the same "invoice" key that the launcher uses to pass it
        // in.
        Intent intent = new Intent();
        intent.putExtra("invoice", invoiceBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Entry point for this screen. The "invoice" and "isEdit" keys must match the ones read in
     * initEventAndData, and invoiceBean may be null when adding. The result arrives in the
     * caller's onActivityResult under requestCode.
     */
    public static void startInstanceActivity(Activity activity, int requestCode, boolean isEdit,
                                             InvoiceManagerResponse.DataBean invoiceBean) {
        activity.startActivityForResult(new Intent(activity, AddOrEditInvoiceInfoActivity.class)
                .putExtra("invoice", invoiceBean)
                .putExtra("isEdit", isEdit), requestCode);
    }
}
