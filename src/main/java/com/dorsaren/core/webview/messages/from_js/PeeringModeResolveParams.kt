/*
 * Carries the PeeringMode chosen in a resolve message. The companion factory decodes one from a
 * buffered JSON source through the adapter Moshi returns for this class.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.PeeringMode
import okio.BufferedSource

@JsonClass(generateAdapter = true)
internal class PeeringModeResolveParams(
    val mode: PeeringMode
) : MessageParams {
    companion object Factory : MessageParamsFactory<PeeringModeResolveParams> {
        override fun create(moshi: Moshi, source: BufferedSource): PeeringModeResolveParams? {
            return moshi.adapter(PeeringModeResolveParams::class.java)
                .fromJson(source)
        }
    }
}
