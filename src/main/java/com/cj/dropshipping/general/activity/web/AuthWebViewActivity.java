/*
 * Shows a web page for linking a store account and reports the result through EventBus.
 * initEventAndData reads the URL, title, mode and optional user agent from the intent. It then
 * builds an AgentWeb view inside mWebContent, clears cookies, tunes the WebView settings and
 * exposes a JavaScript object named control. The WebViewClient's onPageFinished and the chrome
 * client's onProgressChanged both pass the current URL to doUrlCheck. When that URL matches the
 * pattern for the chosen mode, doUrlCheck posts a sticky AuthEvent and closes the screen. The page
 * can also close itself through control.finishPage, and onPause, onResume and onDestroy forward
 * the activity lifecycle to AgentWeb.
 */
package com.cj.dropshipping.general.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.AuthEvent;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.MineLogUtils;

import org.greenrobot.eventbus.EventBus;

public class AuthWebViewActivity extends BaseCenterActivity {

    /**
     * Intent extra keys read in initEventAndData. The URL is required, while the title and user
     * agent are optional. The function value selects which URL pattern doUrlCheck waits for.
     */
    public static final String START_INTENT_URL = "START_INTENT_URL";
    public static final String START_INTENT_TITLE = "START_INTENT_TITLE";
    public static final String START_INTENT_FUNCTION = "START_INTENT_FUNCTION";
    /**
     * Mode taken from START_INTENT_FUNCTION. If it matches none of the FUNCTION_AUTH_ constants,
     * doUrlCheck never posts an event and the screen stays open until the user or the page closes
     * it.
     */
    private String fuction;
    public static final String START_INTENT_AGENT_STRING = "START_INTENT_AGENT_STRING";

    /**
     * Mode values passed as START_INTENT_FUNCTION. The matching one is copied into the AuthEvent
     * so the subscriber knows which kind of store was linked.
     */
    public static final String FUNCTION_AUTH_SHOPIFY = "FUNCTION_AUTH_SHOPIFY";//Shopify
    public static final String FUNCTION_AUTH_WIX = "FUNCTION_AUTH_WIX";//联动wix店铺授权
    public static final String FUNCTION_AUTH_LAZADA = "FUNCTION_AUTH_LAZADA";//lazada
    public static final String FUNCTION_AUTH_SHOPEE = "FUNCTION_AUTH_SHOPEE";//shopee
    public static final String FUNCTION_AUTH_EBAY = "FUNCTION_AUTH_EBAY";//ebay

    /**
     * Fixed title from the intent; when it is set, it overrides any page title in onReceivedTitle.
     */
    private String receiverTitle;
    private AgentWeb mAgentWeb;

    @BindView(R.id.webViewLayout)
    FrameLayout mWebContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initEventAndData() {

        String receiverUrl = getIntent().getStringExtra(START_INTENT_URL);
        // Without a URL there is nothing to load, so the screen closes before AgentWeb is built.
        if (TextUtils.isEmpty(receiverUrl)) {
            MineLogUtils.e("Empty Link");
            finish();
            return;
        }
        receiverTitle = getIntent().getStringExtra(START_INTENT_TITLE);
        setNormalTitle(receiverTitle);
        fuction = getIntent().getStringExtra(START_INTENT_FUNCTION);
        MineLogUtils.e("AuthWebViewActivity", "接收到的url---->" + receiverUrl);

        //初始化整个框架
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                //使用默认进度条
                .useDefaultIndicator()
                //定制WebSettings
                .setAgentWebWebSettings(getSettings())
                .setMainFrameErrorView(R.layout.webview_error_view, -1)
                //设置 WebChromeClient
                .setWebChromeClient(new mWebChromeClient())
                //设置 WebViewClient
                .setWebViewClient(webViewClient)
                //创建
                .createAgentWeb()
                .ready()
                .go(receiverUrl);

        // A non-empty extra replaces the WebView's user agent; the previous value is logged first.
        String agentString = getIntent().getStringExtra(START_INTENT_AGENT_STRING);
        if (!TextUtils.isEmpty(agentString)) {

            MineLogUtils.e("AuthWebViewActivity",mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString());
            mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(agentString);
        }

        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Clears session and persistent cookies so the page starts without a login left over from
        // an earlier visit.
        removeAllCookie(webView);

        // These settings are applied on top of AgentWeb's own. DOM storage and JavaScript let the
        // page's scripts run, and wide viewport with overview mode scales a desktop-width page to
        // fit the screen.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        /**
         * 支持双击页面放大,默认自适应屏幕大小
         */
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        // SINGLE_COLUMN lays the content out in one column that fits the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        // Registers AndroidInterface under the name control, so page script can call
        // control.finishPage() or control.checkLoginStatus().
        if (null != mAgentWeb)
        mAgentWeb.getJsInterfaceHolder()
        .addJavaObject("control", new AndroidInterface());



    }

    /**
     * The WebView is used only for its Context. CookieManager is process-wide, so this clears
     * cookies for every WebView in the app, and sync pushes the change to storage.
     */
    private void removeAllCookie(WebView webView){
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();

    }

