/*
 * Bridges JavaScript calls from a WebView page to a JavaScriptListener. Each exposed method makes
 * exactly one listener call.
 */
package com.zenrarix.android.common.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JavaInterfaces {
    private Context mContext;
    /**
     * A null listener makes every bridged call throw NullPointerException.
     */
    JavaScriptListener listener;

    public JavaInterfaces(final Context context, final JavaScriptListener _listener) {
        mContext = context;
        listener = _listener;
    }

    @JavascriptInterface
    public void openExternUrl(final String url) {
        listener.onExternUrl(url);
    }

    /**
     * Both cert callbacks go to onResult, so the listener can tell a cancel from a phone result
     * only by the string it gets.
     */
    @JavascriptInterface
    public void getCertCancle(final String cert) {
        listener.onResult(cert);
    }

    @JavascriptInterface
    public void getCertPhone(final String cert) {
        listener.onResult(cert);
    }

    @JavascriptInterface
    public void selectedDacoboxTopMenu(final String menu) {
        listener.onTopMenu(menu);
    }

    @JavascriptInterface
    public void checkDacoBoxJoin() {
        listener.onDCJoin();
    }

    @JavascriptInterface
    public void checkDacoBoxLogin(final String returnUrl) {
        listener.onDCLogin(returnUrl);
    }

    @JavascriptInterface
    public void closeCertWebview() {
        listener.closeWebView();
    }

}
