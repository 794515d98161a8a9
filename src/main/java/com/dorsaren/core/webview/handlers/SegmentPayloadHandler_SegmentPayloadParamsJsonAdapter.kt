/*
 * Maps a SegmentPayloadParams to and from a JSON object holding segmentId, payload and encoding,
 * all of them required. payload and encoding are plain strings read through one shared String
 * adapter; this code only carries them and does not interpret either. Reading gathers the three
 * values in any order, rejects an explicit null as soon as it is read and rejects absent keys
 * after the object closes. Writing emits the keys in a fixed order.
 */
package com.dorsaren.core.webview.handlers

import valvovia.moshi.JsonAdapter
import valvovia.moshi.JsonReader
import valvovia.moshi.JsonWriter
import valvovia.moshi.Moshi
import valvovia.moshiinternal.Util
import valvovia.segment.SegmentId

class SegmentPayloadHandler_SegmentPayloadParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentPayloadHandler.SegmentPayloadParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "payload",
        "encoding")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(),
        "segmentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "payload")

    override fun fromJson(reader: JsonReader): SegmentPayloadHandler.SegmentPayloadParams {
        var segmentId: SegmentId? = null
        var payload: String? = null
        var encoding: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("segmentId", "segmentId",
                    reader)
                1 -> payload = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload",
                    reader)
                2 -> encoding = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("encoding", "encoding",
                    reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both payload and
        // encoding reports payload.
        return SegmentPayloadHandler.SegmentPayloadParams(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId",
                "segmentId", reader), payload = payload ?: throw
                    Util.missingProperty("payload", "payload", reader),
            encoding = encoding ?: throw Util.missingProperty("encoding",
                "encoding", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentPayloadHandler.SegmentPayloadParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always segmentId, payload, encoding, whatever order fromJson accepted
        // them in.
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.name("payload")
        stringAdapter.toJson(writer, value_.payload)
        writer.name("encoding")
        stringAdapter.toJson(writer, value_.encoding)
        writer.endObject()
    }

    /**
     * Capacity 64 is exactly the result length: 21 characters for the GeneratedJsonAdapter(
     * prefix, 42 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("SegmentPayloadHandler.SegmentPayloadParams").append(')')
        }
}
