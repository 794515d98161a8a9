/*
 * Converts a SegmentCloseParams to and from a JSON object with a single segmentId key, handing the
 * id value to a SegmentId adapter fetched from the Moshi instance once, at construction. fromJson
 * collects the value while walking the keys and builds the params only after the object closes;
 * toJson writes the same key back.
 */
package com.dorsaren.core.webview.handlers

import valvovia.moshi.JsonAdapter
import valvovia.moshi.JsonReader
import valvovia.moshi.JsonWriter
import valvovia.moshi.Moshi
import valvovia.moshiinternal.Util
import valvovia.segment.SegmentId

class SegmentCloseHandler_SegmentCloseParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentCloseHandler.SegmentCloseParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(),
        "segmentId")

    override fun fromJson(reader: JsonReader): SegmentCloseHandler.SegmentCloseParams {
        var segmentId: SegmentId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their whole value; a repeated
            // segmentId simply overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("segmentId", "segmentId",
                    reader)
            }
        }
        reader.endObject()
        // An explicit null is already rejected inside the loop, so a null here means the key was
        // absent.
        return SegmentCloseHandler.SegmentCloseParams(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId",
                "segmentId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentCloseHandler.SegmentCloseParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("SegmentCloseHandler.SegmentCloseParams").append(')')
        }
}
