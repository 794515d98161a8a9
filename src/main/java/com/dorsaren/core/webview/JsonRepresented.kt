package com.dorsaren.core.webview

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A value that renders itself as JSON text with the given Moshi.
 */
interface JsonRepresented {
    fun toJson(moshi: Moshi): String
}

/**
 * Writes the value's own JSON text in place, unchanged.
 */
internal fun JsonWriter.value(value: JsonRepresented, moshi: Moshi): JsonWriter {
    valueSink().use { it.writeUtf8(value.toJson(moshi)) }
    return this
}
