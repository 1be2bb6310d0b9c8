/*
 * Runs the screen for adding a new store authorization or re-authorizing an existing one. On start
 * it registers with EventBus, hooks one shared text watcher to all six input fields and creates
 * eight ShopViewHelper instances. rePutData then picks add mode (no shop extra) or re-authorize
 * mode, where the store type comes from the passed shop and is locked. getViewHelper returns the
 * helper for mineSelectStoreType, which shows its fields, checks input and starts authorization.
 * Web flows open AuthWebViewActivity and come back as a sticky AuthEvent passed on to the
 * presenter; a successful showAuthResult opens a guide page and closes the screen.
 */
package com.cj.dropshipping.general.activity.main.authorization;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.AuthEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.dataCore.manager.StoreDataManager;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.AmazonHelper;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.EbayViewHelper;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.LazadaHelper;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.ShipViewHelper;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.ShopViewHelper;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.ShopeeHelper;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.ShopifyViewHelper;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.WixViewHelper;
import com.cj.dropshipping.general.activity.main.authorization.shopviewhelper.WooViewHelper;
import com.cj.dropshipping.general.activity.web.AuthWebViewActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.main.mine.authorization.AuthAddStoreContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.authorization.AuthAddStoreAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.List;

import moudle.cj.common.Constants;
import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AuthAddStoreContract.View so the presenter can call back with authorization URLs and
 * results.
 */
public class AuthAddStoreActivity extends BaseActivity<AuthAddStoreAppPresenter> implements AuthAddStoreContract.View {

    @BindView(R.id.selectStoreTypeView)
    TextView selectStoreTypeView;
    @BindView(R.id.selectCountryView)
    TextView selectCountryView;
    @BindView(R.id.urlInputLayout)
    View urlInputLayout;
    @BindView(R.id.urlTotalLayout)
    View urlTotalLayout;
    @BindView(R.id.consumerKeyLayout)
    View consumerKeyLayout;
    @BindView(R.id.consumerSecretLayout)
    View consumerSecretLayout;
    @BindView(R.id.stepDescribeView)
    TextView stepDescribeView;

    @BindView(R.id.authorizeView)
    TextView authorizeView;
    @BindView(R.id.urlInputAppendView)
    TextView urlInputAppendView;
    @BindView(R.id.amazonLayout)
    View amazonLayout;
    @BindView(R.id.marketpLayout)
    View marketpLayout;
    @BindView(R.id.merchanLayout)
    View merchanLayout;

    @BindView(R.id.tokenLayout)
    View tokenLayout;


    @BindView(R.id.benchView)
    View benchView;
    @BindView(R.id.headInputLayout)
    View headInputLayout;
    @BindView(R.id.footLayout)
    View footLayout;
    @BindView(R.id.selectStoreTypeLayout)
    View selectStoreTypeLayout;
    /**
     * Used as the parent view of the store-type picker built in initCustomPickerView.
     */
    @BindView(R.id.normalContentView) RelativeLayout normalContentView;
    //选择店铺
    private OptionsPickerView storePickerView;

    //弹出框的控件集合
    private ViewHolder viewHolder;

