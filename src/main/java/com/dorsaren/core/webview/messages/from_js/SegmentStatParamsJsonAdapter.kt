/*
 * Reads and writes SegmentStatParams as a JSON object with four required keys: timestamp, result,
 * request and timings. Each key is handled by an adapter fetched from Moshi when this adapter is
 * built. fromJson collects values in nullable locals while scanning keys in any order and skips
 * unknown ones. It builds the object only after the closing brace, so a missing key is reported
 * rather than defaulted. toJson writes the same four keys in a fixed order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentStatParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentStatParams>() {
    /**
     * The index order here decides the when branches below: 0 is timestamp, 1 is result, 2 is
     * request and 3 is timings.
     */
    private val options: Options = Options.of("timestamp", "result", "request", "timings")

    private val timestampAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    private val resultAdapter: JsonAdapter<SegmentStatResultDto> =
        moshi.adapter(SegmentStatResultDto::class.java, emptySet(), "result")

    private val requestAdapter: JsonAdapter<DownloadRequestDataDto> =
        moshi.adapter(DownloadRequestDataDto::class.java, emptySet(), "request")

    private val timingsAdapter: JsonAdapter<RequestTimingDto> =
        moshi.adapter(RequestTimingDto::class.java, emptySet(), "timings")

    override fun fromJson(reader: JsonReader): SegmentStatParams {
        // Boxed Long, so an absent key (null) can be told apart from a real zero timestamp.
        var timestamp: Long? = null
        var result: SegmentStatResultDto? = null
        var request: DownloadRequestDataDto? = null
        var timings: RequestTimingDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws
            // unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> timestamp =
                    timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader,
                    )
                1 -> result =
                    resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result",
                        "result",
                        reader,
                    )
                2 -> request =
                    requestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "request",
                        "request",
                        reader,
                    )
                3 -> timings =
                    timingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timings",
                        "timings",
                        reader,
                    )
                -1 -> {
                    // Both the name and its value must be skipped so the reader sits on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default, so each absent key throws missingProperty naming that key,
        // checked in declaration order.
        return SegmentStatParams(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            request = request ?: throw Util.missingProperty("request", "request", reader),
            timings = timings ?: throw Util.missingProperty("timings", "timings", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SegmentStatParams?,
    ) {
        // Nulls are rejected outright; callers that need them must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)

        writer.name("result")
        resultAdapter.toJson(writer, value_.result)

        writer.name("request")
        requestAdapter.toJson(writer, value_.request)

        writer.name("timings")
        timingsAdapter.toJson(writer, value_.timings)

        writer.endObject()
    }

    /**
     * Capacity 39 equals 21 + 17 + 1, the lengths of the appended pieces.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")

        append("SegmentStatParams")

        append(')')
    }
}