    /**
     * Checks the URL each time a page finishes loading. A redirect that lands on the callback page
     * is caught here, or earlier by onProgressChanged.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            doUrlCheck(url);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    };

    // Posts the authorization result once, when the page reaches the expected callback URL
    private boolean bFirst = true;
    /**
     * For example, with fuction set to FUNCTION_AUTH_LAZADA, a mobile-portal URL without code= is
     * ignored. Once the redirect adds ?code=abc, an AuthEvent holding the trimmed URL and that
     * mode is posted sticky, so a subscriber that registers later still receives it, and the
     * activity finishes. The first mode accepts either of two portal prefixes and the second only
     * the app prefix. The last three need the mobile prefix plus code=.
     */
    private void doUrlCheck(String url){
        MineLogUtils.e("AuthWebViewActivity","-----------"+url);
        if (TextUtils.isEmpty(url)) return;

        if (FUNCTION_AUTH_SHOPIFY.equals(fuction)&&
                ( url.startsWith("https://app.shop-portal.example/") || url.startsWith("https://shop-portal.example") ) &&
                 bFirst){
            AuthEvent authEvent = new AuthEvent();
            authEvent.setUrl(url.trim());
            authEvent.setFunction(FUNCTION_AUTH_SHOPIFY);
            EventBus.getDefault().postSticky(authEvent);
            // Cleared before finish because onProgressChanged and onPageFinished can keep calling
            // this method while the activity is closing.
            bFirst = false;
            finish();
            return;
        }

        if (FUNCTION_AUTH_WIX.equals(fuction)&&
                url.startsWith("https://app.shop-portal.example/") &&
                bFirst){
            AuthEvent authEvent = new AuthEvent();
            authEvent.setUrl(url.trim());
            authEvent.setFunction(FUNCTION_AUTH_WIX);
            EventBus.getDefault().postSticky(authEvent);
            bFirst = false;
            finish();
            return;
        }

        if (FUNCTION_AUTH_LAZADA.equals(fuction)&&
                url.startsWith("https://m.shop-portal.example/") &&
                url.contains("code=") &&
                bFirst){
            AuthEvent authEvent = new AuthEvent();
            authEvent.setUrl(url.trim());
            authEvent.setFunction(FUNCTION_AUTH_LAZADA);
            EventBus.getDefault().postSticky(authEvent);
            bFirst = false;
            finish();
            return;
        }

        if (FUNCTION_AUTH_SHOPEE.equals(fuction)&&
                url.startsWith("https://m.shop-portal.example/") &&
                url.contains("code=") &&
                bFirst){
            AuthEvent authEvent = new AuthEvent();
            authEvent.setUrl(url.trim());
            authEvent.setFunction(FUNCTION_AUTH_SHOPEE);
            EventBus.getDefault().postSticky(authEvent);
            bFirst = false;
            finish();
            return;
        }

        if (FUNCTION_AUTH_EBAY.equals(fuction)&&
                url.startsWith("https://m.shop-portal.example/") &&
                url.contains("code=") &&
                bFirst){
            AuthEvent authEvent = new AuthEvent();
            authEvent.setUrl(url.trim());
            authEvent.setFunction(FUNCTION_AUTH_EBAY);
            EventBus.getDefault().postSticky(authEvent);
            bFirst = false;
            finish();
            return;
        }


    }


    /**
     * Methods exposed to page JavaScript as control. The WebView calls them on its own background
     * thread, not the UI thread.
     */
    private class AndroidInterface{
        @JavascriptInterface
        public void checkLoginStatus() {
            MineLogUtils.e("checkLoginStatus()");


        }

        @JavascriptInterface
        public void finishPage() {
            // Lets the page end the flow itself, returning RESULT_OK to a caller that used
            // startActivityForResult without posting any AuthEvent.
            LogHelper.e("finishPage()");
            AuthWebViewActivity.this.setResult(RESULT_OK);
            AuthWebViewActivity.this.finish();
        }


    }

    /**
     * Besides handling the title, this client passes every progress update to doUrlCheck, which
     * can catch the callback URL before the page finishes loading.
     */
    private class mWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // view.getUrl() can be null early in a load; doUrlCheck returns at once for an empty
            // URL.
            doUrlCheck(view.getUrl());
        }



        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The intent title wins; the page's own title is shown only when none was given.
            if (!TextUtils.isEmpty(receiverTitle)){
                setNormalTitle(receiverTitle);
            }else {
                setNormalTitle(title);
            }

        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
            // Serializes the requested resource names to JSON for the log; the request itself is
            // handled by the superclass.
            Log.e("xxxx", "--------" + new Gson().toJson(request.getResources()));
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
            Log.e("xxxx", "--------" + new Gson().toJson(request.getResources()));
        }


    }


    @OnClick(R.id.returnView)
    public void onReturn(){
        // Back steps through the web history first and closes the screen only when there is no
        // earlier page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.back();
        }else {
            onClose();
        }
    }

    @OnClick(R.id.closeView)
    public void onClose(){
        finish();
    }



    @Override
    protected void onPause() {
        // Forwards pause and resume to the WebView through mAgentWeb, which initEventAndData
        // builds.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The null checks let onDestroy run even when the screen finished before AgentWeb was
        // built.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();


    }

    /**
     * Returns AgentWeb settings whose downloader builds requests with the download library.
     * setDownloader reads the AgentWeb stored by bindAgentWebSupport, so that binding must happen
     * first.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {

            private AgentWeb mAgentWeb;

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
                                // Each download shows quick progress and an indicator, opens the
                                // file when done without an MD5 check, retries up to five times
                                // and sets a block time limit of 100000.
                                return DownloadImpl.getInstance()
                                        .with(AuthWebViewActivity.this)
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

                                // Enqueues the request with an adapter whose overrides pass each
                                // start, progress and result callback to the adapter's own
                                // handling.
                                resourceRequest.enqueue(new DownloadListenerAdapter() {
                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                                    }

                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String url, long loaded, final long length, long usedTime) {
                                        super.onProgress(url, loaded, length, usedTime);
                                    }

                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, final Extra extra) {
                                        return super.onResult(throwable, path, url, extra);
                                    }
                                });

                            }
                        });
            }
        };
    }






}
