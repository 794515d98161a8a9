/*
 * Runs JavaScript in a WebView from its message queue.
 */
package ru.valvoro.extensions

import android.webkit.WebView

import valvovia.JsExecutionRunnable

fun WebView.executeJs(js: String) {
    post(JsExecutionRunnable(this, js, 1))
}
