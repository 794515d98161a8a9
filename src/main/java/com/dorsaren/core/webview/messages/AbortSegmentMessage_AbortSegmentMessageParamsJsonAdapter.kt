/*
 * Reads and writes the abort-message params as a JSON object with the single key "segmentId". The
 * id value itself goes through whatever adapter Moshi holds for SegmentId. Reading rejects a null
 * or absent id, so it never builds a params object without one.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import valvovia.model.SegmentId

internal class AbortSegmentMessage_AbortSegmentMessageParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AbortSegmentMessage.AbortSegmentMessageParams>() {
    /**
     * Position 0 in this list is the index that fromJson's segmentId branch handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

    override fun toString(): String = buildString(capacity = 67) {
        append("GeneratedJsonAdapter(").append("AbortSegmentMessage.AbortSegmentMessageParams").append(')')
    }

    public override fun fromJson(reader: JsonReader): AbortSegmentMessage.AbortSegmentMessageParams {
        var segmentId: SegmentId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectedIndex: Int = reader.selectName(options)
            when (selectedIndex) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped here to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If segmentId appears more than once, the later value overwrites the earlier
                    // one.
                    segmentId = segmentIdAdapter.fromJson(reader)
                    if (segmentId == null) { throw Util.unexpectedNull("segmentId", "segmentId", reader) }
                }
            }
        }
        reader.endObject()
        if (segmentId == null) { throw Util.missingProperty("segmentId", "segmentId", reader) }
        return AbortSegmentMessage.AbortSegmentMessageParams(segmentId = segmentId)
    }

    public override fun toJson(writer: JsonWriter, value_: AbortSegmentMessage.AbortSegmentMessageParams?) {
        // A null params object is refused rather than written as JSON null.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.endObject()
    }
}
