/*
 * Reads a StatTotalResult from a buffered JSON source through a Moshi adapter looked up on each
 * call, returning its nullable result unchanged.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import com.dorsaren.core.StatTotalResult
import okio.BufferedSource

internal class SegmentStatTotalsParams {
    companion object Factory: MessageParamsFactory<StatTotalResult> {
        override fun create(moshi: Moshi, source: BufferedSource): StatTotalResult? =
            moshi.adapter(StatTotalResult::class.java).fromJson(source)
    }
}
