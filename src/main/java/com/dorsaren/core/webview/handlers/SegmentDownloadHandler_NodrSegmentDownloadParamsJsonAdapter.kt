/*
 * Maps a NodrSegmentDownloadParams to and from a JSON object with four required keys: type,
 * segmentId, url and timeout. It follows the same read-then-validate path as the other segment
 * adapters here, with one extra slot for timeout, which is read through a primitive long adapter.
 * Values are gathered in any key order during fromJson and turned into the params only after the
 * object is closed. toJson writes the four keys in declaration order.
 */
package com.dorsaren.core.webview.handlers

import valvovia.moshi.JsonAdapter
import valvovia.moshi.JsonReader
import valvovia.moshi.JsonWriter
import valvovia.moshi.Moshi
import valvovia.moshiinternal.Util
import valvovia.segment.SegmentId

class SegmentDownloadHandler_NodrSegmentDownloadParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentDownloadHandler.NodrSegmentDownloadParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "segmentId", "url",
        "timeout")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(),
        "segmentId")

    /**
     * timeout has no default: leaving it out of the JSON makes the whole read fail with a
     * missing-property error.
     */
    private val timeoutAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "timeout")

    override fun fromJson(reader: JsonReader): SegmentDownloadHandler.NodrSegmentDownloadParams {
        var type: String? = null
        var segmentId: SegmentId? = null
        var url: String? = null
        // A slot that is still null after the loop means its key never appeared. For example, an
        // object carrying only type, segmentId and url leaves timeout null, and the build below
        // fails on timeout.
        var timeout: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra fields in the object
            // do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("segmentId", "segmentId", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)
                3 -> timeout = timeoutAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timeout", "timeout", reader)
            }
        }
        reader.endObject()
        return SegmentDownloadHandler.NodrSegmentDownloadParams(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            segmentId = segmentId ?: throw Util.missingProperty("segmentId",
                "segmentId", reader), url = url ?: throw
                    Util.missingProperty("url", "url", reader), timeout =
            timeout ?: throw Util.missingProperty("timeout", "timeout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentDownloadHandler.NodrSegmentDownloadParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("timeout")
        timeoutAdapter.toJson(writer, value_.timeout)
        writer.endObject()
    }

    override fun toString(): String = buildString(70) {
            append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.NodrSegmentDownloadParams").append(')')
        }
}
