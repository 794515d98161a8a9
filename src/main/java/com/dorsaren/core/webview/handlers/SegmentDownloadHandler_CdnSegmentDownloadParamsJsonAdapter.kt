/*
 * Maps a CdnSegmentDownloadParams to and from a JSON object with type, segmentId and url keys, all
 * of which are required and non-null. fromJson reads the keys in any order into local nullable
 * slots and skips unrecognised ones. It checks each slot only after endObject, so when keys are
 * missing the error names the first absent one in the order type, segmentId, url. toJson writes
 * the three keys in that fixed order.
 */
package com.dorsaren.core.webview.handlers

import valvovia.moshi.JsonAdapter
import valvovia.moshi.JsonReader
import valvovia.moshi.JsonWriter
import valvovia.moshi.Moshi
import valvovia.moshiinternal.Util
import valvovia.segment.SegmentId

class SegmentDownloadHandler_CdnSegmentDownloadParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentDownloadHandler.CdnSegmentDownloadParams>() {
    /**
     * The position of each name here is the index selectName returns and the when branches below
     * match: type is 0, segmentId is 1, url is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "segmentId", "url")

    /**
     * This one String adapter serves both type and url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(),
        "segmentId")

    override fun fromJson(reader: JsonReader): SegmentDownloadHandler.CdnSegmentDownloadParams {
        var type: String? = null
        var segmentId: SegmentId? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("segmentId", "segmentId", reader)
                // A url given as JSON null fails here at once, rather than reaching the
                // missing-key check after the loop.
                2 -> url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        return SegmentDownloadHandler.CdnSegmentDownloadParams(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            segmentId = segmentId ?: throw Util.missingProperty("segmentId",
                "segmentId", reader), url = url ?: throw
                    Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentDownloadHandler.CdnSegmentDownloadParams?) {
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
        writer.endObject()
    }

    override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.CdnSegmentDownloadParams").append(')')
        }
}
