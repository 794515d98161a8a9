package com.dorsaren.core.webview.html

/**
 * Supplies the page the WebView loads and the origin it is loaded under.
 */
interface HtmlPageProvider {
    val baseUrl: String
    val htmlPage: String
}
