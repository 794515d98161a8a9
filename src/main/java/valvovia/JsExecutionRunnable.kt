/*
 * Runs a script in a WebView by loading it as a javascript: URL; both mode values take the same
 * path.
 */
package valvovia

import android.webkit.WebView

class JsExecutionRunnable(
    private val view: WebView,
    private val script: String,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                view.loadUrl("javascript:$script")
            }
            else -> {
                view.loadUrl("javascript:$script")
            }
        }
    }
}
