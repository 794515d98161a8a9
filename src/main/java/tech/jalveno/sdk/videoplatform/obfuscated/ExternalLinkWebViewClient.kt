package tech.jalveno.sdk.videoplatform.obfuscated

import android.annotation.SuppressLint
import android.content.Intent
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri

/**
 * WebViewClient that loads network URLs in the app, but opens other URLs in an external app
 *
 * @param onPageFinished callback to notify that onPageFinished was called. Used for error handling logic
 * @param onError  error callback to notify about onReceivedError, onReceivedHttpError and onReceivedSslError callback calls
 * @param onExternalAppStart callback to notify that external app was started. Used for error handling logic
 */
internal class ExternalLinkWebViewClient(
    private val onPageFinished: PageLoadedCallback,
    private val onExternalAppStart: ExternalAppStartCallback,
    private val onError: WebPageErrorCallback
) : WebViewClient() {

    /**
     * Tracks whether an external app (e.g., browser) was opened. Once true, it stays true.
     */
    private var externalAppOpened = false

    /**
     * Notifies the page loaded callback.
     * @param view the WebView that loaded the page
     * @param url the URL that was loaded
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A null description becomes the text "null", because toString on a null receiver does not
        // throw.
        onError(error?.description.toString())
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // A null response or reason phrase is reported as the text "null".
        onError(errorResponse?.reasonPhrase.toString())
        super.onReceivedHttpError(view, request, errorResponse)
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // according to docs -> By default, the page load will be cancelled
        // error.description.toString() - don't have access to error description
        onError(error.toString())
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {

        // A missing request or URL becomes empty and is then blocked by the blank check below.
        val requestUrl = request?.url?.toString() ?: ""

        // Block empty URLs
        if (requestUrl.isBlank()) return true

        // Allow standard web URLs to load normally
        if (URLUtil.isNetworkUrl(requestUrl)) {
            // Returning false lets the WebView load http and https URLs itself.
            return false
        } else if (!externalAppOpened || request?.isRedirect != true) {
            // Handle non-standard URLs (e.g., custom schemes for external apps)

            view?.context?.let { context ->
                try {
                    // Reached for non-network URLs, except for a redirect that arrives after an
                    // external app has already been opened.
                    val intent = Intent(Intent.ACTION_VIEW, requestUrl.toUri())
                    // Check if there's an app that can handle this URL
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                        // Set only after startActivity returns, so a launch that throws leaves the
                        // flag false and later redirects still try external apps.
                        externalAppOpened = true
                        onExternalAppStart.invoke()
                        Logger2.logTagged(
                            "Open external app\nrequest URL : $requestUrl",
                            "WEB_API_CLIENT"
                        )
                    } else {
                        // If no app available to handle this URL, block it silently
                        return true
                    }
                } catch (ex: Exception) {
                    // A failed launch is logged, and the URL is still blocked by the final return
                    // true.
                    Logger2.logTagged(
                        "Failed to open external app\nexception : $ex",
                        "WEB_API_CLIENT"
                    )
                }
            }
        } else {
            // Redirects after an external app was opened are left to the WebView
            return false
        }
        // Also reached when the view or its context is null, so the URL is blocked without opening
        // anything.
        return true
    }
}
