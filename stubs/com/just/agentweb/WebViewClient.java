// Stand-in for AgentWeb (com.just.agentweb.WebViewClient): the WebViewClient base the app extends.
// When the main page fails to load it shows AgentWeb's error layout.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb agentWeb;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && agentWeb != null) {
            agentWeb.showErrorPage();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (agentWeb != null && failingUrl != null && failingUrl.equals(view.getUrl())) {
            agentWeb.showErrorPage();
        }
    }
}
