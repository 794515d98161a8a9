/*
 * Stands for an empty JSON object: both toJson and toString return {} and ignore the Moshi
 * instance.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi

internal object EmptyJson : JsonRepresented {
    override fun toJson(moshi: Moshi): String {
        return "{}"
    }

    override fun toString(): String {
        return "{}"
    }
}
