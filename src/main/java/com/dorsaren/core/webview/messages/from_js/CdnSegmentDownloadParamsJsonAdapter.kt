/*
 * Converts CdnSegmentDownloadParams to and from a JSON object with segmentId, type and url keys.
 * fromJson gathers each key into a local nullable and builds the object only after the reader
 * closes the JSON object, so all three keys must be present and non-null. toJson writes the keys
 * back in that fixed order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

internal class CdnSegmentDownloadParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnSegmentDownloadParams>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is segmentId, 1 is type and
     * 2 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "type", "url")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(
        SegmentId::class.java, emptySet(), "segmentId"
    )

    /**
     * One String adapter serves both the type and url fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    override fun fromJson(reader: JsonReader): CdnSegmentDownloadParams {
        var segmentId: SegmentId? = null
        var type: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> segmentId = segmentIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property
        // JsonDataException here.
        return CdnSegmentDownloadParams(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CdnSegmentDownloadParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        this.segmentIdAdapter.toJson(writer, value.segmentId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 46 is only the starting capacity of the StringBuilder for this fixed label.
     */
    override fun toString() = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("CdnSegmentDownloadParams")
        append(')')
    }
}
