/*
 * Posts a JavaScript string to run in the WebView and discards its result.
 */
package ru.valvoro.tvis.extensions

import android.webkit.WebView

fun WebView.executeJs(js: String) {
    this.post { this.evaluateJavascript(js, null) }
}
