/*
 * Converts SegmentStatHandler.RequestTimingDto to and from a keyed object with six required
 * numeric entries. Reading stores each value in a nullable local through one shared longAdapter
 * and builds the DTO only once the object has ended. Writing emits the same six keys in a fixed
 * order. fieldNames, the when branches in b and the write order in e all list the fields in the
 * same sequence.
 */
package com.dorsaren.core.webview.handlers

import valvovia.Ee.l
import valvovia.Ee.q
import valvovia.Ee.v
import valvovia.Ee.z
import valvovia.wl.L

class SegmentStatHandler_RequestTimingDtoJsonAdapter(moshi: z) : l<SegmentStatHandler.RequestTimingDto>() {

    /**
     * The position of each name in this list is the number its when branch in b matches, so
     * reordering the list means renumbering the branches.
     */
    private val fieldNames = q.a.a("req_start", "tthave", "ttsent", "ttfb", "ttlb", "ttfinish")

    /**
     * One adapter serves all six fields, since each field is a primitive Long.
     */
    private val longAdapter: l<Long> = moshi.d(Long::class.javaPrimitiveType!!, L.b, "req_start")

    override fun b(reader: q): SegmentStatHandler.RequestTimingDto {
        reader.beginObject()
        // Each local stays null until its key is seen. A key that repeats overwrites the earlier
        // value, so the last occurrence wins.
        var reqStart: Long? = null
        var tthave: Long? = null
        var ttsent: Long? = null
        var ttfb: Long? = null
        var ttlb: Long? = null
        var ttfinish: Long? = null
        while (reader.p()) {
            when (reader.Q(fieldNames)) {
                -1 -> {
                    // Names not in fieldNames fall to -1 and their values are dropped with
                    // skipValue, so extra keys do not stop the parse.
                    reader.Y()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a null value fails here through valvovia.Ge.b.l.
                    // A key that is absent fails after the loop through valvovia.Ge.b.f instead.
                    reqStart = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("req_start", "req_start", reader)
                }

                1 -> {
                    tthave = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("tthave", "tthave", reader)
                }

                2 -> {
                    ttsent = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("ttsent", "ttsent", reader)
                }

                3 -> {
                    ttfb = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("ttfb", "ttfb", reader)
                }

                4 -> {
                    ttlb = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("ttlb", "ttlb", reader)
                }

                5 -> {
                    ttfinish = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("ttfinish", "ttfinish", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected here, checked in argument order. If both ttfb and ttlb
        // are absent, the error names ttfb.
        return SegmentStatHandler.RequestTimingDto(
                reqStart = reqStart ?: throw valvovia.Ge.b.f("req_start", "req_start", reader),
                tthave = tthave ?: throw valvovia.Ge.b.f("tthave", "tthave", reader),
                ttsent = ttsent ?: throw valvovia.Ge.b.f("ttsent", "ttsent", reader),
                ttfb = ttfb ?: throw valvovia.Ge.b.f("ttfb", "ttfb", reader),
                ttlb = ttlb ?: throw valvovia.Ge.b.f("ttlb", "ttlb", reader),
                ttfinish = ttfinish ?: throw valvovia.Ge.b.f("ttfinish", "ttfinish", reader)
        )
    }

    override fun e(writer: v, value_: SegmentStatHandler.RequestTimingDto?) {
        // A null DTO is refused before anything is written.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.o()
        writer.L("req_start")
        longAdapter.e(writer, value_.reqStart)
        writer.L("tthave")
        longAdapter.e(writer, value_.tthave)
        writer.L("ttsent")
        longAdapter.e(writer, value_.ttsent)
        writer.L("ttfb")
        longAdapter.e(writer, value_.ttfb)
        writer.L("ttlb")
        longAdapter.e(writer, value_.ttlb)
        writer.L("ttfinish")
        longAdapter.e(writer, value_.ttfinish)
        writer.D()
    }

    /**
     * 57 is the exact result length: 21 characters for GeneratedJsonAdapter(, 35 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("SegmentStatHandler.RequestTimingDto")
        append(')')
    }
}