    /**
     * Gives callers holding this activity access to the shared input views; it is null until
     * initViews runs.
     */
    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    //输入监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any keystroke in any bound field re-checks the authorize button against the
            // currently selected helper.
            setAuthButtonStatus();
        }
    };
    @BindView(R.id.setupTitleLayout)
    View setupTitleLayout;

    @Override
    protected void initEventAndData() {
        // Registering delivers any pending sticky AuthEvent at once; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Must run before rePutData, because rePutData calls getViewHelper, which returns the
        // helper fields set in initViews and would be null before it.
        initViews();
        rePutData();
    }

    private void initViews() {
        // Collects the bound views in one holder so they can be passed around through
        // getViewHolder.
        viewHolder = new ViewHolder();
        viewHolder.authorizeView = authorizeView;
        viewHolder.urlInputLayout = urlInputLayout;
        viewHolder.amazonLayout = amazonLayout;
        viewHolder.urlTotalLayout = urlTotalLayout;
        viewHolder.urlInputAppendView = urlInputAppendView;
        viewHolder.consumerKeyLayout = consumerKeyLayout;
        viewHolder.consumerSecretLayout = consumerSecretLayout;
        viewHolder.stepDescribeView = stepDescribeView;
        viewHolder.selectCountryView = selectCountryView;
        viewHolder.setupTitleLayout = setupTitleLayout;

        // Each input layout is wrapped in a ClearEditTextHelper, and the same textWatcher is
        // attached to its input view.
        viewHolder.urlClearEditHelper = ClearEditTextHelper.getInstance(urlInputLayout).init();
        viewHolder.urlClearEditHelper.getInputView().addTextChangedListener(textWatcher);
        viewHolder.consumerKeyHelper = ClearEditTextHelper.getInstance(consumerKeyLayout).init();
        viewHolder.consumerKeyHelper.getInputView().addTextChangedListener(textWatcher);
        viewHolder.consumerSecretHelper = ClearEditTextHelper.getInstance(consumerSecretLayout).init();
        viewHolder.consumerSecretHelper.getInputView().addTextChangedListener(textWatcher);
        viewHolder.marketpHelper = ClearEditTextHelper.getInstance(marketpLayout).init();
        viewHolder.marketpHelper.getInputView().addTextChangedListener(textWatcher);
        viewHolder.merchanHelper = ClearEditTextHelper.getInstance(merchanLayout).init();
        viewHolder.merchanHelper.getInputView().addTextChangedListener(textWatcher);
        viewHolder.tokenHelper = ClearEditTextHelper.getInstance(tokenLayout).init();
        viewHolder.tokenHelper.getInputView().addTextChangedListener(textWatcher);

        // The helpers are created after viewHolder is filled, and each receives this activity.
        shopifyViewHelper=new ShopifyViewHelper(this);
        wooViewHelper=new WooViewHelper(this);
        shipViewHelper=new ShipViewHelper(this);
        ebayViewHelper=new EbayViewHelper(this);
        wixViewHelper=new WixViewHelper(this);
        amazonHelper=new AmazonHelper(this);
        lazadaHelper=new LazadaHelper(this);
        shopeeHelper=new ShopeeHelper(this);
    }



    private void rePutData() {
        // A null extra means add mode; bAddAuth checks exactly this.
        shop = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
        // In re-authorize mode the shop's type must appear in storeTypes, compared ignoring case,
        // so "Shopify" matches "shopify"; otherwise a toast is shown, the screen finishes, and
        // return skips the rest of the setup.
        if (!bAddAuth()) {
            boolean bIn=false;
            for (String type:storeTypes){
                if (type.equalsIgnoreCase(shop.getType())){
                    bIn=true;
                }
            }
            if (!bIn){
                ToastHelper.warningWithicon("The shop is not supported now.");
                finish();
                return;
            }
            setNormalTitle(getString(R.string.title_reauthorized_store));
            // Lowercased so it matches the lowercase cases in getViewHelper; the type layout is
            // made unclickable so the type cannot be changed.
            mineSelectStoreType = shop.getType().toLowerCase();
            selectStoreTypeView.setText(mineSelectStoreType);
            selectStoreTypeLayout.setClickable(false);
        } else {
            setNormalTitle(getString(R.string.title_add_stores));
            selectStoreTypeLayout.setClickable(true);
        }

        // Runs in both modes; in add mode the type is still the default "shopify".
        showStoreAuthNeedInfoView();
        if (!bAddAuth()){
            // Only when re-authorizing does the helper prefill its fields from the passed shop.
            getViewHelper().rePutData(shop);
        }
    }

    /**
     * 设置授权按钮状态
     */
    public void setAuthButtonStatus() {
        // The button's clickable state and background both follow the helper's validation result.
        if (getViewHelper().onCheckInputStatus()) {
            viewHolder.authorizeView.setClickable(true);
            viewHolder.authorizeView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x45);
        } else {
            viewHolder.authorizeView.setClickable(false);
            viewHolder.authorizeView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
        }
    }

    @OnClick(R.id.authorizeView)
    public void goAuth() {
        // Validation is repeated here so onAuth only runs on input the current helper accepts,
        // whatever the button's state.
        if (getViewHelper().onCheckInputStatus()) {
            getViewHelper().onAuth();
        }
    }

    /**
     * Supported store type names, loaded when the activity is constructed; used both for the
     * re-authorize check and as picker entries.
     */
    private List<String> storeTypes= StoreDataManager.getAllStoreType();
    @OnClick(R.id.selectStoreTypeLayout)
    public void onSelectStoreType() {
        // Hides the soft keyboard before showing the picker.
        CommonUtils.hideInput(selectStoreTypeView);
        // The picker is built once on first use and reused afterwards.
        if (storePickerView == null) {
            storePickerView = initCustomPickerView(new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The index is checked against the list; a valid choice records position and
                    // type, updates the label, swaps the visible fields and re-checks the button.
                    if (options1 < storeTypes.size()) {
                        mineSelectStoreTypePosition = options1;
                        mineSelectStoreType = storeTypes.get(options1);
                        selectStoreTypeView.setText(storeTypes.get(options1));
                        showStoreAuthNeedInfoView();
                        setAuthButtonStatus();
                    }
                }
            });
            storePickerView.setPicker(storeTypes);
        }
        // Reopens at the last chosen position, 0 at first.
        storePickerView.setSelectOptions(mineSelectStoreTypePosition);
        storePickerView.show();
    }

    private int mineSelectStoreTypePosition = 0;

    /**
     * 初始支持列表
     */
    public OptionsPickerView initCustomPickerView(OnOptionsSelectListener optionsSelectListener) {
        return ViewUtils.getCustomPickerView(this, normalContentView,optionsSelectListener);
    }

    /**
     * Lowercases the type before matching, so "WooCommerce" returns wooViewHelper; any unmatched
     * type falls back to shopifyViewHelper.
     */
    public ShopViewHelper getViewHelper() {
        switch (mineSelectStoreType.toLowerCase()) {
            case "shopify":
                return shopifyViewHelper;
            case "woocommerce":
                return wooViewHelper;
            case "shipstation":
                return shipViewHelper;
            case "ebay":
                return ebayViewHelper;
            case "amazon":
                return amazonHelper;
            case "wix":
                return wixViewHelper;
            case "lazada":
                return lazadaHelper;
            case "shopee":
                return shopeeHelper;
            default:
                return shopifyViewHelper;
        }
    }

    private ShopifyViewHelper shopifyViewHelper;
    private WooViewHelper wooViewHelper;
    private ShipViewHelper shipViewHelper;
    private EbayViewHelper ebayViewHelper;
    private WixViewHelper wixViewHelper;
    private AmazonHelper amazonHelper;
    private LazadaHelper lazadaHelper;
    private ShopeeHelper shopeeHelper;

    /**
     * 供 具体店铺 获取当前所选择店铺类型
     */
    public String getMineSelectStoreType() {
        // Lets the store helpers read which store type is currently selected.
        return mineSelectStoreType;
    }

    /**
     * Default type, so add mode starts showing the Shopify fields.
     */
    private String mineSelectStoreType = "shopify";

    private void showStoreAuthNeedInfoView() {
        // The helper changes which fields are visible, so the bench height is recomputed
        // afterwards.
        getViewHelper().showTypeView();
        fixBenchViewHeight();
    }

    /**
     * 让自由面板高度适应
     */
    private void fixBenchViewHeight() {
        // Posted so it runs after the current layout pass, once the heights are measured; the null
        // checks cover a run after the views have been cleared.
        benchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headInputLayout != null && footLayout != null && benchView != null) {
                    int totalHeight = DpPxUtils.getHeith(AuthAddStoreActivity.this);
                    int titleHeight = getNormalTitleLayoutHeight() + CommonUtils.getStatusHeight(AuthAddStoreActivity.this);
                    int headFootHeight = headInputLayout.getHeight() + footLayout.getHeight();
                    // The bench fills the space left on screen: with a screen height of 1920, a
                    // title plus status bar of 200 and head plus foot of 1400, the bench gets 320;
                    // if title plus head plus foot reach 1920 or more, it falls back to the
                    // dimen20dp size.
                    if ((titleHeight + headFootHeight) < totalHeight) {
                        benchView.getLayoutParams().height = totalHeight - titleHeight - headFootHeight;
                    } else {
                        benchView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen20dp);
                    }
                    benchView.requestLayout();
                }
            }
        }, 0);
    }


    @OnClick(R.id.referView)
    public void goRefer() {
        // The help URL is looked up by the lowercased store type and opened in WebViewActivity.
        String referUrl=StoreDataManager.getStoreAuthReferUrl(mineSelectStoreType.toLowerCase());
        Intent intent = new Intent(this, WebViewActivity.class)
                .putExtra(WebViewActivity.START_INTENT_TITLE, "Auth Step")
                .putExtra(WebViewActivity.START_ACTIVITY_INTENT, referUrl);
        startActivity(intent);
    }

    //*************************************shopify*************************************************

    @Override
    public void showAuthShopifyWebUrl(String url) {
        // The function tag comes back in AuthEvent and selects the presenter call in Event;
        // Shopify also passes a fixed browser agent string.
        startActivity(new Intent(this, AuthWebViewActivity.class).putExtra("START_INTENT_URL", url)
                .putExtra("START_INTENT_FUNCTION", "FUNCTION_AUTH_SHOPIFY")
                .putExtra("START_INTENT_AGENT_STRING", "Mozilla/5.0 (Linux; Android 8.0.0; MI 5 Build/OPR1.170623.032; wv)"));
    }

    //**************************************************Ebay*************************************************

    @Override
    @SuppressLint("CheckResult")
    public void showAuthEbayWebUrl(String url) {
        // Opens the eBay authorization page; its AuthEvent is sent to authShopeeURL with "ebay".
        startActivity(new Intent(this, AuthWebViewActivity.class).putExtra("START_INTENT_URL", url).putExtra("START_INTENT_FUNCTION", "FUNCTION_AUTH_EBAY"));
    }

    //**************************************************wix*************************************************

    @Override
    public void showAuthWixWebUrl(String url) {
        // Opens the Wix authorization page; its AuthEvent is sent to authWixURL.
        startActivity(new Intent(this, AuthWebViewActivity.class).putExtra("START_INTENT_URL", url).putExtra("START_INTENT_FUNCTION", "FUNCTION_AUTH_WIX"));
    }

    //**************************************************lazada*************************************************

    @Override
    public void showAuthLazadaWebUrl(String url) {
        // Opens the Lazada authorization page; its AuthEvent is sent to authShopeeURL with
        // "lazada".
        startActivity(new Intent(this, AuthWebViewActivity.class).putExtra("START_INTENT_URL", url).putExtra("START_INTENT_FUNCTION", "FUNCTION_AUTH_LAZADA"));

    }

    //**************************************************Shopee*************************************************

    @Override
    public void showAuthShopeeWebUrl(String url) {
        // Opens the Shopee authorization page; its AuthEvent is sent to authShopeeURL with
        // "shopee".
        startActivity(new Intent(this, AuthWebViewActivity.class).putExtra("START_INTENT_URL", url).putExtra("START_INTENT_FUNCTION", "FUNCTION_AUTH_SHOPEE"));
    }

    //**************************************************event*************************************************

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(AuthEvent event) {
        // The sticky event is removed first so it is not delivered again on a later registration;
        // the function tag then selects the presenter call, and Lazada, Shopee and eBay share
        // authShopeeURL with the platform name as the second argument.
        EventBus.getDefault().removeStickyEvent(event);
        if ("FUNCTION_AUTH_SHOPIFY".equals(event.getFunction()))
            mPresenter.authShopify(event.getUrl());
        if ("FUNCTION_AUTH_WIX".equals(event.getFunction()))
            mPresenter.authWixURL(event.getUrl());
        if ("FUNCTION_AUTH_LAZADA".equals(event.getFunction()))
            mPresenter.authShopeeURL(event.getUrl(),"lazada");
        if ("FUNCTION_AUTH_SHOPEE".equals(event.getFunction()))
            mPresenter.authShopeeURL(event.getUrl(),"shopee");
        if ("FUNCTION_AUTH_EBAY".equals(event.getFunction()))
            mPresenter.authShopeeURL(event.getUrl(),"ebay");
    }

    @Override
    public void showAuthResult(boolean success, String message) {
        // Only success is acted on: it shows a toast, opens the how-to-list page and finishes; a
        // failure does nothing here.
        if (success) {
            ToastHelper.successWithicon(getString(R.string.toast_authorization_successfully));
            WebViewActivity.startActivityInstance(this,getString(R.string.title_how_to_list), Constants.AUTH_HOW_TO_LIST_WITH_CJ);
            finish();
        }
    }

    //****************************************弹出窗****************************************************

    public static class ViewHolder {
        //URL
        public View urlInputLayout, urlTotalLayout;
        /**
         * Input helper for the store URL field, created in initViews.
         */
        public ClearEditTextHelper urlClearEditHelper;

        //AMAZON
        public View amazonLayout;
        /**
         * Input helpers for the two Amazon fields inside amazonLayout.
         */
        public ClearEditTextHelper marketpHelper;
        public ClearEditTextHelper merchanHelper;

        //TOKEN
        public ClearEditTextHelper tokenHelper;

        //Key
        public View consumerKeyLayout, consumerSecretLayout;
        /**
         * Input helpers for the consumer key and consumer secret fields.
         */
        public ClearEditTextHelper consumerKeyHelper, consumerSecretHelper;

        /**
         * The authorize button whose clickable state and background setAuthButtonStatus updates.
         */
        public TextView authorizeView;
        public View urlInputAppendView;
        public TextView stepDescribeView;
        public TextView selectCountryView;
        public View setupTitleLayout;
    }

    //********************************************************************************************

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Helpers are cleared after super.onDestroy; getViewHelper would return null for the
        // cleared types afterwards.
        shopifyViewHelper=null;
        wooViewHelper=null;
        shipViewHelper=null;
        ebayViewHelper=null;
        wixViewHelper=null;
        amazonHelper=null;
        lazadaHelper=null;
        // Matches the registration in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_add_store;
    }

    public AuthAddStoreAppPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * True when no shop came in the intent, meaning a new store is being added.
     */
    public boolean bAddAuth() {
        return shop == null;
    }

    /**
     * Set from the intent in rePutData; holds the shop being re-authorized, or null when adding.
     */
    public AuthorizationShopBean.ResultBean.RootBean shop = null;   //当重新授权时，这里保存传入的店铺对象
}
