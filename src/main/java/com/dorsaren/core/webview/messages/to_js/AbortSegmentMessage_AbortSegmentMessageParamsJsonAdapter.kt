/*
 * Converts AbortSegmentMessageParams to and from a JSON object holding one segmentId key, handing
 * the value itself to whatever adapter Moshi supplies for SegmentId. fromJson consumes the whole
 * object before checking that segmentId was found; toJson writes that single key.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

internal class AbortSegmentMessage_AbortSegmentMessageParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AbortSegmentMessage.AbortSegmentMessageParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

    private val segmentIdAdapter: JsonAdapter<SegmentId> =
        moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

    /**
     * Capacity 67 is the exact length: 21 for the prefix, 45 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("AbortSegmentMessage.AbortSegmentMessageParams").append(')')
    }

    public override fun fromJson(reader: JsonReader): AbortSegmentMessage.AbortSegmentMessageParams {
        reader.beginObject()
        var segmentId: SegmentId? = null
        while (reader.hasNext()) {
            // selectName returns 0 for segmentId and -1 for any other key without consuming it, so
            // unknown keys are skipped name and value; a repeated segmentId keeps the last value.
            when(reader.selectName(options)) {
                0 -> {
                    segmentId = segmentIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("segmentId", "segmentId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AbortSegmentMessage.AbortSegmentMessageParams(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: AbortSegmentMessage.AbortSegmentMessageParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.endObject()
    }
}
