/*
 * Reads the link from the intent and finishes at once when it is empty; otherwise it builds a
 * WebView in code inside webViewLayout and loads the link. The back button walks the page history
 * before closing, and the activity's pause, resume and destroy calls are passed on to the WebView.
 */
package com.cj.dropshipping.general.activity.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.OnClick;

import com.cj.dropshipping.R;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.MineLogUtils;

/**
 * Shows a link (START_ACTIVITY_INTENT) in a plain android.webkit.WebView, without AgentWeb. The
 * title comes from START_INTENT_TITLE, or else from the page itself.
 */
public class OriginWebViewActivity extends BaseCenterActivity {

    public static final String START_INTENT_TITLE = "START_INTENT_TITLE";

    private String receiverTitle;

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEventAndData() {
        String url = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (TextUtils.isEmpty(url)) {
            MineLogUtils.e("OriginWebViewActivity", "Empty Link");
            finish();
            return;
        }
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        receiverTitle = getIntent().getStringExtra(START_INTENT_TITLE);
        // An empty START_INTENT_TITLE leaves receiverTitle empty, so onReceivedTitle later shows
        // the page's own title.
        setNormalTitle(receiverTitle);

        webView = new WebView(this);
        FrameLayout webContent = findViewById(R.id.webViewLayout);
        webContent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on, and the page is laid out at its own viewport width
        // and zoomed out to fit, with pinch zoom but no on-screen zoom buttons.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(receiverTitle)) {
                    setNormalTitle(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    @OnClick(R.id.returnView)
    public void onReturn() {
        // Back steps through web history first, and closes the screen only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            onClose();
        }
    }

    @OnClick(R.id.closeView)
    public void onClose() {
        finish();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // webView is set to null after destroy so the null checks in onReturn, onPause and
        // onResume skip it; it is also null when the screen finished early on an empty link.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
