/*
 * Supplies the page the web view loads: a fixed base URL and a minimal HTML document that sets a
 * version on window and loads the configured script.
 */
package com.dorsaren.core.webview.html

import com.dorsaren.core.TeleportConfiguration

class ProductionHtmlPageProvider(
    private val configuration: TeleportConfiguration,
) : HtmlPageProvider {

    override val baseUrl = PROJECT_CDN_URL

    /**
     * Rebuilt from configuration.scriptUri on every read.
     */
    override val htmlPage: String
        get() = """
            <!DOCTYPE html>
            <html>
            <head></head>
            <body>
            <script>if(window){window.SDK_VERSION="0.8.1"}</script>
            <script src="${configuration.scriptUri}"></script>
            </body>
            </html>
        """.trimIndent()

    companion object {
        private const val PROJECT_CDN_URL = "https://cdn.p2p-sdk.example/"
    }
}
