/*
 * Supplies a fixed base URL and a minimal HTML page whose only content loads the configured
 * script.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.TeleportConfiguration

class HtmlPageProvider(private val configuration: TeleportConfiguration) {

    val baseUrl: String
        get() = "https://cdn.example/"

    val page: String
        get() = """
            <body>
            <script src="${configuration.scriptUri}"></script>
            </body>
        """.trimIndent()
}
