/*
 * JavaScript bridge that turns a URL string from the page into a Uri and returns the cleaned form
 * produced by the wrapped cleaner.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.interfaces.UrlCleaner;

/**
 * WebView JavascriptInterface for clean url
 */
public class UrlCleanerInterface {
    public UrlCleaner urlCleaner;

    public UrlCleanerInterface(final UrlCleaner cleaner) {
        this.urlCleaner = cleaner;
    }

    @JavascriptInterface
    public String cleanUrl(String uri) {
        return urlCleaner.cleanUrl(Uri.parse(uri));
    }
}
