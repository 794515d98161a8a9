/*
 * Logs page completion and link navigation for a WebView, including the view's tag so that
 * instances can be told apart. Apart from logging, it defers to WebViewClientCompat, and request
 * interception goes straight to the superclass.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import nsk.ads.sdk.library.common.logs.NLog

class MyWebViewClient : WebViewClientCompat() {

    override fun onPageFinished(view: WebView?, url: String?) {
        NLog.printAdsLog(">>> MyWebViewClient onPageFinished() -> $url, ${view?.tag}")
        super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        val tag = view.tag

        NLog.printAdsLog(">>> MyWebViewClient shouldOverrideUrlLoading() -> $url, $tag")

        // The superclass result decides navigation, so the logging has no effect on which URLs
        // load.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
