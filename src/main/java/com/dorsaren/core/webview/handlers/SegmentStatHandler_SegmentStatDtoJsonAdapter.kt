/*
 * Converts SegmentStatHandler.SegmentStatDto to and from a keyed object holding a timestamp and
 * three nested values: result, request and timings. Each nested value is handed to its own
 * adapter, obtained from moshi when this adapter is built. All four keys are required, and the DTO
 * is assembled only after the object has been fully read. Writing emits the four keys in the same
 * order as fieldNames.
 */
package com.dorsaren.core.webview.handlers

import valvovia.Ee.l
import valvovia.Ee.q
import valvovia.Ee.v
import valvovia.Ee.z
import valvovia.wl.L

class SegmentStatHandler_SegmentStatDtoJsonAdapter(moshi: z) : l<SegmentStatHandler.SegmentStatDto>() {

    /**
     * The index of each name here is what the when branches in b match, so the list and the
     * branches must change together.
     */
    private val fieldNames = q.a.a("timestamp", "result", "request", "timings")

    /**
     * The adapters are looked up once, at construction, and are reused for every read and write.
     */
    private val longAdapter: l<Long> = moshi.d(Long::class.javaPrimitiveType!!, L.b, "timestamp")
    private val resultAdapter: l<SegmentStatHandler.SegmentStatResultDto> =
            moshi.d(SegmentStatHandler.SegmentStatResultDto::class.java, L.b, "result")
    private val requestAdapter: l<SegmentStatHandler.DownloadRequestDataDto> =
            moshi.d(SegmentStatHandler.DownloadRequestDataDto::class.java, L.b, "request")
    private val timingsAdapter: l<SegmentStatHandler.RequestTimingDto> =
            moshi.d(SegmentStatHandler.RequestTimingDto::class.java, L.b, "timings")

    override fun b(reader: q): SegmentStatHandler.SegmentStatDto {
        reader.beginObject()
        // Each value stays null until its key appears. A repeated key overwrites the earlier
        // value.
        var timestamp: Long? = null
        var result: SegmentStatHandler.SegmentStatResultDto? = null
        var request: SegmentStatHandler.DownloadRequestDataDto? = null
        var timings: SegmentStatHandler.RequestTimingDto? = null
        while (reader.p()) {
            when (reader.Q(fieldNames)) {
                -1 -> {
                    // An unknown key gives -1 and its whole value, nested or not, is skipped, so
                    // extra keys are tolerated.
                    reader.Y()
                    reader.skipValue()
                }

                0 -> {
                    timestamp = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("timestamp", "timestamp", reader)
                }

                1 -> {
                    // A nested value given as null fails here through valvovia.Ge.b.l, which is
                    // separate from the missing-key error raised after the loop.
                    result = resultAdapter.b(reader) ?: throw valvovia.Ge.b.l("result", "result", reader)
                }

                2 -> {
                    request = requestAdapter.b(reader) ?: throw valvovia.Ge.b.l("request", "request", reader)
                }

                3 -> {
                    timings = timingsAdapter.b(reader) ?: throw valvovia.Ge.b.l("timings", "timings", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are reported in argument order. If result and timings are both missing, the
        // error names result.
        return SegmentStatHandler.SegmentStatDto(
                timestamp = timestamp ?: throw valvovia.Ge.b.f("timestamp", "timestamp", reader),
                result = result ?: throw valvovia.Ge.b.f("result", "result", reader),
                request = request ?: throw valvovia.Ge.b.f("request", "request", reader),
                timings = timings ?: throw valvovia.Ge.b.f("timings", "timings", reader)
        )
    }

    override fun e(writer: v, value_: SegmentStatHandler.SegmentStatDto?) {
        // Null input throws before any key is written.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.o()
        writer.L("timestamp")
        longAdapter.e(writer, value_.timestamp)
        writer.L("result")
        resultAdapter.e(writer, value_.result)
        writer.L("request")
        requestAdapter.e(writer, value_.request)
        writer.L("timings")
        timingsAdapter.e(writer, value_.timings)
        writer.D()
    }

    /**
     * 55 equals 21 characters for GeneratedJsonAdapter(, 33 for SegmentStatHandler.SegmentStatDto
     * and 1 for the parenthesis.
     */
    override fun toString() = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("SegmentStatHandler.SegmentStatDto")
        append(')')
    }
}
