/*
 * Reads and writes ConnectionIdParams as a JSON object with one optional connectionId key. Unlike
 * the CDN adapter, nothing here throws when the id is absent or null; it simply stays null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConnectionIdParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectionIdParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("connectionId")

    /**
     * Typed as String? so that a JSON null gives null rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "connectionId"
    )

    override fun fromJson(reader: JsonReader): ConnectionIdParams {
        reader.beginObject()
        var connectionId: String? = null

        // Unknown keys are skipped, a repeated connectionId keeps the last value, and an empty
        // object gives a null id.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    connectionId = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        return ConnectionIdParams(
            connectionId = connectionId
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectionIdParams?) {
        // Only a null wrapper is rejected; a null id inside the wrapper is still written through
        // the nullable adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectionId")
        this.stringAdapter.toJson(writer, value.connectionId)
        writer.endObject()
    }

    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ConnectionIdParams")
        append(')')
    }
}
