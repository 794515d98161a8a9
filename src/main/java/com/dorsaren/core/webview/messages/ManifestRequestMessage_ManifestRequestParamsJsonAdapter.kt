/*
 * Converts manifest request params to and from a JSON object with the keys url, cleanedUrl,
 * timeslot and segmentType. Reading walks the object once, keeps the last value seen for each
 * known key and skips unknown keys. Only after the object closes does it check that all four keys
 * were present, so a partial object never yields a params instance. Writing emits the four keys in
 * a fixed order.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ManifestRequestMessage_ManifestRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ManifestRequestMessage.ManifestRequestParams>() {
    /**
     * Position in this list is the index selectName returns, which matches the when branches 0 to
     * 3 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl", "timeslot", "segmentType")

    /**
     * One String adapter serves both url and cleanedUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeslot")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "segmentType")

    override fun toString(): String = buildString(capacity = 66) {
        append("GeneratedJsonAdapter(").append("ManifestRequestMessage.ManifestRequestParams").append(')')
    }

    public override fun fromJson(reader: JsonReader): ManifestRequestMessage.ManifestRequestParams {
        var segmentType: Int? = null
        var timeslot: Long? = null
        var url: String? = null
        var cleanedUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectedIndex: Int = reader.selectName(options)
            // Unknown keys map to -1, and both the name and the value are skipped, so extra fields
            // do not break parsing.
            when (selectedIndex) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails at once and reports the
                    // reader's current path.
                    if (url == null) { throw Util.unexpectedNull("url", "url", reader) }
                }

                1 -> {
                    cleanedUrl = stringAdapter.fromJson(reader)
                    if (cleanedUrl == null) { throw Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader) }
                }

                2 -> {
                    timeslot = longAdapter.fromJson(reader)
                    if (timeslot == null) { throw Util.unexpectedNull("timeslot", "timeslot", reader) }
                }

                3 -> {
                    segmentType = intAdapter.fromJson(reader)
                    if (segmentType == null) { throw Util.unexpectedNull("segmentType", "segmentType", reader) }
                }
            }
        }
        reader.endObject()
        // Presence checks run in this order, so the first absent key is the one reported. For
        // example, {"url":"a","cleanedUrl":"b"} fails on timeslot, even though the secondary
        // constructor would default it to 0.
        if (url == null) { throw Util.missingProperty("url", "url", reader) }
        if (cleanedUrl == null) { throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader) }
        if (timeslot == null) { throw Util.missingProperty("timeslot", "timeslot", reader) }
        if (segmentType == null) { throw Util.missingProperty("segmentType", "segmentType", reader) }
        return ManifestRequestMessage.ManifestRequestParams(url = url, cleanedUrl = cleanedUrl, timeslot = timeslot, segmentType = segmentType)
    }

    /**
     * Writes keys in declaration order and refuses a null value_ instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: ManifestRequestMessage.ManifestRequestParams?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value_.cleanedUrl)
        writer.name("timeslot")
        longAdapter.toJson(writer, value_.timeslot)
        writer.name("segmentType")
        intAdapter.toJson(writer, value_.segmentType)
        writer.endObject()
    }
}
