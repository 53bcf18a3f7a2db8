/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.zenrarix.android.feature.webview;

public final class WebViewHelper {

}
