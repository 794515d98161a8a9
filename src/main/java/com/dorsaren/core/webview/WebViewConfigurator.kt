/*
 * Prepares the WebView that hosts the page. It enables JavaScript, DOM storage and file and
 * content access while keeping file URLs from reaching other origins. Remote debugging is on only
 * when BuildConfig.IS_RC is set, and the bridge is registered under androidBridge. Its
 * WebViewClient lets a TLS connection continue only when the certificate in the SSL error equals
 * certificateProvider's certificate. Any other error, or an unreadable certificate, cancels.
 */
package com.dorsaren.core.webview

import android.annotation.SuppressLint
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorsaren.core.BuildConfig
import com.dorsaren.core.server.SSLProvider
import com.dorsaren.core.utils.Env
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import java.security.cert.X509Certificate

internal class WebViewConfigurator(
    private val bridge: JavaScriptBridge,
    private val webView: WebView,
    internal val certificateProvider: SSLProvider
) {

    // Before API 29 the certificate is only reachable through the hidden field of SslCertificate
    internal fun getCertFromSSLError(error: SslError): X509Certificate? {
        // From API 29 the public x509Certificate accessor is used. Below that, any reflection
        // failure, such as a missing field or a wrong type, yields null.
        if (Env.hasApi29()) {
            return error.certificate.x509Certificate
        }
        return try {
            val declaredField = error.certificate.javaClass.getDeclaredField("mX509Certificate")
            declaredField.isAccessible = true
            declaredField.get(error.certificate) as X509Certificate
        } catch (e: Exception) {
            Log.d { "${Log.getName(Throwable())}: ${e.detailedMessage()}" }
            null
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configure() {
        with(webView.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        WebView.setWebContentsDebuggingEnabled(BuildConfig.IS_RC)
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                val certificate = error?.let { getCertFromSSLError(it) }
                // A null certificate fails this check even if the provider's certificate is also
                // null, so an error whose certificate cannot be read is always cancelled.
                if (certificate != null && certificate == certificateProvider.certificate) {
                    handler?.proceed()
                } else {
                    handler?.cancel()
                }
            }
        }
        // Page scripts reach the bridge methods through the global name androidBridge, so this
        // name must match the one the page script uses.
        webView.addJavascriptInterface(bridge, "androidBridge")
    }
}
