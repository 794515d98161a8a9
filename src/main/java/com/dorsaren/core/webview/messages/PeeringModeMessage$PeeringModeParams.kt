package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import valvovia.messaging.MessageParams
import valvovia.model.PeeringMode

// Binary name of the params class of PeeringModeMessage; Moshi finds the generated adapter by this name.
@JsonClass(generateAdapter = true)
internal class `PeeringModeMessage$PeeringModeParams`(
    val mode: PeeringMode
) : MessageParams {

    /**
     * Produces an object with the single key mode, using the adapter Moshi resolves for this
     * class.
     */
    override fun toJson(moshi: Moshi): String =
        moshi.adapter(`PeeringModeMessage$PeeringModeParams`::class.java).toJson(this)
}
