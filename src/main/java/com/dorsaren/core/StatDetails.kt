/*
 * Pairs aggregate traffic totals with per-id rows, has a generated Moshi adapter, and can be sent
 * as message parameters.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonClass
import com.dorsaren.core.webview.messages.from_js.MessageParams

@JsonClass(generateAdapter = true)
data class StatDetails(
    val totals: StatTotalResult,
    val details: List<StatDetailsRow>
) : MessageParams
