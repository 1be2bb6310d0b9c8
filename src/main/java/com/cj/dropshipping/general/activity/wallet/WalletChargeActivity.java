/*
 * Runs the wallet charge screen, where the user picks an amount from a template grid or types one,
 * chooses a currency and a payment method, then goes to the matching payment screen.
 * initEventAndData asks the presenter for templates, methods and banners, and the presenter
 * answers through the show callbacks, which build each adapter once. The listeners and even the
 * adapters' convert methods share selChargeMoney, selCurrencyType, selPayMethod and moneyInfo.
 * Each change of amount, currency or method goes through selUSDToEURAmount, which asks the
 * presenter for a benefits rate that comes back in showBenefitsRateRange. Confirm reads
 * getFinalChargeAmount and branches on the selected method.
 */
package com.cj.dropshipping.general.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.WalletPayEvent;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeMoneyInfo;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletChargeTemplateMoney;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayMethodTemplate;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.helper.BannerGlideImageLoader;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.general.mvp.presenter.wallet.WalletChargeAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.cj.dropshipping.view.GridDividerDecoration;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletChargeActivity extends BaseActivity<WalletChargeAppPresenter> implements WalletContract.WalletChargeView {
    /**
     * Request code for launching the authorization guide; onActivityResult only acts on results
     * carrying this code.
     */
    private final static int REQUEST_CODE01 = 0x1C2;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rv_payment_menthod)
    NoNestedRecyclerView rvPayMethod;
    @BindView(R.id.rv_money_list)
    NoNestedRecyclerView rvMoneyList;
    @BindView(R.id.edit_charge_amount)
    EditText editChargeAmount;
    @BindView(R.id.label_charge_currency_mark)
    TextView currencyMarkView;
    @BindView(R.id.tv_benefits_rate_tips)
    TextView tvBenefitsRateTips;
    @BindView(R.id.cly_payoneer_activity)
    ConstraintLayout clyPayoneerBanner;
    @BindView(R.id.normalContentView)
    RelativeLayout llContent;
    @BindView(R.id.card_money_template)
    CardView cardMoneyTemplate;
    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.chargeBounsCardView)
    CardView chargeBounsCardView;
    /**
     * Index into currencyTypeList and the key passed to LocalDataUtils; setTvCurrency shows the
     * USD symbol only for 0, and selUSDToEURAmount treats only 1 as euro.
     */
    private int selCurrencyType = 0; // 0-美元，1-欧元
    private List<String> currencyTypeList;
    /**
     * Amount of the selected template, or 0 when none is selected, in which case
     * getFinalChargeAmount falls back to the typed text. It is written by the template click
     * handler, by ChargeTemplateAdapter.convert and by clearAllChargeTemplateState.
     */
    private double selChargeMoney;
    /**
     * Only copied into moneyInfo inside showUSDToEURRate, right after being overwritten there, so
     * this default is not sent on by the shown code.
     */
    private double usdToEurRATE = 0.8982; // 美元兑换欧元比率 这里默认
    /**
     * Stays null until a method is chosen, and confirm does nothing while it is null. It is set by
     * the method click handler and also by PayMethodAdapter.convert whenever a selected item is
     * bound.
     */
    private LocalDataUtils.PayMethodEnum selPayMethod;
    /**
     * Built on the first tap on the currency label and reused after that.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Subscription that enables the confirm button; disposed in onDestroy.
     */
    private Disposable aMountDisposable;

    /**
     * Collects the currency type, benefits rate, exchange rate, euro amount, final amount and
     * method code, and is handed to the next payment screen.
     */
    private WalletChargeMoneyInfo moneyInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_charge;
    }

    /**
     * Switches to a light status bar on the theme colour in day mode as a side effect, then
     * reports that no shade is needed.
     */
    @Override
    protected boolean getIsNeedStatusBarShade() {
        if (!ThemeDarkUtils.isNightMode(this)) {
            StatusBarUtils.setStatusBarLightMode2(this, ContextCompat.getColor(this, R.color.bg_theme));
        }
        return false;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    /**
     * The recycler views get their decorations before any data arrives, so the adapters the
     * presenter callbacks create later bind into ready lists.
     */
    @Override
    protected void initEventAndData() {

        setNormalTitle(getString(R.string.label_wallet_charge));

        // init money list
        initChargeMoneyRv();

        // init pay method list
        initPayMethodRv();

        // With the bonus turned off the card is detached from its parent, not just hidden, so it
        // takes no part in layout.
        if (!APPController.getInstance().showWalletCharge2PercentBouns()) {
            // 隐藏 充值2%奖励
            chargeBounsCardView.setVisibility(View.GONE);
            if (chargeBounsCardView.getParent() != null && chargeBounsCardView.getParent() instanceof ViewGroup) {
                ((ViewGroup) chargeBounsCardView.getParent()).removeView(chargeBounsCardView);
            }
        }

        // amount
        editChargeAmount.setFilters(WordUtils.setLimit2DotByMoney(true, editChargeAmount));

        // Gaining focus drops any template selection, so selChargeMoney becomes 0 and the typed
        // text decides the amount.
        editChargeAmount.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                clearAllChargeTemplateState();

                selUSDToEURAmount();
            }
        });

        // Also fires when a template click writes its amount into the field, so the benefits rate
        // is requested again for each change.
        editChargeAmount.addTextChangedListener(new ViewUtils.SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                selUSDToEURAmount();
            }
        });

        moneyInfo = new WalletChargeMoneyInfo();

        // currency
        currencyTypeList = Arrays.asList(getResources().getStringArray(R.array.walletCurrencyType));
        tvCurrency.setText(LocalDataUtils.getCurrencyCode(selCurrencyType));
        moneyInfo.setCurrencyType(selCurrencyType);

        mPresenter.getChargeTemplateAndMethodData();

        // skipInitialValue keeps the button in its layout state until the first edit; after that
        // any non-empty text enables it, whatever the value.
        aMountDisposable = RxTextView.textChanges(editChargeAmount).skipInitialValue().subscribe(charSequence -> {
            btnConfirm.setEnabled(!CommonUtils.strIsEmpty(charSequence));
        });

        mPresenter.getNetBanner();
    }

    private void initChargeMoneyRv() {
        // Three templates per row.
        rvMoneyList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        GridDividerDecoration itemDecoration = new GridDividerDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.color_white))
                .setHorizontalSpan(R.dimen.dimen20dp) // 水平距离
                .setVerticalSpan(R.dimen.dimen20dp)
                .setShowLastLine(true)
                .build();

        rvMoneyList.addItemDecoration(itemDecoration);

    }

    /**
     * Transparent dividers go between the method items but not after the last, and the snap helper
     * settles the list with the nearest item centred.
     */
    private void initPayMethodRv() {
        DividerDecoration itemDecoration = DividerDecoration.newHorizontalDividerWithMargin(this, 0,
                R.drawable.divider_horizontal_transparent_x16dp);
        itemDecoration.setDrawLast(false);
        rvPayMethod.addItemDecoration(itemDecoration);

        // 设置 支付方式居中
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rvPayMethod);
    }

    /**
     * EventBus registration follows window attach and detach, so onChargeSuccEvent can only close
     * the screen while it is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The banner count is stored as the view tag so onResume and onStop know whether auto play
     * applies; an empty list hides the container and clears the tag, so those checks skip. Auto
     * play and the indicator are used only with more than one banner.
     */
    private void initBanner(List<IndexBannerBean> banners) {
        if (bannerView == null) {
            return;
        }
        if (!CommonUtils.listIsEmpty(banners)) {
            clyPayoneerBanner.setVisibility(View.VISIBLE);
            bannerView.setTag(banners.size());
            bannerView.setImages(banners);
            bannerView.isAutoPlay(banners.size() > 1);
            bannerView.setBannerStyle(banners.size() > 1 ? BannerConfig.CIRCLE_INDICATOR : BannerConfig.NOT_INDICATOR);
            bannerView.setIndicatorGravity(BannerConfig.CENTER);
            bannerView.setImageLoader(new BannerGlideImageLoader());
            bannerView.setDelayTime(3 * 1000);
            bannerView.setOnBannerListener(position -> {
                if (position < banners.size()) {
                    onBannerClicked(banners.get(position));
                }
            });
            bannerView.start();
        } else {
            clyPayoneerBanner.setVisibility(View.GONE);
            bannerView.setTag(null);
        }
    }

    /**
     * Skip type 1 does nothing, type 2 opens a web page only for a non-empty URL starting with
     * "http", and type 3 opens the product page; only types 2 and 3 report the click to the
     * presenter, and any other type is ignored.
     */
    private void onBannerClicked(IndexBannerBean banner) {
        if (banner == null) {
            return;
        }
        if (banner.getSkipType() == 1) {
            // do nothing
        } else if (banner.getSkipType() == 2) {
            // url
            String url = banner.getUrlOrSku();
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                WebViewActivity.startActivityInstance(this, "CJ", url);
                mPresenter.markBannerClick(banner.getId());
            }
        } else if (banner.getSkipType() == 3) {
            // 产品
            ProductDetailActivity.startInstanceActivity(this, banner.getPid(), null);
            mPresenter.markBannerClick(banner.getId());
        }
    }

    @Override
    public void showNewBannerList(List<IndexBannerBean> newBanners) {
        initBanner(newBanners);
    }

    /**
     * Restarts auto play only when the tag holds a count above 1, matching how initBanner enabled
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // start auto play
        if (bannerView != null && bannerView.getTag() instanceof Integer
                && ((Integer) bannerView.getTag()) > 1) {
            bannerView.startAutoPlay();
        }
    }

    /**
     * Mirrors onResume so the banner does not keep cycling while the screen is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        // stop auto play
        if (bannerView != null && bannerView.getTag() instanceof Integer
                && ((Integer) bannerView.getTag()) > 1) {
            bannerView.stopAutoPlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeSuccEvent(WalletPayEvent event) {
        // Only these two event type values close the screen; any other WalletPayEvent is ignored.
        if (event.getEventType() == 828) {
            finish();
        } else if (event.getEventType() == 743) {
            finish();
        }
    }

    /**
     * An empty list is ignored, and once the adapter exists later calls are ignored too. A tap
     * toggles the tapped template and clears every other, so at most one stays selected; tapping a
     * selected template sets selChargeMoney to 0 but leaves its amount in the text field, which
     * getFinalChargeAmount then reads instead.
     */
    @Override
    public void showChargeTemplateData(List<WalletChargeTemplateMoney> templates) {
        if (CommonUtils.listIsEmpty(templates)) {
            return;
        }

        if (rvMoneyList.getAdapter() == null) {
            ChargeTemplateAdapter templateAdapter = new ChargeTemplateAdapter(templates);
            templateAdapter.bindToRecyclerView(rvMoneyList);
            templateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                WalletChargeTemplateMoney sel = templateAdapter.getItem(position);
                if (R.id.tv_money == view.getId() && sel != null) {
                    sel.setSel(!sel.isSel());
                    for (WalletChargeTemplateMoney t : templateAdapter.getData()) {
                        if (t.isSel() && sel != t) {
                            t.setSel(false);
                        }
                    }
                    selChargeMoney = sel.isSel() ? sel.getMoney() : 0;

                    templateAdapter.notifyDataSetChanged();

                    if (sel.isSel()) {
                        // Writing the amount into the field triggers the text listener, which
                        // requests the rate as well.
                        editChargeAmount.setText(String.valueOf(sel.getMoney()));
                    }

                    selUSDToEURAmount();
                }
            });
        }
    }

    @Override
    public void showChargeMethodData(List<WalletPayMethodTemplate> methodTemplates) {
        if (CommonUtils.listIsEmpty(methodTemplates)) {
            return;
        }
        if (rvPayMethod.getAdapter() == null) {
            PayMethodAdapter payMethodAdapter = new PayMethodAdapter(methodTemplates);
            payMethodAdapter.bindToRecyclerView(rvPayMethod);
            payMethodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                WalletPayMethodTemplate sel = payMethodAdapter.getItem(position);
                if (R.id.img_pay_method == view.getId() && sel != null) {
                    sel.setSel(true);
                    for (WalletPayMethodTemplate t : payMethodAdapter.getData()) {
                        if (t.isSel() && sel != t) {
                            t.setSel(false);
                        }
                    }

                    payMethodAdapter.notifyDataSetChanged();

                    // Scrolls the chosen method toward view, where the snap helper centres it.
                    rvPayMethod.smoothScrollToPosition(position);

                    if (APPController.getInstance().showWalletCharge2PercentBouns()) {
                        selPayMethod = sel.getMethodEnum();
                        selUSDToEURAmount();
                    }
                }
            });
        }
    }

    @Override
    public void showBenefitsRateRange(double rate) {
        tvBenefitsRateTips.setText(getString(R.string.label_wallet_charge_benefits_rate_tips,
                (rate > 0 ? rate : 0) + "%"));

        moneyInfo.setBenefitsRate(rate);
    }

    @Override
    public void showUSDToEURRate(double usdToEurRate) {
        this.usdToEurRATE = usdToEurRate;

        moneyInfo.setUsd2EurRate(usdToEurRATE);
    }

    @Override
    public void showPayonnerAuthInfo(WalletPayoneerAuthResponse.DataBean authorize) {
        if (authorize != null && authorize.isAuthFlag()) {
            // 到充值页面
            WalletPayoneerPayActivity.startInstanceActivity(this, moneyInfo, authorize);
        } else {
            // 引导用户进行授权
            WalletPayoneerAuthGuideActivity.startInstanceActivity(this, "", REQUEST_CODE01);
        }
    }

    @Override
    public void showPayoneerAuthLink(String link) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE01 && resultCode == RESULT_OK && data != null) {
            WalletPayoneerAuthResponse.DataBean authorize = data.getParcelableExtra("RESULT_KEY");
            if (authorize != null) {
                // 到充值页面
                WalletPayoneerPayActivity.startInstanceActivity(this, moneyInfo, authorize);
            }
        }
    }

    @OnClick({R.id.tv_currency, R.id.btn_confirm, R.id.ll_bonus_deposited_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bonus_deposited_question:
                ARouter.getInstance()
                        .build("/app/web/WebViewActivity")
                        .withString(START_ACTIVITY_INTENT, LocalDataUtils.getWalletChargeBenefitsUrl(selCurrencyType))
                        .navigation();
                break;
            case R.id.btn_confirm:
                double amount = getFinalChargeAmount();
                moneyInfo.setMoney(amount);
                // 到对应支付界面
                if (selPayMethod == null) {
                    break;
                }
                switch (selPayMethod) {
                    case WIRETRANSFER:
                        if (amount < 2000) {
                            ToastHelper.normal(getString(R.string.label_wallet_wiretransfer_tips, 2000));
                            return;
                        }
                        moneyInfo.setType(LocalDataUtils.PayMethodEnum.WIRETRANSFER.getCode());
                        WalletWiretransferActivity.startInstanceActivity(this, moneyInfo);
                        break;
                    case PAYONNER:
                        if (amount <= 0) {
                            ToastHelper.normal(getString(R.string.label_wallet_charge_payoneer_tips));
                            return;
                        }
                        moneyInfo.setType(LocalDataUtils.PayMethodEnum.PAYONNER.getCode());
                        mPresenter.getPayoneerAuthorize();
                        break;
                }

                break;
            case R.id.tv_currency:
                // The picker is built once; its callback ignores indexes outside currencyTypeList.
                if (optionsPickerView == null) {
                    optionsPickerView = ViewUtils.getCustomPickerView(this, llContent,
                            (options1, option2, options3, v) -> {
                                if (options1 < currencyTypeList.size()) {
                                    selCurrencyType = options1;
                                    setTvCurrency();
                                }
                            });
                    optionsPickerView.setPicker(currencyTypeList);
                }

                // Preselects the current currency, falling back to the first entry if the index is
                // out of range.
                optionsPickerView.setSelectOptions(selCurrencyType < currencyTypeList.size() ? selCurrencyType : 0);

                optionsPickerView.show();

                break;
        }
    }

    /**
     * The symbol label is set before the template list refreshes, because
     * ChargeTemplateAdapter.convert reads currencyMarkView to prefix each amount.
     * selUSDToEURAmount already sees the new selCurrencyType, since the field is updated before
     * this runs.
     */
    private void setTvCurrency() {
        tvCurrency.setText(LocalDataUtils.getCurrencyCode(selCurrencyType));

        // 换算成对应的 美元或欧元
        selUSDToEURAmount();

        // wallet chrage amount currency
        moneyInfo.setCurrencyType(selCurrencyType);
        currencyMarkView.setText(selCurrencyType == 0 ? LocalDataUtils.CURRENCY_SYMBOL_USD
                : LocalDataUtils.CURRENCY_SYMBOL_EUR);

        // 更新支付模板金额
        if (rvMoneyList.getAdapter() != null) {
            rvMoneyList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * For currency 1 the final amount is stored unchanged as the euro amount, otherwise 0; the
     * benefits rate is then requested for that amount, method and currency.
     */
    private void selUSDToEURAmount() {
        boolean isUsd2EUR = selCurrencyType == 1;
        if (isUsd2EUR) {
            moneyInfo.setEurMoney(getFinalChargeAmount());
        } else {
            moneyInfo.setEurMoney(0);
        }
        mPresenter.getBenefitsRate(getFinalChargeAmount(), selPayMethod, selCurrencyType);
    }

    /**
     * A template amount above 0 wins. Otherwise text that CommonUtils can parse is used directly,
     * and anything else has a trailing dot stripped before parsing: "12." becomes "12" and gives
     * 12.0, while a lone "." or empty text gives 0.
     */
    private double getFinalChargeAmount() {
        double amount = 0;
        if (selChargeMoney > 0) {
            // 选择模板金额
            amount = selChargeMoney;
        } else {
            if (CommonUtils.canParseDouble(editChargeAmount.getText().toString())) {
                return Double.parseDouble(editChargeAmount.getText().toString());
            }
            String amountStr = "0";
            if (!CommonUtils.strIsEmpty(editChargeAmount.getText())) {
                amountStr = editChargeAmount.getText().toString();
            }

            if (!TextUtils.equals(".", amountStr) && amountStr.lastIndexOf('.') >= (amountStr.length() - 1)) {
                amountStr = amountStr.replace(".", "");
            }
            amount = TextUtils.equals(amountStr, ".") || TextUtils.isEmpty(amountStr) ? 0 : Double.parseDouble(amountStr);
        }
        return amount;
    }

    /**
     * 清除所有模板选中
     */
    private void clearAllChargeTemplateState() {
        // Only acts once the template adapter exists; before that nothing can be selected.
        if (rvMoneyList.getAdapter() != null) {
            ChargeTemplateAdapter adapter = (ChargeTemplateAdapter) rvMoneyList.getAdapter();
            for (WalletChargeTemplateMoney t : adapter.getData()) {
                if (t.isSel()) {
                    t.setSel(false);
                }
            }
            adapter.notifyDataSetChanged();

            // With this reset, getFinalChargeAmount reads the typed text.
            selChargeMoney = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RxTextView.textChanges为无限订阅,onDestroy销毁
        if (aMountDisposable != null && !aMountDisposable.isDisposed()) {
            aMountDisposable.dispose();
        }
    }

    public static void startInstanceActivity(Context context) {
        Intent intent = new Intent(context, WalletChargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
                cardMoneyTemplate.setClickable(true);
                cardMoneyTemplate.setFocusable(true);
                cardMoneyTemplate.setFocusableInTouchMode(true);
                cardMoneyTemplate.requestFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the touch lies outside the view's window bounds, with the edges counted as
     * outside because the comparisons are strict; a view that is not an EditText, or null, gives
     * false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token, for example when nothing has focus, makes this a no-op.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Inner class so convert can write selPayMethod while binding. Each item shows the icon for
     * its method and a selected marker, and taps are reported only from the method image.
     */
    public class PayMethodAdapter extends BaseQuickAdapter<WalletPayMethodTemplate, BaseViewHolder> {

        PayMethodAdapter(@Nullable List<WalletPayMethodTemplate> data) {
            super(R.layout.item_viewpager_wallet_pay_method, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletPayMethodTemplate item) {
            if (item != null) {
                switch (item.getMethodEnum()) {
                    case WIRETRANSFER:
                        helper.setImageResource(R.id.img_pay_method, R.mipmap.ic_wallet_wire_transfer);
                        break;
                    case PAYONNER:
                        helper.setImageResource(R.id.img_pay_method, R.mipmap.ic_wallet_payoneer);
                        break;
                }
                helper.getView(R.id.img_selected).setSelected(item.isSel());
                if (item.isSel()) {
                    selPayMethod = item.getMethodEnum();
                }
                helper.addOnClickListener(R.id.img_pay_method);
            }
        }
    }

    /**
     * Inner class so convert can read the current currency symbol and write selChargeMoney for the
     * selected template while binding.
     */
    public class ChargeTemplateAdapter extends BaseQuickAdapter<WalletChargeTemplateMoney, BaseViewHolder> {

        ChargeTemplateAdapter(@Nullable List<WalletChargeTemplateMoney> data) {
            super(R.layout.item_wallet_charge_money_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletChargeTemplateMoney item) {
            if (item != null) {
                // The label is the symbol shown in currencyMarkView followed by the amount, with
                // the USD symbol used if that text is null.
                SpannableStringBuilder spbChargeMoney = new SpannableStringBuilder((currencyMarkView.getText() == null ? LocalDataUtils.CURRENCY_SYMBOL_USD :
                        currencyMarkView.getText().toString()) + item.getMoney());
                // Shrinks the first character of the label, the start of the symbol, to 75% size.
                spbChargeMoney.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_money, spbChargeMoney);
                helper.getView(R.id.tv_money).setSelected(item.isSel());
                helper.addOnClickListener(R.id.tv_money);
                if (item.isSel()) {
                    selChargeMoney = item.getMoney();
                }
            }
        }
    }
}
