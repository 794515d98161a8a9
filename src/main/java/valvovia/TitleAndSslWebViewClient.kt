/*
 * Web client whose behavior depends on classId and on the owner it receives. With id 0 the owner
 * is an ActionBar that shows the finished page's title and URL. With id 1 the owner is a
 * WebViewConfigurator that decides SSL errors. For any id other than the one that handles a
 * callback, that callback falls back to the WebViewClient default.
 */
package valvovia

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.ActionBar
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.WebViewConfigurator
import javax.net.ssl.X509TrustManager

class TitleAndSslWebViewClient(private val owner: Any?, private val classId: Int) : WebViewClient() {
    override fun onPageFinished(webView: WebView?, str: String?) {
        when (classId) {
            0 -> {
                super.onPageFinished(webView, str)
                // A null owner leaves the page unlabelled, but once an ActionBar is present,
                // webView is asserted non-null.
                val actionBar = owner as ActionBar?
                if (actionBar != null) {
                    actionBar.title = webView!!.title
                    actionBar.setSubtitle(str)
                }
            }
            else -> super.onPageFinished(webView, str)
        }
    }

    override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
        when (classId) {
            1 -> {
                val configurator = owner as WebViewConfigurator
                // Without an error or a trust factory there is nothing to verify, so the request
                // is refused instead of allowed.
                if (sslError == null) {
                    sslErrorHandler?.cancel()
                    return
                }
                val trustManagerFactory = configurator.certificateProvider.trustManagerFactory
                if (trustManagerFactory == null) {
                    sslErrorHandler?.cancel()
                    return
                }
                val primaryError = sslError.primaryError
                // Only untrusted or expired certificates issued for the requested host get a second
                // check against the configured trust managers; a host mismatch always cancels.
                if ((primaryError == 3 || primaryError == 1) && !sslError.hasError(SslError.SSL_IDMISMATCH)) {
                    val cert = configurator.getCertFromSSLError(sslError)
                    if (cert == null) {
                        sslErrorHandler?.cancel()
                        return
                    }
                    try {
                        // checkServerTrusted rejects by throwing, so reaching proceed means every
                        // X509 manager accepted the one-certificate chain; managers of other types
                        // are skipped.
                        for (trustManager in trustManagerFactory.getTrustManagers()) {
                            val x509TrustManager = trustManager as? X509TrustManager
                            x509TrustManager?.checkServerTrusted(arrayOf(cert), "generic")
                        }
                        sslErrorHandler?.proceed()
                        return
                    } catch (e: Exception) {
                        Log.getName(Throwable())
                        StringBuilder("Error check certificate: ").append(e.detailedMessage())
                    }
                }
                // Reached after a rejected certificate or for any error outside the checked cases,
                // so these paths cancel the load.
                sslErrorHandler?.cancel()
            }
            else -> super.onReceivedSslError(webView, sslErrorHandler, sslError)
        }
    }
}
