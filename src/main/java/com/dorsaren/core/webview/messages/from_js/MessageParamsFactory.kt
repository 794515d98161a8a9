package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import okio.BufferedSource

/**
 * Parses params of type T from the JSON in source; null when the source holds JSON null.
 */
interface MessageParamsFactory<out T : MessageParams> {
    fun create(moshi: Moshi, source: BufferedSource): T?
}
