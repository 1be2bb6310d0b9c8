/*
 * Hosts a web payment or account page inside an AgentWeb-managed WebView and turns the page's
 * redirect to a known callback URL into an EventBus event, then closes. Callers start it through
 * the static launch helpers, which put the URL, title, a function code and, for
 * FUNCTION_PAY_PAYONEER, a type code into the Intent; initEventAndData reads them into fields and
 * loads the page. Each navigation goes through webViewClient to doUrlCheck, which switches on the
 * function code and then the type code, parses query values with regular expressions and posts the
 * event. Closing through the back or close paths sets an activity result for two of the type
 * codes.
 */
package com.cj.dropshipping.general.activity.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.WebPayEvent;
import com.cj.dropshipping.dataCore.bean.events.WebPayoneerAccountEvent;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moudle.cj.common.Constants;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.LogHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 付款页面，只支持Paypal和Payoneer
 */
public class PaymentWebViewActivity extends BaseCenterActivity {

    /**
     * Type codes stored in payoneerType; they select which fields doUrlCheck fills and whether
     * onBackListener sets a result. An Intent without the extra yields -1, which matches none of
     * them.
     */
    public static final int INTENT_PAYONEER_TYPE_LOGIN = 0;          //payoneer 登录
    public static final int INTENT_PAYONEER_TYPE_REGISTER = 1;       //payoneer 注册
    public static final int INTENT_PAYONEER_TYPE_AUTH = 2;           //payoneer 认证
    public static final int INTENT_PAYONEER_TYPE_SECOND_VERIFY = 3;  //payoneer 不经过支付直接二次验证，走回调webview网址
    /**
     * Intent extra keys read by initEventAndData; START_INTENT_PAYONEER_SIGN_REGISTER carries any
     * of the four type codes above, not only login or register.
     */
    public static final String START_INTENT_AGENT_STRING = "START_INTENT_AGENT_STRING";
    public static final String START_INTENT_FUNCTION = "START_INTENT_FUNCTION";
    public static final String START_INTENT_TITLE = "START_INTENT_TITLE";
    public static final String START_INTENT_PAYONEER_SIGN_REGISTER = "START_INTENT_PAYONEER_SIGN_REGISTER";

    /**
     * Function codes compared in doUrlCheck's switch; each watches for a different callback URL
     * prefix.
     */
    public static final String FUNCTION_PAY_PAYPAL = "FUNCTION_PAY_PAYPAL";
    public static final String FUNCTION_PAY_PAYONEER = "FUNCTION_PAY_PAYONEER";

    /**
     * A navigation whose URL starts with this prefix ends the FUNCTION_PAY_PAYPAL flow.
     */
    public static final String PAY_RESULT_URL_PREFIX = "http://app.shop.example/";
    /**
     * Title from the Intent; when non-empty it wins over any title the loaded page reports.
     */
    private String receiverTitle;
    @BindView(R.id.webViewLayout)
    FrameLayout mWebContent;

    /**
     * Copied unchanged into WebPayEvent; only the first startActivityInstance overload supplies
     * it, so it is null for the other launchers.
     */
    private String orderNo;
    /**
     * Function code from START_INTENT_FUNCTION; doUrlCheck switches on it.
     */
    private String fuction;
    /**
     * One of the INTENT_PAYONEER_TYPE codes, or -1 when the launching Intent had none.
     */
    private int payoneerType;

