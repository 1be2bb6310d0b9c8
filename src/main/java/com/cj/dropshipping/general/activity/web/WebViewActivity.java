/*
 * initEventAndData reads the link and the extras and sets the title through setTitle. It then
 * builds an AgentWeb whose settings come from getSettings and whose chrome client is
 * MyWebChromeClient, and lets page script call AndroidInterface. The share button opens a
 * WishlistProductDialog for the stored url, and the activity's pause, resume and destroy calls are
 * passed on to AgentWeb's web life cycle. The static startActivityInstance overloads all build the
 * intent through the five-argument one.
 */
package com.cj.dropshipping.general.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.dialog.WishlistProductDialog;
import com.cj.dropshipping.utils.CommonUtils;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * The app's general web page: a title bar and an AgentWeb view that loads the link passed as
 * START_ACTIVITY_INTENT (a String, or a Uri as some callers put it). The title comes from a
 * "&cjtitle=" part of the link, or else from START_INTENT_TITLE, or else from the page itself.
 * START_INTENT_SHARE shows the share button; START_INTENT_FUNCTION tells where the page was opened
 * from. Also reachable through ARouter at "/app/web/WebViewActivity" with the same extras.
 */
@Route(path = "/app/web/WebViewActivity")
public class WebViewActivity extends BaseCenterActivity {

    /**
     * Extra keys read in initEventAndData and written by startActivityInstance; the link itself
     * goes under START_ACTIVITY_INTENT.
     */
    public static final String START_INTENT_TITLE = "START_INTENT_TITLE";
    public static final String START_INTENT_SHARE = "START_INTENT_SHARE";
    public static final String START_INTENT_FUNCTION = "START_INTENT_FUNCTION";

    /**
     * Null or empty means no title was given, which lets MyWebChromeClient put the page's own
     * title in the bar.
     */
    private String receiverTitle;

    @BindView(R.id.webViewLayout)
    FrameLayout mWebContent;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;

    private AgentWeb mAgentWeb;

    /**
     * After initEventAndData this holds the link with its scheme, and it is what the share buttons
     * send.
     */
    private String url;

    private boolean bShare;

    private String function;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEventAndData() {
        url = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(url)) {
            // Some callers put the link as a Uri.
            Parcelable uri = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
            if (uri instanceof Uri) {
                url = uri.toString();
            }
        }
        if (TextUtils.isEmpty(url)) {
            MineLogUtils.e("WebViewActivity", "Empty Link");
            finish();
            return;
        }

        // Decides only whether the share button is visible.
        bShare = getIntent().getBooleanExtra(START_INTENT_SHARE, false);
        function = getIntent().getStringExtra(START_INTENT_FUNCTION);

        // The title is read from the link as received, before the scheme is added below.
        setTitle(url);

        rightImageView.setVisibility(bShare ? View.VISIBLE : View.GONE);

        MineLogUtils.e("WebViewActivity", "received url---->" + url + " function---->" + function);

        if (!url.startsWith("http")) {
            url = "https://" + url;
        }

        // The AgentWeb view fills webViewLayout, shows its default progress indicator, swaps in
        // webview_error_view when the main frame fails, and loads url in go.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(getSettings())
                .setMainFrameErrorView(R.layout.webview_error_view, -1)
                .setWebChromeClient(new MyWebChromeClient())
                .setWebViewClient(new WebViewClient())
                .createAgentWeb()
                .ready()
                .go(url);

