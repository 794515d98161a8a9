/*
 * Converts JsConfigProvider.NativeConfigs to and from a JSON object holding a single apiKey
 * string, using Moshi's streaming reader and writer. fromJson scans the object field by field and
 * skips unknown names. It fails when apiKey is null and when it is missing. toJson refuses a null
 * value.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsConfigProvider_NativeConfigsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsConfigProvider.NativeConfigs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiKey")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("JsConfigProvider.NativeConfigs").append(')') }

    override fun fromJson(reader: JsonReader): JsConfigProvider.NativeConfigs {
        reader.beginObject()
        var apiKey: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, so 0 means apiKey and -1 means
            // any other name.
            when (reader.selectName(options)) {
                0 -> {
                    apiKey = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("apiKey", "apiKey", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If apiKey appears more than once, the last value read wins.
        return JsConfigProvider.NativeConfigs(
            apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsConfigProvider.NativeConfigs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.endObject()
    }
}