    private AgentWeb mAgentWeb;
    /**
     * Routes every top-level navigation to doUrlCheck; on a match the navigation is cancelled,
     * because the activity has already posted its event and finished.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // Older callback; returning false lets the WebView load the URL itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("shouldOverrideUrlLoading1: " + url);
            if (doUrlCheck(url)){
                return true;
            }
            return false;
        }

        // API 24+ callback; on no match it defers to AgentWeb's default handling instead of
        // returning false directly.
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.d("shouldOverrideUrlLoading2: " + request.getUrl().toString());
            if (doUrlCheck(request.getUrl().toString())){
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }


        // Funnels the request-based overload into the string overload so both API levels behave
        // the same.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        // Returning null replaces no request, so the WebView fetches every resource normally.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
            return null;
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEventAndData() {
        String urlString = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(urlString)) {
            LogHelper.e("Empty Link");
            finish();
            return;
        }
        orderNo = getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE);
        receiverTitle = getIntent().getStringExtra(START_INTENT_TITLE);
        // -1 is the default when the extra is absent, as with the first startActivityInstance
        // overload.
        payoneerType = getIntent().getIntExtra(START_INTENT_PAYONEER_SIGN_REGISTER, -1);

        // Shows the Intent title at once; mWebChromeClient keeps it after the page reports its
        // own.
        setNormalTitle(receiverTitle);

        LogHelper.e("接收到的url---->" + urlString);
        // getSettings() supplies the download handling; the error layout is shown when the main
        // frame fails to load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(getSettings())
                .setMainFrameErrorView(R.layout.webview_error_view, -1)
                .setWebChromeClient(new mWebChromeClient())
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(urlString);

        fuction = getIntent().getStringExtra(START_INTENT_FUNCTION);

        // Optional user agent override, applied to the WebView after loading has been started.
        String intentUA = getIntent().getStringExtra(START_INTENT_AGENT_STRING);
        if (!TextUtils.isEmpty(intentUA)) {
            mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(intentUA);
        }

        // Zoom works through built-in gestures; wide viewport plus overview mode fit the page to
        // the screen width.
        WebSettings webSettings = mAgentWeb.getWebCreator().getWebView().getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //设置JS接口中对象名称及实例（暴露给Js功能）
        if(mAgentWeb != null)
            mAgentWeb.getJsInterfaceHolder().addJavaObject("control", new AndroidInterface());
    }

    /**
     * 移除webview所有cookie缓存
     *
     * @param webView
     */
    private void removeAllCookie(WebView webView) {
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.removeSessionCookie();
        cm.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Decides whether the URL is the callback for the current flow. On a match it fills an event
     * from the URL's query text, posts it, finishes the activity and returns true; otherwise it
     * returns false and the WebView proceeds. An empty URL never matches.
     */
    private boolean doUrlCheck(String urlString) {
        if (TextUtils.isEmpty(urlString))
            return false;

        switch (fuction) {
            case FUNCTION_PAY_PAYPAL:
                // Example: a redirect ending "?paymentId=P1&token=T2&PayerID=X3" yields paymentId
                // P1, token T2 and PayerID X3.
                if (urlString.startsWith(PAY_RESULT_URL_PREFIX)) {
                    WebPayEvent webPayEvent = new WebPayEvent();
                    // The token must be preceded by "&" and followed by another "&", so a token
                    // that is the first or last parameter is not captured and the field stays
                    // unset.
                    Pattern pattern1 = Pattern.compile("(?<=&token=)[^&]+(?=&)");
                    Matcher match1 = pattern1.matcher(urlString);
                    if (match1.find()) {
                        String result = match1.group();
                        webPayEvent.setToken(result);
                    }

                    // Like the token, paymentId needs a following "&"; PayerID below takes
                    // everything up to the next "&" or the end of the URL.
                    Pattern pattern2 = Pattern.compile("(?<=paymentId=)[^&]+(?=&)");
                    Matcher match2 = pattern2.matcher(urlString);
                    if (match2.find()) {
                        String result = match2.group();
                        webPayEvent.setPaymentId(result);
                    }

                    Pattern pattern3 = Pattern.compile("(?<=PayerID=)[^&]+");
                    Matcher match3 = pattern3.matcher(urlString);
                    if (match3.find()) {
                        String result = match3.group();
                        webPayEvent.setPayedID(result);
                    }

                    webPayEvent.setFunction(FUNCTION_PAY_PAYPAL);

                    webPayEvent.setOrderNo(orderNo);
                    // Posted sticky so a subscriber that registers after this activity closes
                    // still receives the event.
                    EventBus.getDefault().postSticky(webPayEvent);
                    finish();
                    return true;
                }
                break;
            case FUNCTION_PAY_PAYONEER:
                Logger.d("paymentwebview,"+FUNCTION_PAY_PAYONEER);
                // Only a URL under the wallet callback prefix ends this flow; every other page of
                // the flow loads normally.
                if (urlString.startsWith(Constants.defaultServiceAddress.URL_WALLET_PAYONEER_CALLBACK_PREFIX)) {
                    WebPayoneerAccountEvent event = new WebPayoneerAccountEvent();
                    // A type code outside the four cases below posts no event, yet the activity
                    // still finishes and the URL is still consumed.
                    event.setType(payoneerType);

                    switch (payoneerType){
                        case INTENT_PAYONEER_TYPE_LOGIN:
                            Logger.d("paymentwebview,"+"INTENT_PAYONEER_TYPE_LOGIN");
                            event.setSignIn(true);
                            //需要个开放参数而已
                            event.setEmail("xxxx");
                            //发射信号给接受者
                            EventBus.getDefault().post(event);
                            break;
                        case INTENT_PAYONEER_TYPE_REGISTER:
                            Logger.d("paymentwebview,"+"INTENT_PAYONEER_TYPE_REGISTER");
                            event.setSignIn(false);
                            event.setEmail("xxxx");
                            //发射信号给接受者
                            EventBus.getDefault().post(event);
                            break;
                        case INTENT_PAYONEER_TYPE_AUTH:
                            Logger.d("paymentwebview,"+"INTENT_PAYONEER_TYPE_AUTH");
                            // Example: "...?authStatus=1&returnId=R9" sets succ to true and tag to
                            // R9. authStatus is read only when another parameter follows it; when
                            // it is not found setSucc is never called.
                            Pattern pattern1 = Pattern.compile("(?<=authStatus=)[^&?]+(?=&)");
                            Matcher match1 = pattern1.matcher(urlString);
                            if (match1.find()) {
                                String result = match1.group();
                                //1：payoneer auth success;  0: failure
                                event.setSucc(result.equalsIgnoreCase("1"));
                            }
                            Pattern pattern2 = Pattern.compile("(?<=returnId=)[^&?]+");
                            Matcher match2 = pattern2.matcher(urlString);
                            if (match2.find()) {
                                String result = match2.group();
                                event.setTag(result);
                            }

                            // Unlike the sticky event above, this one reaches only subscribers
                            // registered at this moment.
                            EventBus.getDefault().post(event);
                            Logger.d("paymentwebview,"+"auth eventbus~");
                            break;
                        case INTENT_PAYONEER_TYPE_SECOND_VERIFY:
                            Logger.d("paymentwebview,"+"INTENT_PAYONEER_TYPE_SECOND_VERIFY");
                            // Same parsing as the auth case but keyed on payStatus; any value
                            // other than "1" (case-insensitive) sets succ to false.
                            Pattern pattern3 = Pattern.compile("(?<=payStatus=)[^&?]+(?=&)");
                            Matcher match3 = pattern3.matcher(urlString);
                            if (match3.find()) {
                                String result = match3.group();
                                //1：payoneer success;  0: failure
                                event.setSucc(result.equalsIgnoreCase("1"));
                            }
                            Pattern pattern4 = Pattern.compile("(?<=returnId=)[^&?]+");
                            Matcher match4 = pattern4.matcher(urlString);
                            if (match4.find()) {
                                String result = match4.group();
                                event.setTag(result);
                            }

                            EventBus.getDefault().post(event);
                            break;
                    }

                    finish();
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Steps back through the WebView history first; only on the first page does it behave like the
     * close button.
     */
    @OnClick(R.id.returnView)
    public void onReturn(){
        Logger.d("paymentwebview,"+"onReturn~");
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.back();
        } else {
           onClose();
        }
    }

    /**
     * Sets the result for the auth and second-verify types before finishing, so a caller using
     * startActivityForResultInstance receives it.
     */
    @OnClick(R.id.closeView)
    public void onClose(){
        onBackListener();
        Logger.d("paymentwebview,"+"onClose~");
        finish();
    }

    /**
     * Forwards pause and resume to AgentWeb so the WebView pauses and resumes with the activity.
     */
    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * Supplies AgentWeb's settings object; its only change is replacing the download listener so
     * downloads go through DownloadImpl.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            // Keeps the AgentWeb reference so setDownloader can reach its permission interceptor.
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView,
                        new DefaultDownloadImpl((Activity) webView.getContext(), webView, mAgentWeb.getPermissionInterceptor()) {

                            @Override
                            protected ResourceRequest createResourceRequest(String url) {
                                return DownloadImpl.getInstance()
                                        .with(PaymentWebViewActivity.this)
                                        .url(url)
                                        .quickProgress()
                                        .addHeader("", "")
                                        .setEnableIndicator(true)
                                        .autoOpenIgnoreMD5()
                                        .setRetry(5)
                                        .setBlockMaxTime(100000);

                            }

                            @Override
                            protected void taskEnqueue(ResourceRequest resourceRequest) {
                                resourceRequest.enqueue(new DownloadListenerAdapter() {
                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {

                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);

                                    }

                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String url, long downloaded, long length, long usedTime) {

                                        super.onProgress(url, downloaded, length, usedTime);

                                    }

                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                        return super.onResult(throwable, path, url, extra);

                                    }
                                });
                            }
                        });
            }
        };
    }

    /**
     * System back sets the same result as the close button before the normal back handling.
     */
    @Override
    public void onBackPressedSupport() {
        Logger.d("paymentwebview,"+"onBackPressedSupport~");
        onBackListener();
        super.onBackPressedSupport();
    }

    /**
     * Result code -1 equals Activity.RESULT_OK; the "type" extra tells the caller which of the two
     * flows ended. Login, register and the launcher without a type code leave the result unset.
     */
    private void onBackListener(){
        if (payoneerType == INTENT_PAYONEER_TYPE_AUTH || payoneerType == INTENT_PAYONEER_TYPE_SECOND_VERIFY) {
            setResult(-1, new Intent().putExtra("type", payoneerType));
        }
    }

    /**
     * mAgentWeb may be null here when initEventAndData finished early on an empty URL.
     */
    @Override
    public void onDestroy() {
        if(mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        super.onDestroy();
    }

    /**
     * The only launcher that carries orderNo and lets the caller choose the function code; no type
     * code is set, so payoneerType becomes -1.
     */
    public static void startActivityInstance(Context target, String orderNo, String title,String urlString, String function){
        target.startActivity(new Intent(target, PaymentWebViewActivity.class)
                .putExtra(START_INTENT_TITLE, title)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE, orderNo)
                .putExtra(START_INTENT_FUNCTION, function)
                .putExtra(START_ACTIVITY_INTENT, urlString));
    }

    /**
     * Maps isLogin to the login or register type code under FUNCTION_PAY_PAYONEER.
     */
    public static void startActivityInstance(Context target, String title,String urlString, boolean isLogin){
        target.startActivity(new Intent(target, PaymentWebViewActivity.class)
                .putExtra(START_INTENT_TITLE, title)
                .putExtra(START_INTENT_PAYONEER_SIGN_REGISTER, isLogin?INTENT_PAYONEER_TYPE_LOGIN:INTENT_PAYONEER_TYPE_REGISTER)
                .putExtra(START_INTENT_FUNCTION, FUNCTION_PAY_PAYONEER)
                .putExtra(START_ACTIVITY_INTENT, urlString));
    }

    /**
     * Accepts any type code under FUNCTION_PAY_PAYONEER, but started this way the caller receives
     * no activity result.
     */
    public static void startActivityInstance(Context target, String title,String urlString, int type){
        target.startActivity(new Intent(target, PaymentWebViewActivity.class)
                .putExtra(START_INTENT_TITLE, title)
                .putExtra(START_INTENT_PAYONEER_SIGN_REGISTER, type)
                .putExtra(START_INTENT_FUNCTION, FUNCTION_PAY_PAYONEER)
                .putExtra(START_ACTIVITY_INTENT, urlString));
    }

    /**
     * With the auth or second-verify type code, leaving through back or close returns RESULT_OK
     * and the "type" extra under requestCode.
     */
    public static void startActivityForResultInstance(Activity target, String title, String urlString, int type, int requestCode){
        target.startActivityForResult(new Intent(target, PaymentWebViewActivity.class)
                        .putExtra(START_INTENT_TITLE, title)
                        .putExtra(START_INTENT_PAYONEER_SIGN_REGISTER, type)
                        .putExtra(START_INTENT_FUNCTION, FUNCTION_PAY_PAYONEER)
                        .putExtra(START_ACTIVITY_INTENT, urlString)
                ,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * 暴露给Js的接口对象（名称为 "control"）
     */
    private class AndroidInterface {
        @JavascriptInterface
        public void checkLoginStatus() {
            LogHelper.e("checkLoginStatus()");
        }

        @JavascriptInterface
        public void finishPage() {
            LogHelper.e("finishPage()");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The page's title is shown only when the Intent supplied none.
     */
    private class mWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(receiverTitle)) {
                setNormalTitle(receiverTitle);
            } else {
                setNormalTitle(title);
            }
        }
    }
}
