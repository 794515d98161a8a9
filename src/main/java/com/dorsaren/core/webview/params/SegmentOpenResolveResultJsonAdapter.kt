/*
 * Converts SegmentOpenResolveResult to and from a JSON object with the single key segmentId,
 * handing the id's own encoding to the SegmentId adapter Moshi supplies. Reading and writing share
 * that adapter, and reading also matches keys against the options table.
 */
package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

class SegmentOpenResolveResultJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentOpenResolveResult>() {
    /**
     * Used by selectName, which returns 0 for segmentId and -1 for any other key.
     */
    private val options = JsonReader.Options.of("segmentId")
    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

    override fun fromJson(reader: JsonReader): SegmentOpenResolveResult {
        var segmentId: SegmentId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once; if the key repeats, the last value read
                // wins.
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "segmentId", "segmentId", reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If segmentId never appeared in the object, a missing-property error is thrown here.
        return SegmentOpenResolveResult(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentOpenResolveResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("SegmentOpenResolveResult")
            .append(')').toString()
    }
}
