package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ru.ralveto.sdk.datalayer.CookieController
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.objects.GidConfig

/**
 * In-app WebView for the login and logout pages. Pages load inside the WebView until it is sent to
 * the login or logout redirect URI; that redirect is handed to GidRedirectActivity, as a browser or
 * custom tab would deliver it, and this screen closes. The saved cookies are set before the first
 * page, and the WebView's cookies are saved after each page.
 */
class WebActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "ru.ralveto.sdk.presentationlayer.WebActivity.EXTRA_URL"

        fun createWebActivityIntent(context: Context, url: String, flags: Int = 0): Intent =
            Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .addFlags(flags)
    }

    private val config: GidConfig get() = GidConfigProvider.config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        if (url == null) {
            finish()
            return
        }
        CookieController.getSavedCookies()?.let { CookieController.loadCookies(url, it) }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleRedirect(request.url)

            override fun onPageFinished(view: WebView, url: String) {
                CookieController.saveCookies(url)
            }
        }
        setContentView(webView)
        webView.loadUrl(url)
    }

    // True when the URI is a redirect URI of the config: it then goes to GidRedirectActivity and
    // the WebView does not load it.
    private fun handleRedirect(uri: Uri): Boolean {
        val url = uri.toString()
        val isRedirect = listOf(config.loginRedirectUri, config.logoutRedirectUri)
            .any { it.isNotBlank() && url.startsWith(it) }
        if (isRedirect) {
            startActivity(Intent(this, GidRedirectActivity::class.java).setData(uri))
            finish()
        }
        return isRedirect
    }
}
