/*
 * Parses a StatDetails straight from the message source with a Moshi adapter looked up on each
 * call, and keeps no params object.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import com.dorsaren.core.StatDetails
import okio.BufferedSource

internal class SegmentStatDetailsParams {
    companion object Factory : MessageParamsFactory<StatDetails> {
        override fun create(
            moshi: Moshi,
            source: BufferedSource,
        ): StatDetails? = moshi.adapter(StatDetails::class.java).fromJson(source)
    }
}
