/*
 * Hands out request ids as decimal strings counting up from "0". The atomic counter gives
 * concurrent callers distinct ids.
 */
package com.dorsaren.core.webview

import java.util.concurrent.atomic.AtomicLong

internal class RequestIdProvider {

    private val requestCounter = AtomicLong(0L)

    fun getRequestId(): String {
        return requestCounter.getAndIncrement().toString()
    }
}
