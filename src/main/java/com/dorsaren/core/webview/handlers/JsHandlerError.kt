/*
 * A failure reply that serializes itself to JSON with Moshi; status defaults to "fail", while code
 * and reason must be supplied.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented

@JsonClass(generateAdapter = true)
internal data class JsHandlerError(
    val status: String = "fail",
    val code: Int,
    val reason: String
) : JsonRepresented {

    override fun toJson(moshi: Moshi): String {
        return moshi.adapter(JsHandlerError::class.java)
            .toJson(this)
    }
}
