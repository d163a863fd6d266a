package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in for the B4A runtime: a web view that raises "event_pagefinished" (url) for each page loaded. */
public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected WebView newView(Context context) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(getObject(), event + "_pagefinished", url);
            }
        });
        return webView;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setSupportZoom(enabled);
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void Back() {
        getObject().goBack();
    }
}
