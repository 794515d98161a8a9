/*
 * Converts DownloadRequestDataDto to and from a JSON object with Moshi, using per-type adapters
 * looked up once in the constructor. fromJson matches keys through nameOptions and keeps each
 * value in a nullable local. It builds the DTO only after the whole object is read, so key order
 * in the input does not matter. Six fields are required and non-null, while timeout and headers
 * may be absent or null. toJson writes all eight keys back in a fixed order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class DownloadRequestDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadRequestDataDto>() {

    /**
     * The index of each name here is its branch number in fromJson's when, so reordering or
     * inserting a key means renumbering those branches.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "url",
        "uri",
        "quality",
        "type",
        "duration",
        "bufferSize",
        "timeout",
        "headers",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "quality")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "duration")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "bufferSize")
    /**
     * Looks up the boxed Long type, so a JSON null is accepted and kept as null, unlike
     * longAdapter used for duration.
     */
    private val timeoutAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "timeout")
    /**
     * Header values are typed Any, so Moshi's object adapter decodes them, and JSON numbers there
     * come back as Double, not Int or Long.
     */
    private val headersAdapter = moshi.adapter<Map<String, Any>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "headers",
    )

    override fun fromJson(reader: JsonReader): DownloadRequestDataDto {
        var url: String? = null
        var uri: String? = null
        var quality: Int? = null
        var type: Int? = null
        var duration: Long? = null
        var bufferSize: Float? = null
        var timeout: Long? = null
        var headers: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(nameOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A literal JSON null for a required field fails here with unexpectedNull, before
                // the missing-field checks at the end can see it.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                2 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
                3 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                5 -> bufferSize = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize", "bufferSize", reader)
                6 -> timeout = timeoutAdapter.fromJson(reader)
                7 -> headers = headersAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Any required field never seen in the object raises missingProperty. For example,
        // {"url":"a"} alone fails on uri first, since the arguments are evaluated in the order
        // written.
        return DownloadRequestDataDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader),
            timeout = timeout,
            headers = headers,
        )
    }

    override fun toJson(writer: JsonWriter, value: DownloadRequestDataDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("quality")
        intAdapter.toJson(writer, value.quality)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("bufferSize")
        floatAdapter.toJson(writer, value.bufferSize)
        writer.name("timeout")
        timeoutAdapter.toJson(writer, value.timeout)
        writer.name("headers")
        headersAdapter.toJson(writer, value.headers)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DownloadRequestDataDto").append(')')
    }
}
