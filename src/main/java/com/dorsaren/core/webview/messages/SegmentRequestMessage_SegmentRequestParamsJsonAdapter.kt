/*
 * Converts segment request params to and from a JSON object with the keys url, cleanedUrl,
 * segmentType, timeslot and quality. Reading walks the object once, lets a repeated key overwrite
 * its earlier value, skips unknown keys and fails on any explicit null. Presence of all five keys
 * is checked only after the object closes. Writing always emits all five keys in that same order.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentRequestMessage_SegmentRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentRequestMessage.SegmentRequestParams>() {
    /**
     * This order fixes the indexes 0 to 4 handled in fromJson. Reordering it without changing the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl", "segmentType", "timeslot", "quality")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Shared by segmentType and quality, which are both Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "segmentType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeslot")

    override fun toString(): String = buildString(capacity = 64) {
        append("GeneratedJsonAdapter(").append("SegmentRequestMessage.SegmentRequestParams").append(')')
    }

    public override fun fromJson(reader: JsonReader): SegmentRequestMessage.SegmentRequestParams {
        var url: String? = null
        var cleanedUrl: String? = null
        var segmentType: Int? = null
        var timeslot: Long? = null
        var quality: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectedIndex: Int = reader.selectName(options)
            when (selectedIndex) {
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) { throw Util.unexpectedNull("url", "url", reader) }
                }

                1 -> {
                    cleanedUrl = stringAdapter.fromJson(reader)
                    if (cleanedUrl == null) { throw Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader) }
                }

                2 -> {
                    segmentType = intAdapter.fromJson(reader)
                    if (segmentType == null) { throw Util.unexpectedNull("segmentType", "segmentType", reader) }
                }

                3 -> {
                    timeslot = longAdapter.fromJson(reader)
                    if (timeslot == null) { throw Util.unexpectedNull("timeslot", "timeslot", reader) }
                }

                4 -> {
                    // quality goes through a local variable first, but the effect matches the
                    // other branches: it is assigned only after the null check.
                    val qualityValue: Int? = intAdapter.fromJson(reader)
                    if (qualityValue == null) { throw Util.unexpectedNull("quality", "quality", reader) }
                    quality = qualityValue
                }
            }
        }
        reader.endObject()
        // Checks run in this order, so the first missing key is the one reported.
        // {"url":"a","cleanedUrl":"b","segmentType":1} fails on timeslot, and a body lacking only
        // quality fails on quality.
        if (url == null) { throw Util.missingProperty("url", "url", reader) }
        if (cleanedUrl == null) { throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader) }
        if (segmentType == null) { throw Util.missingProperty("segmentType", "segmentType", reader) }
        if (timeslot == null) { throw Util.missingProperty("timeslot", "timeslot", reader) }
        if (quality == null) { throw Util.missingProperty("quality", "quality", reader) }
        return SegmentRequestMessage.SegmentRequestParams(url = url, cleanedUrl = cleanedUrl, segmentType = segmentType, timeslot = timeslot,
            quality = quality)
    }

    public override fun toJson(writer: JsonWriter, value_: SegmentRequestMessage.SegmentRequestParams?) {
        // A null value_ is refused rather than written as JSON null. Wrapping the adapter with
        // nullSafe() handles that case.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value_.cleanedUrl)
        writer.name("segmentType")
        intAdapter.toJson(writer, value_.segmentType)
        writer.name("timeslot")
        longAdapter.toJson(writer, value_.timeslot)
        writer.name("quality")
        // quality reuses the Int adapter that segmentType uses.
        intAdapter.toJson(writer, value_.quality)
        writer.endObject()
    }
}
