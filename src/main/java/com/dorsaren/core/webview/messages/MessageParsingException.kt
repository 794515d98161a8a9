/*
 * Wraps a failure to parse a page message and keeps the raw message for reporting.
 */
package com.dorsaren.core.webview.messages

import com.dorsaren.core.webview.RawJsMessage

import java.io.IOException

class MessageParsingException(
    val rawMessage: RawJsMessage,
    ex: Exception,
) : IOException(ex)
