/*
 * Wraps a `PeeringMode` in the "peeringMode.set" message. Its params class serializes itself with
 * the Moshi adapter registered for its @JsonClass type.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class SetPeeringModeMessage(val mode: PeeringMode) :
    NativeSendMessage("peeringMode.set", PeeringRequestModeParams(mode), "") {
    @JsonClass(generateAdapter = true)
    class PeeringRequestModeParams(
        val mode: PeeringMode
    ) : JsonRepresented {
        override fun toJson(moshi: Moshi): String {
            return moshi.adapter(PeeringRequestModeParams::class.java).toJson(this)
        }
    }
}
