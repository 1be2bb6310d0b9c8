package com.cj.dropshipping.general.activity.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.InvoicePdfViewParams;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.dialog.WishlistProductDialog;
import com.cj.dropshipping.general.mvp.contract.main.mine.InvoiceContract;
import com.cj.dropshipping.general.mvp.presenter.web.InvoicePdfWebPresenter;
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
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

public class InvoicePdfWebViewActivity extends BaseActivity<InvoicePdfWebPresenter> implements InvoiceContract.InvoiceWebView {
    /**
     * Title chosen by setTitle; while it is empty, MyWebChromeClient shows the page's own title
     * instead.
     */
    private String receiverTitle;

    /**
     * Intent key for the fallback title; the URL and params travel under the START_ACTIVITY_INTENT
     * and START_ACTIVITY_INTENT_BUNDLE keys.
     */
    public static String START_INTENT_TITLE = "START_INTENT_TITLE";

    @BindView(R.id.webViewLayout)
    FrameLayout mWebContent;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;

    /**
     * Created in initEventAndData and then used by onReturn, onPause, onResume and onDestroy.
     */
    private AgentWeb mAgentWeb;

    String url;

    private String function;

    private InvoicePdfViewParams params;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEventAndData() {
        // Read from START_ACTIVITY_INTENT, where startActivityInstance puts it.
        url = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        params = getIntent().getParcelableExtra(START_ACTIVITY_INTENT_BUNDLE);

        // With no link there is nothing to load, so the screen closes before any WebView is built.
        if (TextUtils.isEmpty(url)) {
            MineLogUtils.e("InvoicePdfWebViewActivity", "Empty Link");
            finish();
            return;
        }

        setTitle(url);

        rightImageView.setVisibility(View.GONE);

        MineLogUtils.e("InvoicePdfWebViewActivity", "received url---->" + url);

        if (!url.startsWith("http")) {
            url = "https://" + url;
        }

        // Builds the WebView inside mWebContent with a progress indicator, the settings from
        // getSettings (which carry the download handling), an error layout for main-frame failures
        // and both clients, then starts loading url.
        mAgentWeb = AgentWeb.with(this)//
                .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//
                .useDefaultIndicator()//
                .setAgentWebWebSettings(getSettings())
                .setMainFrameErrorView(R.layout.webview_error_view, -1)//
                .setWebChromeClient(new MyWebChromeClient())//
                .setWebViewClient(webViewClient)//
                .createAgentWeb()//
                .ready()//
                .go(url);

        // These options go to the same WebView after go(url) has started the load; JavaScript must
        // be on for the control bridge added below.
        WebSettings settings = mAgentWeb.getWebCreator().getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Page scripts can then call the AndroidInterface methods as control.finishPage() and so
        // on.
        if (mAgentWeb != null) {
            mAgentWeb.getJsInterfaceHolder().addJavaObject("control", new AndroidInterface());
        }
    }

