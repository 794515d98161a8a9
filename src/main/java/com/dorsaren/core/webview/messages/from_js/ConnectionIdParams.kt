/*
 * Wraps a nullable connection id in a value class. The factory decodes the whole source with the
 * Moshi adapter for this class and may return null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import okio.BufferedSource

@JsonClass(generateAdapter = true)
@JvmInline
internal value class ConnectionIdParams(val connectionId: String?) : MessageParams {

    internal companion object Factory : MessageParamsFactory<ConnectionIdParams> {

        override fun create(
            moshi: Moshi,
            source: BufferedSource
        ): ConnectionIdParams? {
            return moshi.adapter(ConnectionIdParams::class.java).fromJson(source)
        }
    }
}
