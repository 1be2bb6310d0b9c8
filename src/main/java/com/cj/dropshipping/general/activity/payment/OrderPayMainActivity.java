/*
 * Runs the order payment screen: it reads an OrderPayInfo from the launch intent, shows the order
 * number, sub-order count and final amount, and lets the user switch payment method through a
 * SelectPaymentMethodEvent, which swaps the visible wire-transfer, card or QR-code sections. The
 * pay button builds or reuses a SendPayRequest from the shared state (payEnum, selCurrencyType,
 * certImgLocalPath and the typed amount and message) and passes it to the presenter. The presenter
 * answers through the show... callbacks, which may start a web page, a Payoneer screen or finish
 * the activity. EventBus is registered only while the window is attached, so method changes,
 * PayPal web results and success events arrive only then.
 */
package com.cj.dropshipping.general.activity.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.IBinder;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.events.SelectPaymentMethodEvent;
import com.cj.dropshipping.dataCore.bean.events.WebPayEvent;
import com.cj.dropshipping.dataCore.bean.pojo.pay.CJBankInfoResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletPayoneerAuthResponse;
import com.cj.dropshipping.dataCore.bean.request.SendPayRequest;
import com.cj.dropshipping.general.activity.tool.ImageListPreviewActivity;
import com.cj.dropshipping.general.activity.wallet.WalletPayoneerAuthGuideActivity;
import com.cj.dropshipping.general.activity.web.PaymentWebViewActivity;
import com.cj.dropshipping.general.dialog.SingleImagePreviewDialog;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.general.mvp.contract.payment.OrderPayConstract;
import com.cj.dropshipping.general.mvp.presenter.payment.OrderPayMainAppPresenter;
import com.cj.dropshipping.utils.AdjustResizeInvalidAssitant;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.LocalDataUtils.PayMethodEnum;
import com.cj.dropshipping.utils.ViewUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the Braintree nonce and error listener, so PayPal nonces
 * created by startPaypal come back into onPaymentMethodNonceCreated and onError.
 */
public class OrderPayMainActivity extends BaseWithErrorViewActivity<OrderPayMainAppPresenter> implements OrderPayConstract.PayMainView, PaymentMethodNonceCreatedListener, BraintreeErrorListener {

