/*
 * Reads and writes BypassMessage.Params as a JSON object with url and cleanedUrl string keys, both
 * non-null. One String adapter serves both keys; fromJson gathers them in any order, ignores other
 * keys, and only after the closing brace checks that each was present.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BypassMessage_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<BypassMessage.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BypassMessage.Params").append(')')
    }

    public override fun fromJson(reader: JsonReader): BypassMessage.Params {
        reader.beginObject()
        var url: String? = null
        var cleanedUrl: String? = null
        while (reader.hasNext()) {
            // Index 0 is url and 1 is cleanedUrl, following the order given to Options.of; -1
            // means an unknown key, which selectName leaves unread, hence skipName before
            // skipValue.
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, before the object ends, while an absent
                    // key fails later at construction.
                    url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    cleanedUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BypassMessage.Params(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl",
                reader)
        )
    }

    /**
     * Rejects a null value outright, then writes url followed by cleanedUrl.
     */
    public override fun toJson(writer: JsonWriter, value_: BypassMessage.Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value_.cleanedUrl)
        writer.endObject()
    }
}
