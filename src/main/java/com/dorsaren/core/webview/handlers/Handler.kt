package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsMessage

/**
 * Handles one kind of message from the page; null when there is nothing to answer.
 */
internal interface Handler {
    suspend operator fun invoke(message: JsMessage): HandlerResult?
}
