/*
 * Callbacks that JavaInterfaces forwards WebView JavaScript calls to, one method per bridged
 * event.
 */
package com.zenrarix.android.common.js;

public interface JavaScriptListener {

    void onResult(final String data);

    void onExternUrl(final String url);

    void onTopMenu(final String data);

    void onDCJoin();

    void closeWebView();

    void onDCLogin(final String returnUrl);
}
