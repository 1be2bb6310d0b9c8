// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), a wrapper around android.webkit.WebView.
// AgentWeb.with(activity) builds a WebView inside the given parent, applies the given settings
// object, hands page events to the given WebViewClient and WebChromeClient, shows a progress bar
// as the default indicator and an error layout when the main page fails, and loads the URL given
// to go(url).
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final IAgentWebSettings agentWebSettings;
    private final int errorLayoutId;
    private final int errorClickViewId;
    private View errorView;

    private AgentWeb(CommonBuilder builder) {
        this.activity = builder.activity;
        this.agentWebSettings = builder.agentWebSettings != null ? builder.agentWebSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        this.errorLayoutId = builder.errorLayoutId;
        this.errorClickViewId = builder.errorClickViewId;

        frame = new FrameLayout(activity);
        webView = new AgentWebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.useDefaultIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setVisibility(View.GONE);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 1)));
        } else {
            indicator = null;
        }
        builder.parent.addView(frame, builder.layoutParams);

        if (agentWebSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) agentWebSettings).bindAgentWebSupport(this);
        }
        agentWebSettings.toSetting(webView);
        if (agentWebSettings instanceof WebListenerManager) {
            ((WebListenerManager) agentWebSettings).setDownloader(webView, null);
        }

        android.webkit.WebViewClient webViewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        if (webViewClient instanceof WebViewClient) {
            ((WebViewClient) webViewClient).agentWeb = this;
        }
        webView.setWebViewClient(webViewClient);
        android.webkit.WebChromeClient webChromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        if (webChromeClient instanceof WebChromeClient) {
            ((WebChromeClient) webChromeClient).agentWeb = this;
        }
        webView.setWebChromeClient(webChromeClient);
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public IAgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    /** No permission interceptor can be set through the builder, so there is none. */
    public PermissionInterceptor getPermissionInterceptor() {
        // Always null in this stub, unlike AgentWeb, whose builder can take a permission
        // interceptor that this getter then returns.
        return null;
    }

    /** Goes one page back in the web history; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    AgentWeb go(String url) {
        hideErrorPage();
        webView.loadUrl(url);
        return this;
    }

    void setProgress(int newProgress) {
        if (indicator == null) {
            return;
        }
        indicator.setProgress(newProgress);
        indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    /** Covers the page with the error layout; a click on it (or on its click view) reloads. */
    void showErrorPage() {
        if (errorLayoutId == 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(activity).inflate(errorLayoutId, frame, false);
        View clickView = errorClickViewId == -1 ? errorView : errorView.findViewById(errorClickViewId);
        if (clickView == null) {
            clickView = errorView;
        }
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorPage();
                webView.reload();
            }
        });
        frame.addView(errorView);
    }

    private void hideErrorPage() {
        if (errorView != null) {
            frame.removeView(errorView);
            errorView = null;
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            builder.useDefaultIndicator = true;
            return builder;
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private boolean useDefaultIndicator;
        private IAgentWebSettings agentWebSettings;
        private int errorLayoutId;
        private int errorClickViewId = -1;
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.agentWebSettings = agentWebSettings;
            return this;
        }

        /** The layout shown when the main page fails; clickViewId -1 makes the whole layout reload. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayoutId = layoutRes;
            this.errorClickViewId = clickViewId;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