        // These are set on the WebView after AgentWeb has built it, so they apply after whatever
        // getSettings set up; SINGLE_COLUMN also lays the page out in one column.
        WebSettings settings = mAgentWeb.getWebCreator().getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Page script reaches AndroidInterface under the name "control".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("control", new AndroidInterface());
    }

    /**
     * The title is everything after "&cjtitle=" up to the end of the link, URL-decoded as UTF-8;
     * without it the START_INTENT_TITLE extra is used.
     */
    private void setTitle(String link) {
        // The lookbehind keeps "&cjtitle=" itself out of the match, so
        // "shop.com/p?id=1&cjtitle=My%20Page" gives "My Page". If decoding throws, the undecoded
        // text is kept as the title.
        Pattern mPattern = Pattern.compile("(?<=&cjtitle=)(.*)");
        Matcher matcher = mPattern.matcher(link);
        if (matcher.find()) {
            String title = matcher.group();
            try {
                title = URLDecoder.decode(title, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            receiverTitle = title;
        } else {
            receiverTitle = getIntent().getStringExtra(START_INTENT_TITLE);
        }
        setNormalTitle(receiverTitle);
    }

    @OnClick(R.id.returnView)
    public void onReturn() {
        // Back steps through web history first, and closes the screen only when there is none.
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.back();
        } else {
            onClose();
        }
    }

    @OnClick(R.id.closeView)
    public void onClose() {
        finish();
    }

    WishlistProductDialog wishlistProductDialog;

    /**
     * Shares the opened link.
     */
    @OnClick(R.id.rightImageView)
    public void onRightImageViewClick() {
        // The dialog is stored in the field so the callbacks can call its own share methods; both
        // send url with an empty second argument.
        wishlistProductDialog = WishlistProductDialog.newInstance(this,
                new WishlistProductDialog.OnSharedCallback() {
                    @Override
                    public void onFackbookClick() {
                        wishlistProductDialog.sharedUrlToFackbook(url, "");
                    }

                    @Override
                    public void onTwitterClick() {
                        wishlistProductDialog.sharedUrlToTwitter(url, "");
                    }
                }).setShareOperateListener(new WishlistProductDialog.ShareOperateListener() {

            @Override
            public void startShare() {
                // A progress view shows while sharing runs and is hidden on failure, success or
                // cancel; failure and success also show a toast.
                showProgressView("");
            }

            @Override
            public void shareFailed(Platform platform) {
                hideProgressView();
                ToastHelper.warningWithicon(getString(R.string.result_share_fauled));
            }

            @Override
            public void shareSucceed(Platform platform) {
                hideProgressView();
                ToastHelper.successWithicon(getString(R.string.result_share_succeed));
            }

            @Override
            public void shareCancel(Platform platform) {
                hideProgressView();
            }
        });

        wishlistProductDialog.showDialog();
    }

    @Override
    protected void onPause() {
        // AgentWeb's web life cycle follows the activity's: it is paused before super.onPause and
        // resumed before super.onResume.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // mAgentWeb is null when the activity finished early because of an empty link.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title applies only when neither the link nor the intent gave one.
            if (TextUtils.isEmpty(receiverTitle)) {
                setNormalTitle(title);
            }
        }
    }

    /**
     * Supplies AgentWeb settings whose downloader is a DefaultDownloadImpl built from the page's
     * WebView; the AgentWeb stored by bindAgentWebSupport gives it the permission interceptor.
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
                return super.setDownloader(webView, new DefaultDownloadImpl((Activity) webView.getContext(), webView, mAgentWeb.getPermissionInterceptor()) {

                    @Override
                    protected ResourceRequest createResourceRequest(String url) {
                        // Downloads started from the page go through DownloadImpl with this
                        // activity, quick progress, the library's indicator and setRetry(5).
                        return DownloadImpl.getInstance()
                                .with(WebViewActivity.this)
                                .url(url)
                                .quickProgress()
                                .addHeader("", "")
                                .setEnableIndicator(true)
                                .autoOpenIgnoreMD5()
                                .setRetry(5)
                                .setBlockMaxTime(100 * 1000);
                    }

                    @Override
                    protected void taskEnqueue(ResourceRequest resourceRequest) {
                        // Each listener override only passes its arguments on to
                        // DownloadListenerAdapter's own method.
                        resourceRequest.enqueue(new DownloadListenerAdapter() {
                            @Override
                            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                            }

                            @Override
                            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                return super.onResult(throwable, path, url, extra);
                            }

                            @Override
                            @DownloadingListener.MainThread
                            public void onProgress(String url, long loaded, long length, long usedTime) {
                                super.onProgress(url, loaded, length, usedTime);
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * Its three methods are the calls page script can make on "control"; checkLoginStatus only
     * logs, while finishPage and gotoProductDetail act in the app.
     */
    private class AndroidInterface {
        @JavascriptInterface
        public void checkLoginStatus() {
            MineLogUtils.e("checkLoginStatus()");
        }

        @JavascriptInterface
        public void finishPage() {
            MineLogUtils.e("finishPage()");
            // RESULT_OK tells an activity that started this one for a result that the page asked
            // to close.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void gotoProductDetail(String productId) {
            // An id that CommonUtils.strIsEmptyOrNullCharacter rejects opens nothing.
            if (!CommonUtils.strIsEmptyOrNullCharacter(productId)) {
                ProductDetailActivity.startInstanceActivity(WebViewActivity.this, productId, null);
            }
        }
    }

    /**
     * Opens the page without the share button and with no function.
     */
    public static void startActivityInstance(Activity activity, String title, String url) {
        startActivityInstance(activity, title, url, false);
    }

    /**
     * bShare shows the share button in the title bar.
     */
    public static void startActivityInstance(Activity activity, String title, String url, boolean bShare) {
        startActivityInstance(activity, title, url, bShare, null);
    }

    /**
     * function names where the page was opened from, e.g. "FROM_MINE_HELP_CENTER".
     */
    public static void startActivityInstance(Activity activity, String title, String url, boolean bShare, String function) {
        // Extras are put even when they are null; a null title leaves the page's own title in use,
        // unless the link has "&cjtitle=".
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(START_INTENT_TITLE, title)
                .putExtra(START_ACTIVITY_INTENT, url)
                .putExtra(START_INTENT_SHARE, bShare)
                .putExtra(START_INTENT_FUNCTION, function));
    }
}
