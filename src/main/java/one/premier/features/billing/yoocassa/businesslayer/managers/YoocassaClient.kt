/*
 * Turns card data into a payment token by running the scripts of a bundled checkout page inside a
 * hidden WebView. Call startConnection first: it asks the page whether its scripts are ready, and
 * if they are not, it loads the page and waits for it. tokenize then calls the page's tokenize
 * function and does not wait for a result. The page answers later through the JSListener bridge,
 * which parses the response and passes either the token or the error to listener. If listener is
 * null at that moment, the result is silently dropped.
 */
package one.premier.features.billing.yoocassa.businesslayer.managers

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.suspendCancellableCoroutine
import one.premier.features.billing.businesslayer.models.LocalCardData
import one.premier.features.billing.yoocassa.businesslayer.handlers.YoocassaResponseHandler
import one.premier.logger.DummyLog
import one.premier.logger.Logger

@SuppressLint("SetJavaScriptEnabled")
public class YoocassaClient(context: Context) {
    private val webView: WebView = WebView(context)

    public interface IListener {
        public fun onPurchaseUpdated(
            productId: String?,
            paymentToken: String?,
            error: Throwable?,
        ): Unit

        public fun onConfirmationUpdated(error: Throwable? = null): Unit
    }

    public var listener: IListener? = null

    init {
        // JavaScript has to be enabled for both evaluateJavascript and the bridge to work. The
        // bridge is registered here, before the first loadUrl, so the checkout page can see it as
        // soon as it loads.
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webChromeClient = WebChromeClient()
        webView.addJavascriptInterface(JSListener(), JS_LISTENER)
    }

    public suspend fun startConnection(): Boolean = suspendCancellableCoroutine { continuation ->
        webView.evaluateJavascript("isScriptsLoaded()") { scriptResultString ->
            val atLeastOneScriptLoaded = scriptResultString == CHECK_SCRIPT_RESULT_OK

            // evaluateJavascript returns its result as JSON text, so a true result arrives as
            // "true". If the function is not defined, the result is "null", which takes the
            // page-loading branch.
            if (atLeastOneScriptLoaded) {
                if (continuation.isActive) {
                    continuation.resumeWith(Result.success(true))
                }
            } else {
                // Scripts are not loaded yet: load the checkout page and wait for it to finish
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Both onPageFinished and onReceivedError can fire for one load. The
                        // isActive check stops a second resume, and also stops a resume after the
                        // coroutine has been cancelled.
                        if (continuation.isActive) {
                            continuation.resumeWith(Result.success(true))
                        }
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?,
                    ) {
                        super.onReceivedError(view, request, error)
                        if (continuation.isActive) {
                            // A load error makes startConnection throw instead of returning false,
                            // so a successful call only ever returns true. This WebViewClient
                            // stays installed after the coroutine resumes.
                            continuation.resumeWith(Result.failure(RuntimeException()))
                        }
                    }
                }
                webView.loadUrl(HTML_ASSET_PATH)
            }
        }
    }

    public fun tokenize(
        shopId: String,
        productId: String?,
        cardData: LocalCardData,
    ) {
        val cardNumber = cardData.cardNumber
        val cvv = cardData.cvv
        val month = cardData.month
        val year = cardData.year
        // No callback is passed, so nothing comes back here; the token arrives in rawResponse
        // instead. A null productId is written into the script as the text null.
        webView.evaluateJavascript("tokenize(\"$shopId\", \"$productId\" , \"$cardNumber\", \"$cvv\", \"$month\", \"$year\")", null)
    }

    public inner class JSListener {
        @JavascriptInterface
        public fun log(message: String) {
            logger.message(message)
        }

        @JavascriptInterface
        public fun rawResponse(productId: String, response: String) {
            try {
                val handler = YoocassaResponseHandler()
                val paymentToken = handler.deserialize(response)
                listener?.onPurchaseUpdated(productId, paymentToken, null)
            } catch (e: Throwable) {
                listener?.onPurchaseUpdated(productId, null, e)
            }
        }
    }
    
    public companion object {
        public const val TAG: String = "YOOCASSA_CLIENT.LOG"
        public val logger: DummyLog = Logger.createLogger(TAG)

        public const val JS_LISTENER: String = "purchase_listener"
        public const val HTML_ASSET_PATH: String = "file:///android_asset/checkout.html"
        public const val CHECK_SCRIPT_RESULT_OK: String = "true"
    }
}