    /**
     * Request code for the Payoneer authorization guide; its result is handled in onActivityResult
     * and can lead straight to the Payoneer payment screen.
     */
    private static final int REQUEST_CODE_AUTH = 937;
    /**
     * Request code for previewing the chosen payment certificate; an empty result list means the
     * user removed the picture.
     */
    private static final int REQUEST_CODE_CERT_PREVIEW = 112;
    /**
     * Request code for the Matisse picker that selects one payment certificate image.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 291;
    /**
     * Both external storage permissions are requested together before the image picker opens.
     */
    private static final String[] PERMISSION_PICTURE_CAMERA = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    @BindView(R.id.normalContentView)
    RelativeLayout llContent;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_sub_order)
    TextView tvSubOrder;
    @BindView(R.id.tv_final_amount)
    TextView tvFinalAmount;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_eur_amount)
    TextView tvEurAmount;
    @BindView(R.id.iv_pay_card)
    ImageView ivPayCard;

    @BindView(R.id.btn_pay)
    Button payView;
    @BindView(R.id.label_tv_01)
    TextView labelAmountTv;
    @BindView(R.id.edit_wire_amount)
    EditText editWireAmount;
    @BindView(R.id.edit_messages)
    EditText editMessages;
    @BindView(R.id.ll_wire_transfer)
    LinearLayout llWireTransfer;
    @BindView(R.id.PayPalNotSupportView)
    TextView PayPalNotSupportView;
    @BindView(R.id.ll_cert_pic)
    LinearLayout llCertPic;
    @BindView(R.id.iv_certificate_pic)
    ImageView ivCertificatePic;
    @BindView(R.id.card_bank_info)
    CardView cardBankInfo;
    @BindView(R.id.card_alipay_wechat)
    CardView cardAlipayWechat;
    @BindView(R.id.tv_card_alipay_title)
    TextView tvCardAlipayTitle;
    @BindView(R.id.iv_alipay_qrcode)
    ImageView ivAlipayQRcode;
    @BindView(R.id.tv_save_code)
    TextView tvSaveCode;
    @BindView(R.id.tv_cj_bank_info)
    TextView tvCJBankInfo;
    @BindView(R.id.iv_cert_sample_info)
    ImageView ivCertSampleInfo;

    @BindView(R.id.viewstub_card_info)
    ViewStub vsCardInfo;
    /**
     * Root of the inflated card-info stub; null until the CARD method is first chosen.
     */
    private View llayCardInfo;

    /**
     * Currently selected payment method, starting at PayPal to match the icon set in
     * initEventAndData; onPayClick, getSendPayRequest and most visibility rules branch on it.
     */
    private PayMethodEnum payEnum = PayMethodEnum.PAYPAL;
    /**
     * Taken from the inflated card-info layout by setCardInfoVisiable(true), which the CARD branch
     * of onPayMethod calls before the card pay branch can read it.
     */
    private CardInputWidget cardInputWidget;
    /**
     * Updated on every edit of the card email field and sent both as the card name and as the
     * request's Stripe email.
     */
    private String stripeEmail;
    /**
     * Local path of the selected certificate image, or null when none is selected or the preview
     * removed it.
     */
    private String certImgLocalPath;
    /**
     * Single subscription to the save-code clicks, created once and disposed when the window
     * detaches.
     */
    private Disposable saveCodeDisposable;

    /**
     * Order data from the launch intent; most methods read its order number and actual amount.
     */
    private OrderPayInfo payInfo;
    /**
     * Currency names for the picker; the picker index is stored in selCurrencyType.
     */
    private List<String> currencyTypeList;
    private OptionsPickerView optionsPickerView;
    /**
     * Index into currencyTypeList; 0 is the base USD case, where no converted amount is shown and
     * showCJBankAccountInfo picks the USD account text.
     */
    private int selCurrencyType = 0;
    /**
     * Cached request reused across calls to getSendPayRequest while the payment code stays the
     * same.
     */
    private SendPayRequest sendPayRequest;
    /**
     * Null until showPackFee reports it, and passed as is to the final amount screen.
     */
    private Double packFee; //仓库打包费
    /**
     * Overwritten by showSupportPayPay once the presenter knows whether PayPal is allowed.
     */
    private boolean bSupportPayPal = true; //前默认支持

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_main;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        AdjustResizeInvalidAssitant.assistActivity(findViewById(android.R.id.content));
    }

    /**
     * Reads the launch data, fills the order header and input filters, then starts loading through
     * reload.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(getString(R.string.title_pay));
        payInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
        currencyTypeList = Arrays.asList(getResources().getStringArray(R.array.walletCurrencyType));
        // Tags the stub once it is inflated so setCardInfoVisiable never calls inflate a second
        // time, which a ViewStub does not allow after it leaves its parent.
        vsCardInfo.setOnInflateListener((viewStub, view) -> vsCardInfo.setTag(true));

        // Deliver orders do not show the sub-order line.
        if (payInfo != null && payInfo.bDeliverOrder()) tvSubOrder.setVisibility(View.GONE);

        // The presenter gets the pay info before initGetData runs, so its requests can use the
        // order.
        mPresenter.setPayInfo(payInfo);

        if(payInfo!=null){
            tvOrderNo.setText(payInfo.getOrderNo());
            // The pack fee is fetched asynchronously and arrives later in showPackFee.
            mPresenter.getPayPackFee(payInfo.getOrderNo());
            tvSubOrder.setText(getSubOrderLabel());
            // Floor mode formats the amount to two decimals without rounding up.
            tvFinalAmount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(payInfo.getActual())));
            ivPayCard.setImageResource(LocalDataUtils.PayMethodEnum.PAYPAL.getImgRes());
            ViewUtils.setEditTextAndScrollViewCompatibility(editMessages);
            ViewUtils.setEditTextAndScrollViewCompatibility(editWireAmount);
        }

        editMessages.setFilters(WordUtils.setEmojiFilterToTextView(editMessages));
        editWireAmount.setFilters(WordUtils.setEmojiFilterToTextView(editWireAmount));
        editWireAmount.setFilters(WordUtils.setLimit2DotByMoney(true,editWireAmount));

        // Loads the screen's remote data; reload is public so the same load can be started again.
        reload();

    }

    @Override
    public void reload() {
        mPresenter.initGetData();
    }



    /**
     * Runs on every return to the screen, so the verify-email prompt reappears until the email is
     * verified; cancelling it closes the pay screen and confirming opens the verification route.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //提示绑定邮箱
        if (UserDataManager.instance().bNotVerifiedEmail()) {
            NormalRemindDialog.getInstance(this).initDialog(getString(R.string.suggest_verify_email_for_pay))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            ARouter.getInstance().build("/account/VerifyEmailActivity").navigation();
                        }

                        @Override
                        public void onCancelClick() {
                            finish();
                        }
                    }).show();
        }

        // Refreshes the pay button, since PayPal support or the method may have changed while
        // away.
        changePayStatus();

    }

    //根据是否支持PayPal改变支付按钮样式
    private void changePayStatus(){
        // The pay button is disabled and drawn light only when PayPal is selected and not
        // supported; every other case restores the clickable orange button.
        if (payEnum==PayMethodEnum.PAYPAL&&!bSupportPayPal) {
            PayPalNotSupportView.setVisibility(View.VISIBLE);
            payView.setClickable(false);
            payView.setBackgroundResource(R.drawable.bg_rectangle_light_orange_corner_x4);
        }else {
            PayPalNotSupportView.setVisibility(View.GONE);
            payView.setClickable(true);
            payView.setBackgroundResource(R.drawable.bg_rectangle_orange_corner_x4);
        }
    }

    /**
     * Builds the sub-order line with the singular or plural string and colors the count. With 3
     * sub-orders, indexOf finds where "3" sits in the text and colors that one character; if the
     * count text is not found, the first character is colored instead.
     */
    private SpannableStringBuilder getSubOrderLabel(){
        SpannableStringBuilder builder;
        if (payInfo.getSubOrders()>1){
            builder=new SpannableStringBuilder(getString(R.string.label_cj_order_enclosed_counts,payInfo.getSubOrders()));
        }else {
            builder=new SpannableStringBuilder(getString(R.string.label_cj_order_enclosed_count,payInfo.getSubOrders()));
        }

        int number=0;
        String strBuilder=builder.toString();
        number=strBuilder.indexOf(String.valueOf(payInfo.getSubOrders()));
        if (number<0) number=0;
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FA6400")), number,number+1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here also delivers any sticky WebPayEvent posted while this screen was not
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Stops the throttled save-code subscription so it no longer calls into this activity.
        if (saveCodeDisposable!=null&&!saveCodeDisposable.isDisposed()) saveCodeDisposable.dispose();
    }

    /**
     * Applies a newly chosen payment method: updates the icon and payEnum, then shows only the
     * sections that method needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayMethod(SelectPaymentMethodEvent event) {
        if (event != null) {
            ivPayCard.setImageResource(event.getPayEnum().getImgRes());
            payEnum = event.getPayEnum();
            switch (payEnum) {
                // Wire transfer and Western Union show the amount entry and bank info, and
                // setTvCurrency decides whether the converted amount is shown.
                case WIRETRANSFER://银行转账
                case WESTERNUNION://西联汇款
                    llWireTransfer.setVisibility(View.VISIBLE);
                    editWireAmount.setHint(getString(R.string.hint_wallet_wiretransfer_amount));
                    cardBankInfo.setVisibility(View.VISIBLE);
                    ivCertSampleInfo.setVisibility(View.GONE);
                    cardAlipayWechat.setVisibility(View.GONE);
                    // Shows the converted amount or hides it for the selected currency, and asks
                    // the presenter to switch currency.
                    setTvCurrency();
                    setCardInfoVisiable(false);
                    break;
                // Card payment hides the transfer section and inflates or shows the card form.
                case CARD://信用卡
                    tvEurAmount.setVisibility(View.GONE);
                    setCardInfoVisiable(true);
                    llWireTransfer.setVisibility(View.GONE);
                    break;
                // Alipay and WeChat reuse the amount entry but show the QR-code card and the
                // certificate sample instead of bank info.
                case ALIPAY://支付宝
                case WECHAT://微信
                    tvEurAmount.setVisibility(View.GONE);
                    llWireTransfer.setVisibility(View.VISIBLE);
                    editWireAmount.setHint(getString(R.string.hint_wallet_wiretransfer_amount));
                    cardBankInfo.setVisibility(View.GONE);
                    ivCertSampleInfo.setVisibility(View.VISIBLE);
                    cardAlipayWechat.setVisibility(View.VISIBLE);
                    setCardInfoVisiable(false);
                    setAlipayOrWechatInfo();
                    break;
                // Any other method hides the card form, the transfer entry and the converted
                // amount.
                default:
                    tvEurAmount.setVisibility(View.GONE);
                    setCardInfoVisiable(false);
                    llWireTransfer.setVisibility(View.GONE);
                    break;
            }
        }

        // Runs even for a null event so the button always matches the current method.
        changePayStatus();

    }

    /**
     * Requests the rate and QR code for the current method, sets the matching title and binds the
     * save-code click once.
     */
    private void setAlipayOrWechatInfo(){
        mPresenter.getRateAndQRcode(payEnum);
        tvCardAlipayTitle.setText(payEnum==PayMethodEnum.ALIPAY?R.string.label_payment_alipay_qrcode:R.string.label_payment_wechat_qrcode);
        // throttleFirst lets one tap through and ignores further taps for 5 seconds, so repeated
        // taps do not start several downloads.
        if (saveCodeDisposable==null) saveCodeDisposable=RxView.clicks(tvSaveCode).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(o->{
            saveAlipayOrWechatQRCode();
        });
    }

    /**
     * Shows or hides the card-info section; the stub is inflated only on the first show.
     */
    private void setCardInfoVisiable(boolean bShow){
        if (bShow){
            // Both checks are needed: llayCardInfo is null before inflation, and the tag set by
            // the inflate listener marks a stub that is already inflated.
            if (llayCardInfo==null&&vsCardInfo!=null&&vsCardInfo.getTag()==null){
                llayCardInfo=vsCardInfo.inflate();
            }

            if (llayCardInfo!=null){
                llayCardInfo.setVisibility(View.VISIBLE);
                // The email field's text is copied into stripeEmail on each change, so onPayClick
                // reads the latest value.
                EditText editCardEmail=llayCardInfo.findViewById(R.id.edit_card_email);
                cardInputWidget=llayCardInfo.findViewById(R.id.card_info);
                cardInputWidget.setCardHint(getString(R.string.hint_stripe_card_no));
                editCardEmail.addTextChangedListener(new ViewUtils.SimpleTextChangedListener(){
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        stripeEmail=editable.toString();
                    }
                });
            }

        }else {
            // Hiding is skipped when the section was never inflated or is already gone.
            if (llayCardInfo!=null&&llayCardInfo.getVisibility()!=View.GONE) llayCardInfo.setVisibility(View.GONE);
        }
    }

    //保存微信支付宝二维码
    private void saveAlipayOrWechatQRCode(){
        // The tag holds the QR URL set by showAlipayWechatQRCode; a null tag after a failed load
        // means nothing is saved.
        if (tvSaveCode.getTag() instanceof String) {
            String qrcodeUrl=(String)tvSaveCode.getTag();
            Glide.with(this)
                    .downloadOnly()
                    .load(qrcodeUrl)
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // Glide first downloads the image to a file, then the presenter saves
                            // that file into the pictures under its own name.
                            mPresenter.saveQRCodeToPictures(OrderPayMainActivity.this,resource.getAbsolutePath(),resource.getName());
                        }
                    });

        }
    }

    /**
     * Handles the order and form controls other than the pay button.
     */
    @OnClick({R.id.ll_cert_pic, R.id.card_final_amount, R.id.card_payment_method, R.id.iv_certificate_pic,R.id.tv_currency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_final_amount:
                if(payInfo!=null){
                    // Opens the amount breakdown, including packFee, which is still null if the
                    // fee has not arrived yet.
                    OrderPayFinalAmountActivity.FinalAmountInfo info = new OrderPayFinalAmountActivity.FinalAmountInfo(payInfo.getTotal(), payInfo.getQuantity(), payInfo.getDeductible(), payInfo.getFees(), payInfo.getShipping(), payInfo.getActual(),packFee);
                    OrderPayFinalAmountActivity.startInstanceActivity(this, info);
                }
                break;
            case R.id.card_payment_method:
                OrderSelectPayMethodActivity.startInstanceActivity(this);
                break;
            case R.id.ll_cert_pic://选择支付证书
                // The picker opens only after the storage permissions are granted.
                checkPermission(false);
                break;
            case R.id.iv_certificate_pic:
                // Preview is opened only when a certificate was picked; its result can remove the
                // picture.
                if (!CommonUtils.strIsEmptyOrNullCharacter(certImgLocalPath)){
                    ArrayList<String> imgs=new ArrayList<>(1);
                    imgs.add(certImgLocalPath);
                    ImageListPreviewActivity.startInstanceActivity(this,imgs,REQUEST_CODE_CERT_PREVIEW);
                }
                break;
            case R.id.tv_currency://修改币种
                // Hides the keyboard before the picker appears over the layout.
                if (getWindow().getCurrentFocus()!=null) CommonUtils.hideInput(getWindow().getCurrentFocus());
                if (optionsPickerView==null){
                    optionsPickerView= ViewUtils.getCustomPickerView(this, llContent, (int options1, int options2, int options3, View v) -> {
                        // A pick outside the list or equal to the current currency is ignored, so
                        // setTvCurrency and its warning dialog run only on a real change.
                        if (options1<currencyTypeList.size()&&selCurrencyType!=options1){
                            selCurrencyType =options1;
                            setTvCurrency();
                        }
                    });
                    optionsPickerView.setPicker(currencyTypeList);
                }
                // Out-of-range stored indexes fall back to the first option.
                optionsPickerView.setSelectOptions(selCurrencyType<currencyTypeList.size()?selCurrencyType:0);
                optionsPickerView.show();
                break;
        }
    }

    /**
     * Starts payment in the way the selected method needs; results come back through the view
     * callbacks.
     */
    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        switch (payEnum) {
            case WIRETRANSFER: //银行转账
            case WESTERNUNION://西联汇款
            case ALIPAY://支付宝
            case WECHAT://微信
                // The typed amount, a flag that is true for the USD index 0, the order's actual
                // amount and the method code go to the presenter together with the built request.
                mPresenter.startOrderPayByWireTransfer(editWireAmount.getText().toString(), selCurrencyType ==0, payInfo.getActual(), payEnum.getCode(),getSendPayRequest(null));
                break;
            case CARD://支付信用卡
                CommonUtils.hideInput(getCurrentFocus());

                // A null builder means the widget could not build a card from its input, which is
                // reported as an invalid card.
                Card.Builder cardBuilder=cardInputWidget.getCardBuilder();

                if (cardBuilder != null) {
                    // The card name is filled with the email typed above the card field.
                    cardBuilder.name(stripeEmail);
                    Card card=cardBuilder.build();
                    mPresenter.validaStripePay(this,card,stripeEmail);
                } else {
                    ToastHelper.normal(getString(R.string.suggest_card_invalid));
                }
                break;
            // Payoneer first checks authorization; showPayonnerAuthInfo continues from there.
            case PAYONNER:
                mPresenter.getPayoneerAuthorize();
                break;
            default:
                // Methods such as PayPal and balance go straight to the presenter with no nonce.
                mPresenter.startOrderPay(payEnum.getCode(), getSendPayRequest(null));
                break;
        }
    }

    /**
     * Without authorization the guide opens for a result under REQUEST_CODE_AUTH; an authorized
     * account goes straight to the Payoneer payment screen.
     */
    @Override
    public void showPayonnerAuthInfo(WalletPayoneerAuthResponse.DataBean payoneerAuthInfo) {
        if (payoneerAuthInfo==null||!payoneerAuthInfo.isAuthFlag()){
            WalletPayoneerAuthGuideActivity.startInstanceActivity(this,"",REQUEST_CODE_AUTH);
        }else {
            //如果已经授权用Payoneer支付
            OrderPayForPayoneerActivity.startInstanceActivity(this,getSendPayRequest(null));
        }
    }

    /**
     * Shows the currency code and the converted amount for non-USD choices, and warns each time a
     * non-USD currency is applied.
     */
    private void setTvCurrency(){
        if (selCurrencyType == 0) {
            tvEurAmount.setVisibility(View.GONE);
        }else {
            tvEurAmount.setVisibility(View.VISIBLE);
            // Converts the actual USD amount with the presenter's rate: with an actual of 100 and
            // a rate of 0.9, the text is the currency symbol followed by 90.00.
            tvEurAmount.setText(LocalDataUtils.getCurrencySymbol(selCurrencyType)+MathUtils.formatString2DotMoneyByFloorMode(MathUtils.multiply(payInfo.getActual(),mPresenter.getUsd2eurRate())));
            new NormalSingleRemindDialog(this).initDialog(getString(R.string.suggest_cjbank_info_eur_westunion_warning)).setContentGravity(Gravity.START).setConfirmBtnOrangle().show();
        }

        labelAmountTv.setText(R.string.label_amount_space);
        tvCurrency.setText(LocalDataUtils.getCurrencyCode(selCurrencyType));

        // The presenter is told about the change so it can reload the rate or bank info for the
        // new currency.
        mPresenter.switchUSD2EURCurrency();
    }

    @OnClick(R.id.iv_cert_sample_info)
    public void onCertSampleInfoClick(){
        // Shows the Alipay sample record for Alipay and the WeChat sample for any other method.
        SingleImagePreviewDialog.newInstance(this).showDialog().setImageDrawable(payEnum ==PayMethodEnum.ALIPAY?R.mipmap.ic_sample_alipay_record:R.mipmap.ic_sample_wechat_record);
    }

    /**
     * A non-empty Stripe token is sent as the nonce of a normal order pay; an empty one ends
     * loading and reports a card problem.
     */
    @Override
    public void showStripeToken(String token) {
        if (!TextUtils.isEmpty(token)){
            mPresenter.startOrderPay(payEnum.getCode(), getSendPayRequest(token));
        }else {
            hideLoading();
            ToastHelper.normal(getString(R.string.suggest_card_exception));
        }
    }

    /**
     * With a positive rate, the amount shows both currencies: an actual of 10 and a rate of 7 give
     * the first symbol with 10.00 and the third symbol with 70.00. A zero or negative rate shows
     * "-" and offers a retry or closing the screen.
     */
    @Override
    public void showDollar2RMBRate(double rate) {
        if (rate>0){
            //实际数值是美金的
            double paymentRmbValue=MathUtils.multiply(payInfo.getActual(),rate);
            tvFinalAmount.setText(getString(R.string.label_payment_dollar_2_rmb,
                    LocalDataUtils.getCurrencySymbol(0)+MathUtils.formatString2DotMoneyByFloorMode(payInfo.getActual()),
                    LocalDataUtils.getCurrencySymbol(2)+MathUtils.formatString2DotMoneyByFloorMode(paymentRmbValue)));
        }else {
            tvFinalAmount.setText("-");
            NormalRemindDialog.getInstance(this).initDialog(getString(R.string.suggest_payment_get_rate_exception))
                    .setClickButtonLabel(getString(R.string.label_cancel), getString(R.string.label_try_again))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onCancelClick() {
                            finish();
                        }

                        @Override
                        public void onConfirmClick() {
                            mPresenter.getDollar2RMBRate();
                        }
                    }).show();
        }

    }

    /**
     * A non-empty URL is loaded into the QR view and stored on the save button's tag; an empty one
     * clears both and offers a retry or closing the screen.
     */
    @Override
    public void showAlipayWechatQRCode(@Nullable String qrcodeUrl) {
        if (!TextUtils.isEmpty(qrcodeUrl)){
            ImageLoader.loadOssImage(this, qrcodeUrl, ivAlipayQRcode,new RequestOptions().placeholder(R.mipmap.bg_squre_dropshipping_placeholder).error(R.mipmap.bg_squre_dropshipping_placeholder));
            tvSaveCode.setTag(qrcodeUrl);
        }else {
            ivAlipayQRcode.setImageDrawable(null);
            tvSaveCode.setTag(null);
            NormalRemindDialog.getInstance(this).initDialog(getString(R.string.suggest_payment_get_qrcode_exception))
                    .setClickButtonLabel(getString(R.string.label_cancel), getString(R.string.label_try_again))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onCancelClick() {
                            finish();
                        }

                        @Override
                        public void onConfirmClick() {
                            mPresenter.getAlipayOrWechatQRCode(payEnum);
                        }
                    }).show();
        }
    }

    /**
     * The function name passed here is the one onEvent checks when the web page reports back.
     */
    @Override
    public void showGetPaypalUrl(String url) {
        PaymentWebViewActivity.startActivityInstance(this,payInfo.getOrderNo(), "Payment",url,"FUNCTION_PAY_PAYPAL");
    }

    /**
     * Picks the USD or EUR account text for the current transfer method; nothing changes when the
     * response or that method's section is missing.
     */
    @Override
    public void showCJBankAccountInfo(CJBankInfoResponse.DataBean accountInfo) {
        if (accountInfo==null) return;
        int location=0;
        if (selCurrencyType ==0) location=1; //1:usd  0:eur
        if (payEnum==PayMethodEnum.WESTERNUNION&&accountInfo.getWesternUnion()!=null){
            tvCJBankInfo.setText(location!=0?accountInfo.getWesternUnion().getUSD():accountInfo.getWesternUnion().getEUR());
        }else if(payEnum==PayMethodEnum.WIRETRANSFER&&accountInfo.getWireTrans()!=null){
            tvCJBankInfo.setText(location!=0?accountInfo.getWireTrans().getUSD():accountInfo.getWireTrans().getEUR());
        }
    }

    /**
     * Stores the presenter's PayPal support result and updates the pay button at once.
     */
    @Override
    public void showSupportPayPay(boolean bSupport) {
        bSupportPayPal=bSupport;
        changePayStatus();
    }

    /**
     * Receives the PayPal web page's result, even one posted before registration, because the
     * event is sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final WebPayEvent event) {
        // The sticky event is removed first so it is not delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Only results for the PayPal function and for this screen's order number are paid; others
        // are dropped.
        if (event.getFunction().equals("FUNCTION_PAY_PAYPAL")&&payInfo.getOrderNo().equals(event.getOrderNo())) {
            sendPayRequest=getSendPayRequest(null);
            sendPayRequest.setWebPayEvent(event);
            mPresenter.startOrderPay(payEnum.getCode(), sendPayRequest);
        }
    }

    /**
     * Any PaySuccEvent closes this screen, including one posted after a Payoneer payment on its
     * own screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayoneerPaySuccEvent(PaySuccEvent event) {
        finish();
    }

    /**
     * Reuses the cached request while the payment code is unchanged, so earlier fields such as the
     * uploaded image stay; a method change starts a fresh request. It then sets the fields for the
     * current method.
     */
    private SendPayRequest getSendPayRequest(String nonce){
        if (sendPayRequest==null||!sendPayRequest.getCode().equalsIgnoreCase(String.valueOf(payEnum.getCode()))){
            sendPayRequest=new SendPayRequest();
        }
        sendPayRequest.setOrderNum(payInfo.getOrderNo());
        sendPayRequest.setPrice(String.valueOf(payInfo.getActual()));
        sendPayRequest.setCode(String.valueOf(payEnum.getCode()));

        switch (payEnum){
            case WIRETRANSFER://银行转账
            case WESTERNUNION://西联汇款
            case ALIPAY://支付宝
            case WECHAT://微信
                // Each transfer-type method sets its own paymentMethod number from 0 to 3; wire
                // transfer and Western Union send an empty transfer amount.
                if (payEnum==PayMethodEnum.WIRETRANSFER){
                    sendPayRequest.setPaymentMethod(0);
                    sendPayRequest.setTransferAmount("");
                }else if (payEnum==PayMethodEnum.WESTERNUNION){
                    sendPayRequest.setTransferAmount("");
                    sendPayRequest.setPaymentMethod(1);
                }else if(payEnum==PayMethodEnum.ALIPAY){
                    // The typed amount is rounded up to two decimals, so "12.5" becomes "12.50"
                    // and "12.341" would become "12.35"; an empty field sends "".
                    String transferAmount=!CommonUtils.strIsEmpty(editWireAmount.getText())?new BigDecimal(editWireAmount.getText().toString()).setScale(2, BigDecimal.ROUND_UP).toString():"";
                    sendPayRequest.setTransferAmount(transferAmount);
                    sendPayRequest.setPaymentMethod(2);
                }else {
                    String transferAmount=!CommonUtils.strIsEmpty(editWireAmount.getText())?new BigDecimal(editWireAmount.getText().toString()).setScale(2, BigDecimal.ROUND_UP).toString():"";
                    sendPayRequest.setTransferAmount(transferAmount);
                    sendPayRequest.setPaymentMethod(3);
                }

                // The typed amount is also sent as entered, without rounding.
                sendPayRequest.setTprice(!CommonUtils.strIsEmpty(editWireAmount.getText())?editWireAmount.getText().toString():"");
                sendPayRequest.setPlatForm("android");
                sendPayRequest.setType("paypal");
                sendPayRequest.setMessage(!CommonUtils.strIsEmpty(editMessages.getText())?editMessages.getText().toString().trim():null);
                sendPayRequest.setUnit(LocalDataUtils.getCurrencyCode(selCurrencyType));
                // A new certificate path replaces the local image and clears the image field, so
                // it has to be sent again; the same path keeps the earlier image field, and no
                // path clears both.
                if (certImgLocalPath!=null){
                    if (!certImgLocalPath.equals(sendPayRequest.getLocalImg())){ //不相同
                        sendPayRequest.setLocalImg(certImgLocalPath);
                        sendPayRequest.setImg("");
                    }
                }else {
                    sendPayRequest.setLocalImg("");
                    sendPayRequest.setImg("");
                }

                break;
            // Card requests carry the Stripe token as the nonce.
            case CARD://信用卡支付
                sendPayRequest.setPlatForm("android");
                sendPayRequest.setStripeEmail(stripeEmail);
                sendPayRequest.setNonce(nonce);
                break;
            case PAYONNER :
                sendPayRequest.setType("paypal");
                sendPayRequest.setOtype("");
                sendPayRequest.setPayPrice(String.valueOf(payInfo.getActual()));
                sendPayRequest.setCurrencyType(String.valueOf(selCurrencyType));
                // Direct and deliver orders override the code and type; because the code no longer
                // matches payEnum, the next call builds a fresh request.
                if(payInfo.bDirectOrder()){ //直接购买
                    sendPayRequest.setCode("25");
                    sendPayRequest.setType("accountBuyPaypal");
                }else if(payInfo.bDeliverOrder()){ //包裹问题
                    sendPayRequest.setType("problemPackage");
                    sendPayRequest.setCode("34");
                }
                break;
            case PAYPAL:
                sendPayRequest.setType("paypal");
                sendPayRequest.setNonce(nonce);
                break;
            case STORE://使用余额支付
                sendPayRequest.setType("balance");
                break;
        }


        // Returns the cached instance, which is also kept in sendPayRequest.
        return sendPayRequest;
    }

    /**
     * Creates a Braintree fragment for the token and asks for a one-time USD PayPal authorization
     * of the actual amount; the nonce or error comes back to the listener methods, and a failed
     * setup only ends loading.
     */
    @Deprecated
    @Override
    public void startPaypal(String token) {
        showLoading();
        try {
            BraintreeFragment braintreeFragment = BraintreeFragment.newInstance(this, token);
            PayPalRequest request = new PayPalRequest(String.valueOf(payInfo.getActual()))
                    .currencyCode("USD")
                    .displayName(payInfo.getOrderNo())
                    .intent("authorize");

            PayPal.requestOneTimePayment(braintreeFragment, request);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            hideLoading();
        }
    }


    /**
     * Transfer-type methods open a dedicated success screen, others show a toast; in both cases a
     * success event is posted and this screen closes.
     */
    @Override
    public void showPaySucc() {
        if (!(payEnum==PayMethodEnum.WESTERNUNION||payEnum==PayMethodEnum.WIRETRANSFER)) {//非西联汇款或者银行转账
            ToastHelper.normal(getString(R.string.suggestion_payment_submit_success));
        }else {
            PaySuccWesternUnionActivity.startInstanceActivity(this);
        }

        // Posted before finish so other screens can react to this order's payment.
        EventBus.getDefault().post(new PaySuccEvent(payEnum.getCode(), payInfo.getOrderNo()));

        finish();
    }

    @Override
    public void showStripePayFailed(String msg) {
        ToastHelper.normal(msg);
    }

    @Override
    public void showPayFailed() {
        ToastHelper.normal(getString(R.string.suggestion_payment_failed));
    }

    /**
     * Keeps the fee for the final amount screen; no view is updated here.
     */
    @Override
    public void showPackFee(double packFee) {
        this.packFee=packFee;
    }


    /**
     * Sends the Braintree nonce in the request built for the current method.
     */
    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        hideLoading();
        String nonce = paymentMethodNonce.getNonce();
        Logger.d("====onPaymentMethodNonceCreated=========");
        mPresenter.sendPay(getSendPayRequest(nonce));
    }

    /**
     * Loading always ends; only a credit card expiration-month error from the response shows a
     * message.
     */
    @Override
    public void onError(Exception error) {
        hideLoading();
        if (error instanceof ErrorWithResponse) {
            ErrorWithResponse errorWithResponse = (ErrorWithResponse) error;
            BraintreeError cardErrors = errorWithResponse.errorFor("creditCard");
            if (cardErrors != null) {
                // 验证卡出错信息
                BraintreeError expirationMonthError = cardErrors.errorFor("expirationMonth");
                if (expirationMonthError != null) {
                    // 有效期month出错
                    ToastHelper.normal(expirationMonthError.getMessage());
                }
            }
        }
    }

    /**
     * Opens the image picker when all requested permissions are granted, otherwise shows an error
     * toast; request errors are only logged.
     */
    @SuppressLint("CheckResult")
    private void checkPermission(boolean clearCrop) {
        new RxPermissions(this)
                .request(PERMISSION_PICTURE_CAMERA)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        goMatisse();
                    } else {
                        ToastHelper.errorWithicon(getString(R.string.suggest_empty_commodity));
                    }
                },throwable -> Logger.e(throwable.getMessage()));
    }

    /**
     * Lets the user choose one PNG or JPEG image, returned under REQUEST_CODE_SELECT_PHOTO.
     */
    private void goMatisse(){
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG,MimeType.JPEG))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_SELECT_PHOTO);
    }

    /**
     * Routes the results of the picker, the certificate preview and the Payoneer authorization
     * guide.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first chosen path becomes the certificate and is shown; a cancelled or empty pick
        // leaves the previous one.
        if (requestCode==REQUEST_CODE_SELECT_PHOTO){
            if (data==null) return;
            List<String> imgList = Matisse.obtainPathResult(data);
            if (CommonUtils.listIsEmpty(imgList)) return;
            certImgLocalPath=imgList.get(0);
            ImageLoader.loadFileImage(this,new File(certImgLocalPath), ivCertificatePic);
            ivCertificatePic.setVisibility(View.VISIBLE);
        }else if(requestCode==REQUEST_CODE_CERT_PREVIEW){
            // Only an empty list from the preview removes the certificate; other results keep it.
            if (resultCode==RESULT_OK&&data!=null){
                ArrayList<String> imgs=data.getStringArrayListExtra(RESULT_ACTIVITY_INTENT);
                if (CommonUtils.listIsEmpty(imgs)){
                    ivCertificatePic.setImageDrawable(null);
                    ivCertificatePic.setVisibility(View.GONE);
                    certImgLocalPath=null;
                }
            }
        }else if (requestCode==REQUEST_CODE_AUTH){
            // A returned authorization bean goes straight on to the Payoneer payment screen with
            // the current request.
            if (resultCode==RESULT_OK&&data!=null){
                WalletPayoneerAuthResponse.DataBean authDataBean=data.getParcelableExtra("RESULT_KEY");
                if (authDataBean!=null){
                    OrderPayForPayoneerActivity.startInstanceActivity(this,getSendPayRequest(null));
                }
            }
        }
    }


    /**
     * 启动activity的方法
     */
    public static void startInstanceActivity(Context context, OrderPayInfo payInfo) {
        // Puts the pay info under the key that initEventAndData reads.
        context.startActivity(new Intent(context, OrderPayMainActivity.class).putExtra(START_ACTIVITY_INTENT, payInfo));

    }

    /**
     * Puts only the order number, under a different key, which initEventAndData does not read.
     */
    public static void startInstanceActivity(Context context,String orderNo) {
        context.startActivity(new Intent(context, OrderPayMainActivity.class).putExtra(START_ACTIVITY_INTENT_BUNDLE,orderNo));
    }




    /*******************************点击周围隐藏键盘**********************************/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused text field the keyboard is hidden, and the touch
        // is still dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
                // Making the order layout focusable lets it take focus from the edited field.
                llOrder.setClickable(true);
                llOrder.setFocusable(true);
                llOrder.setFocusableInTouchMode(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隱蔵
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict: with left 100 and width 200, a touch at x 150 keeps the keyboard,
            // while x 50 or exactly 100 hides it; focus on a view that is not an EditText never
            // hides it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // Does nothing without a window token; HIDE_NOT_ALWAYS keeps a keyboard that the user
        // opened explicitly.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
