/*
 * Maps a DownloadRequestDataDto to and from a JSON object with seven keys: six required values
 * (url, uri, quality, type, duration, bufferSize) and a nullable timeout. There is one adapter per
 * JSON type, so url and uri share a String adapter and quality and type share an Int adapter.
 * fromJson fills local slots in any key order, skips unknown keys and builds the DTO after the
 * object closes. toJson writes all seven keys in declaration order.
 */
package com.dorsaren.core.webview.handlers

import valvovia.moshi.JsonAdapter
import valvovia.moshi.JsonReader
import valvovia.moshi.JsonWriter
import valvovia.moshi.Moshi
import valvovia.moshiinternal.Util

class SegmentStatHandler_DownloadRequestDataDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentStatHandler.DownloadRequestDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "uri", "quality", "type",
        "duration", "bufferSize", "timeout")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "quality")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "duration")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
        emptySet(), "bufferSize")

    /**
     * This adapter is typed as Long? and is used at index 6 without a null check, so timeout is
     * the one value allowed to be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "timeout")

    override fun fromJson(reader: JsonReader): SegmentStatHandler.DownloadRequestDataDto {
        var url: String? = null
        var uri: String? = null
        var quality: Int? = null
        var type: Int? = null
        var duration: Long? = null
        var bufferSize: Float? = null
        // Unlike the other slots, a null timeout after the loop is not an error: it stays null
        // whether the key was absent or held JSON null.
        var timeout: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)
                1 -> uri = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uri", "uri", reader)
                2 -> quality = integerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quality", "quality", reader)
                3 -> type = integerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                4 -> duration = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("duration", "duration", reader)
                5 -> bufferSize = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bufferSize", "bufferSize", reader)
                // There is no unexpected-null check here; a later timeout key overwrites an
                // earlier one, just as with the required keys.
                6 -> timeout = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values are checked in the order written, url first, so an object holding only
        // timeout reports url as missing.
        return SegmentStatHandler.DownloadRequestDataDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality",
                reader), type = type ?: throw
                    Util.missingProperty("type", "type", reader), duration =
            duration ?: throw Util.missingProperty("duration", "duration",
                reader), bufferSize = bufferSize ?: throw
                    Util.missingProperty("bufferSize", "bufferSize", reader),
            timeout = timeout
        )
    }

    override fun toJson(writer: JsonWriter, dto: SegmentStatHandler.DownloadRequestDataDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, dto.url)
        writer.name("uri")
        stringAdapter.toJson(writer, dto.uri)
        writer.name("quality")
        integerAdapter.toJson(writer, dto.quality)
        writer.name("type")
        integerAdapter.toJson(writer, dto.type)
        writer.name("duration")
        longAdapter.toJson(writer, dto.duration)
        writer.name("bufferSize")
        floatAdapter.toJson(writer, dto.bufferSize)
        // timeout is written even when the DTO holds null, which passes null to the nullable
        // adapter.
        writer.name("timeout")
        nullableLongAdapter.toJson(writer, dto.timeout)
        writer.endObject()
    }

    /**
     * Capacity 63 matches the result exactly: 21 characters of prefix, 41 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("SegmentStatHandler.DownloadRequestDataDto").append(')')
        }
}