    private void setTitle(String link) {
        // The lookbehind keeps '&cjtitle=' out of the match, and '.*' runs to the end of the link,
        // so any parameters after it become part of the title.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @OnClick(R.id.returnView)
    public void onReturn() {
        // Back steps through the WebView's history first and closes the screen only when there is
        // no earlier page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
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

    @OnClick(R.id.rightImageView)
    public void onRightImageViewClick() {
        // Opens the share dialog for url; the loading indicator stays up from startShare until the
        // share succeeds, fails or is cancelled.
        wishlistProductDialog = WishlistProductDialog.newInstance(this,
                new WishlistProductDialog.OnSharedCallback() {
                    @Override
                    public void onFackbookClick() {
                        // The callbacks read the field, which is assigned as soon as newInstance
                        // and setShareOperateListener return, before any click can reach them.
                        wishlistProductDialog.sharedUrlToFackbook(url, "");
                    }

                    @Override
                    public void onTwitterClick() {
                        wishlistProductDialog.sharedUrlToTwitter(url, "");
                    }
                }).setShareOperateListener(new WishlistProductDialog.ShareOperateListener() {

            @Override
            public void startShare() {
                showLoading();
            }

            @Override
            public void shareFailed(Platform platform) {
                hideLoading();
                ToastHelper.warningWithicon(getString(R.string.result_share_fauled));
            }

            @Override
            public void shareSucceed(Platform platform) {
                hideLoading();
                ToastHelper.successWithicon(getString(R.string.result_share_succeed));
            }

            @Override
            public void shareCancel(Platform platform) {
                hideLoading();
            }
        });

        wishlistProductDialog.showDialog();
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own onPause, and resumed before its own
        // onResume below.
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
        // Null check covers the early finish in initEventAndData, when no link was given and no
        // WebView was built.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Sends each navigation through doUrlCheck: a true result would keep the WebView from loading
     * the link, false lets it load. Returning null from the request hooks leaves every resource
     * fetch to the WebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("shouldOverrideUrlLoading1: " + url);
            // Older callback form that passes the URL as a plain string.
            if (doUrlCheck(url)) return true;
            return false;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.d("shouldOverrideUrlLoading2: " + request.getUrl().toString());
            if (doUrlCheck(request.getUrl().toString())) return true;
            return super.shouldOverrideUrlLoading(view, request);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The Lollipop request form is reduced to its URL string and passed to the older
            // overload.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The result is ignored here; the check just runs once more on the finished URL.
            doUrlCheck(url);
        }
    };

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when neither cjtitle nor the title extra supplied one.
            if (TextUtils.isEmpty(receiverTitle)) {
                setNormalTitle(title);
                rightImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives AgentWeb settings whose downloader replaces the default download flow. Any download
     * the page triggers is built by createResourceRequest and queued by taskEnqueue.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // AgentWeb calls this while binding; setDownloader needs the permission
                // interceptor from this inner mAgentWeb, which is separate from the activity's
                // field.
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The incoming downloadListener is not passed on; this DefaultDownloadImpl
                // subclass takes its place, and it casts the WebView's context to Activity.
                return super.setDownloader(webView, new DefaultDownloadImpl((Activity) webView.getContext(), webView, mAgentWeb.getPermissionInterceptor()) {


                    @Override
                    protected ResourceRequest createResourceRequest(String url) {
                        // Each request reports progress early, shows an indicator, opens the file
                        // when done without an MD5 check, retries up to 5 times and allows a block
                        // time of 100 * 1000 ms, which is 100 seconds.
                        return DownloadImpl.getInstance()
                                .with(InvoicePdfWebViewActivity.this)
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
                        // Each listener method only forwards to the adapter's default, so start,
                        // progress and result keep the library's own handling.
                        resourceRequest
                                .enqueue(new DownloadListenerAdapter() {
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
     * Methods that page scripts call through 'control'. Android delivers these calls on a WebView
     * background thread, not on the UI thread.
     */
    private class AndroidInterface {
        @JavascriptInterface
        public void checkLoginStatus() {
            MineLogUtils.e("checkLoginStatus()");
        }

        @JavascriptInterface
        public void finishPage() {
            MineLogUtils.e("finishPage()");
            // Sets RESULT_OK before finishing, so a caller waiting on a result sees success.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void gotoProductDetail(String productId) {
            // Ids that strIsEmptyOrNullCharacter rejects open nothing.
            if (!CommonUtils.strIsEmptyOrNullCharacter(productId)) {
                ProductDetailActivity.startInstanceActivity(InvoicePdfWebViewActivity.this, productId, null);
            }
        }
    }

    /**
     * Entry point for starting the screen: it stores title, url and params under the same keys
     * that initEventAndData and setTitle read.
     */
    public static void startActivityInstance(Activity activity, String title, String url, InvoicePdfViewParams params) {
        activity.startActivity(new Intent(activity, InvoicePdfWebViewActivity.class)
                .putExtra(START_INTENT_TITLE, title)
                .putExtra(START_ACTIVITY_INTENT, url)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE, params));
    }

    private boolean doUrlCheck(String link) {
        // Returns false for every link, so no navigation is held back and every URL loads in the
        // WebView.
        return false;
    }
}
