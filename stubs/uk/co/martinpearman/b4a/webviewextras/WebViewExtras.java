package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

/** Stand-in for the WebViewExtras library: the pages' bridge to the module's subs, and running script. */
public class WebViewExtras {
    public static void addJavascriptInterface(BA ba, WebView webView, String name) {
        webView.addJavascriptInterface(new Bridge(ba), name);
    }

    public static void executeJavascript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    /** A page calls CallSub(sub, callUIThread[, argument]); the sub runs on the UI thread. */
    public static class Bridge {
        private final BA ba;

        Bridge(BA ba) {
            this.ba = ba;
        }

        /**
         * callUIThread is ignored here, and the sub always goes through raiseEventFromUI; the
         * library honours the flag.
         */
        @JavascriptInterface
        public void CallSub(String sub, boolean callUIThread) {
            ba.raiseEventFromUI(null, sub);
        }

        @JavascriptInterface
        public void CallSub(String sub, boolean callUIThread, String argument) {
            ba.raiseEventFromUI(null, sub, argument);
        }
    }
}
