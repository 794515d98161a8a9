/*
 * Converts SegmentPayloadHandler.SegmentPayloadResult to and from a JSON object with two Long
 * fields, ttreceive and ttdecode. fromJson reads the object in one pass and dispatches each key by
 * its index in the options table. It collects values into nullable locals and builds the result
 * only after the object closes, so a missing field is found only at the end. toJson writes both
 * fields in a fixed order. One Long adapter, fetched from Moshi when the adapter is built, serves
 * both fields.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentPayloadHandler_SegmentPayloadResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentPayloadHandler.SegmentPayloadResult>() {
    /**
     * The index of each name is the value selectName returns, and the when branches below depend
     * on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ttreceive", "ttdecode")

    /**
     * Both timestamps are primitive longs, so they share this one adapter.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "ttreceive")

    public override fun fromJson(reader: JsonReader): SegmentPayloadHandler.SegmentPayloadResult {
        var ttreceive: Long? = null
        var ttdecode: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 is a key not in options. Both its name and its value are skipped so
            // that unrelated keys do not cause a failure.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a key that is present throws immediately. A repeated key
                    // keeps its last value.
                    ttreceive = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ttreceive",
                        "ttreceive",
                        reader,
                    )
                }

                1 -> {
                    ttdecode =
                        this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ttdecode",
                            "ttdecode",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // A field still null after the loop was absent. For example, {"ttreceive":5} throws
        // missingProperty for ttdecode.
        var result = SegmentPayloadHandler.SegmentPayloadResult(
            ttreceive = ttreceive
                ?: throw Util.missingProperty("ttreceive", "ttreceive", reader),
            ttdecode = ttdecode ?: throw Util.missingProperty("ttdecode", "ttdecode", reader),
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: SegmentPayloadHandler.SegmentPayloadResult?) {
        // Null input is refused here, so callers that allow null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttreceive")
        this.longAdapter.toJson(writer, value_.ttreceive)
        writer.name("ttdecode")
        this.longAdapter.toJson(writer, value_.ttdecode)
        writer.endObject()
    }

    public override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("SegmentPayloadHandler.SegmentPayloadResult")
        append(')')
    }
}
