/*
 * Converts StatTotalResult to and from a JSON object with four required Traffic members, cdn, pdn,
 * ndr and upload, all read and written through one shared Traffic adapter. Reading collects each
 * member into a nullable local and skips unknown names. After the object closes, it checks that
 * all four arrived before building the result. Writing emits the four names in a fixed order.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StatTotalResultJsonAdapter(moshi: Moshi) : JsonAdapter<StatTotalResult>() {
    /**
     * Name order fixes the indexes selectName returns: 0 for cdn, 1 for pdn, 2 for ndr, 3 for
     * upload, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cdn", "pdn", "ndr", "upload")

    /**
     * One adapter serves all four members because they share the Traffic type; the "cdn" name
     * passed here is only what Moshi uses when describing errors.
     */
    private val trafficAdapter: JsonAdapter<Traffic> = moshi.adapter(Traffic::class.java, emptySet(), "cdn")

    override fun fromJson(reader: JsonReader): StatTotalResult {
        var cdn1: Traffic? = null
        var pdn1: Traffic? = null
        var ndr1: Traffic? = null
        var upload1: Traffic? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites its earlier value, so the last occurrence
            // wins. An explicit JSON null for a known key throws at once instead of counting as
            // missing.
            when (reader.selectName(options)) {
                0 -> cdn1 = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdn", "cdn", reader)
                1 -> pdn1 = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pdn", "pdn", reader)
                2 -> ndr1 = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndr", "ndr", reader)
                3 -> upload1 = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upload", "upload", reader)
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays aligned for
                    // the next name; for example {"cdn":{…},"extra":1,…} simply ignores extra.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in the order cdn, pdn, ndr, upload, so when several members are absent the
        // error names the first of these.
        val cdn2 = cdn1
        if (cdn2 == null) {
            throw Util.missingProperty("cdn", "cdn", reader)
        } else {
            val pdn2 = pdn1
            if (pdn2 == null) {
                throw Util.missingProperty("pdn", "pdn", reader)
            } else {
                val ndr2 = ndr1
                if (ndr2 == null) {
                    throw Util.missingProperty("ndr", "ndr", reader)
                } else {
                    val upload2 = upload1
                    if (upload2 == null) {
                        throw Util.missingProperty("upload", "upload", reader)
                    } else {
                        return StatTotalResult(cdn2, pdn2, ndr2, upload2)
                    }
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: StatTotalResult?) {
        // Null is rejected here; writing nullable values needs the nullSafe() wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdn")
        trafficAdapter.toJson(writer, value_.cdn)
        writer.name("pdn")
        trafficAdapter.toJson(writer, value_.pdn)
        writer.name("ndr")
        trafficAdapter.toJson(writer, value_.ndr)
        writer.name("upload")
        trafficAdapter.toJson(writer, value_.upload)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StatTotalResult").append(')')
    }
}
