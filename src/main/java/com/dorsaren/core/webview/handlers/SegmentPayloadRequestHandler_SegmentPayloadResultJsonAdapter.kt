/*
 * Converts SegmentPayloadRequestHandler.SegmentPayloadResult to and from a JSON object with two
 * String fields, payload and encoding. fromJson reads the object in one pass and maps each key by
 * its index in the options table. It holds values in nullable locals and builds the result once
 * the object closes. toJson writes payload first and then encoding. One String adapter, fetched
 * from Moshi when the adapter is built, is shared by both fields.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentPayloadRequestHandler_SegmentPayloadResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentPayloadRequestHandler.SegmentPayloadResult>() {
    /**
     * selectName yields 0 for payload and 1 for encoding, which is what the when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "encoding")

    /**
     * Both fields are plain strings, so a single adapter serves both.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "payload")

    public override fun fromJson(reader: JsonReader): SegmentPayloadRequestHandler.SegmentPayloadResult {
        var payload: String? = null
        var encoding: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys that are not listed return -1 and are skipped along with their values, so extra
            // keys do no harm.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws unexpectedNull here. An empty string is
                    // accepted as a value.
                    payload =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                }

                1 -> {
                    encoding =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encoding", "encoding",
                            reader)
                }
            }
        }
        reader.endObject()
        // A field that never appeared is still null and throws missingProperty. For example,
        // {"payload":"x"} fails on encoding.
        var result = SegmentPayloadRequestHandler.SegmentPayloadResult(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            encoding = encoding ?: throw Util.missingProperty("encoding", "encoding", reader),
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: SegmentPayloadRequestHandler.SegmentPayloadResult?) {
        // Null is rejected outright, so a nullable value has to be written through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        this.stringAdapter.toJson(writer, value_.payload)
        writer.name("encoding")
        this.stringAdapter.toJson(writer, value_.encoding)
        writer.endObject()
    }

    public override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("SegmentPayloadRequestHandler.SegmentPayloadResult")
        append(')')
    }
}
