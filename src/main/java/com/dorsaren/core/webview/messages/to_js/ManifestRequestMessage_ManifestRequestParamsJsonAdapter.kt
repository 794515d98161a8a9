/*
 * Moves ManifestRequestParams to and from a JSON object with url, cleanedUrl, timeslot and
 * segmentType keys. Each key has its own typed adapter taken from Moshi, the two strings sharing
 * one; fromJson accepts keys in any order and skips unknown ones, then requires all four, so JSON
 * lacking timeslot or segmentType is rejected even though the Kotlin class has a constructor
 * defaulting them to 0.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ManifestRequestMessage_ManifestRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ManifestRequestMessage.ManifestRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl", "timeslot",
        "segmentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * javaPrimitiveType asks Moshi for the primitive long adapter, matching the non-null Long
     * field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timeslot")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "segmentType")

    /**
     * Capacity 66 is the exact length: 21 for the prefix, 44 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("ManifestRequestMessage.ManifestRequestParams").append(')')
    }

    public override fun fromJson(reader: JsonReader):
            ManifestRequestMessage.ManifestRequestParams {
        reader.beginObject()
        var url: String? = null
        var cleanedUrl: String? = null
        var timeslot: Long? = null
        var segmentType: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, 0 to 3, or -1 without consuming an
            // unknown key; a key seen twice keeps its last value.
            when(reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                }
                1 -> {
                    cleanedUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader)
                }
                2 -> {
                    timeslot = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeslot",
                        "timeslot", reader)
                }
                3 -> {
                    segmentType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("segmentType", "segmentType", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks, so a missing key is reported only once every key
        // has been read; a null value fails earlier, as it is read.
        reader.endObject()
        return ManifestRequestMessage.ManifestRequestParams(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl",
                "cleanedUrl", reader),
            timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
            segmentType = segmentType ?: throw Util.missingProperty("segmentType", "segmentType",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: ManifestRequestMessage.ManifestRequestParams?) {
        // Rejects null, then writes all four keys in the order of options.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
