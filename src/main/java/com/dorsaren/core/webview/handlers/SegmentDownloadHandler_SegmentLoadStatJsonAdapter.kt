/*
 * Converts a SegmentDownloadHandler.SegmentLoadStat to and from a JSON object with three Long
 * fields: payloadSize, ttfb and ttlb. fromJson reads the object in one pass. It matches each key
 * against the options table by index and keeps the values in nullable locals, then builds the stat
 * only after the object closes. toJson writes the three fields in a fixed order. A single Long
 * adapter, fetched from Moshi when the adapter is built, handles all three fields.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentDownloadHandler_SegmentLoadStatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentDownloadHandler.SegmentLoadStat>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payloadSize", "ttfb", "ttlb")

    /**
     * All three fields are primitive longs, so this one adapter is reused for each of them.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "payloadSize")

    public override fun fromJson(reader: JsonReader): SegmentDownloadHandler.SegmentLoadStat {
        var payloadSize: Long? = null
        var ttfb: Long? = null
        var ttlb: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options. Skipping both the name and the value
            // lets extra keys pass without error. If a key appears twice, the later value
            // overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null throws unexpectedNull at once. An
                    // absent key is only caught after the loop, so the two cases raise different
                    // errors.
                    payloadSize = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payloadSize",
                        "payloadSize",
                        reader,
                    )
                }

                1 -> {
                    ttfb =
                        this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ttfb",
                            "ttfb",
                            reader,
                        )
                }

                2 -> {
                    ttlb =
                        this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ttlb",
                            "ttlb",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Any field still null here was never in the object and throws missingProperty. For
        // example, {"payloadSize":10,"ttfb":3} fails on ttlb.
        var result = SegmentDownloadHandler.SegmentLoadStat(
            payloadSize = payloadSize ?: throw Util.missingProperty(
                "payloadSize", "payloadSize", reader),
            ttfb = ttfb ?: throw Util.missingProperty("ttfb", "ttfb", reader),
            ttlb = ttlb ?: throw Util.missingProperty("ttlb", "ttlb", reader),
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: SegmentDownloadHandler.SegmentLoadStat?) {
        // The adapter itself rejects null, so a nullable value must go through the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payloadSize")
        this.longAdapter.toJson(writer, value_.payloadSize)
        writer.name("ttfb")
        this.longAdapter.toJson(writer, value_.ttfb)
        writer.name("ttlb")
        this.longAdapter.toJson(writer, value_.ttlb)
        writer.endObject()
    }

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.SegmentLoadStat")
        append(')')
    }
}
