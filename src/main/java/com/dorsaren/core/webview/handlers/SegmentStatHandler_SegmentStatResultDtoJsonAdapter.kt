/*
 * Converts SegmentStatHandler.SegmentStatResultDto to and from a keyed object with eight entries,
 * of which only targetId may be absent. While reading, an int mask tracks whether targetId was
 * supplied. When it was, the DTO is built with an ordinary constructor call. When it was not, a
 * reflective call to the Kotlin synthetic constructor lets the class supply targetId's default
 * value. That constructor is looked up on first need and cached in constructorRef, and writing
 * always emits all eight keys.
 */
package com.dorsaren.core.webview.handlers

import java.lang.reflect.Constructor
import valvovia.Ee.l
import valvovia.Ee.q
import valvovia.Ee.v
import valvovia.Ee.z
import valvovia.wl.L

class SegmentStatHandler_SegmentStatResultDtoJsonAdapter(moshi: z) : l<SegmentStatHandler.SegmentStatResultDto>() {

    @Volatile
    private var constructorRef: Constructor<SegmentStatHandler.SegmentStatResultDto>? = null

    /**
     * targetId sits at index 2 here, which matches its constructor parameter position and the bit
     * that mask clears.
     */
    private val fieldNames = q.a.a(
            "segmentId",
            "sourceId",
            "targetId",
            "waitTimeout",
            "downloadTimeout",
            "size",
            "connected",
            "mode"
    )

    /**
     * segmentId, sourceId and targetId share stringAdapter, and waitTimeout, downloadTimeout and
     * size share longAdapter.
     */
    private val stringAdapter: l<String> = moshi.d(String::class.java, L.b, "segmentId")
    private val longAdapter: l<Long> = moshi.d(Long::class.javaPrimitiveType!!, L.b, "waitTimeout")
    private val booleanAdapter: l<Boolean> = moshi.d(Boolean::class.javaPrimitiveType!!, L.b, "connected")
    private val intAdapter: l<Int> = moshi.d(Int::class.javaPrimitiveType!!, L.b, "mode")

    override fun b(reader: q): SegmentStatHandler.SegmentStatResultDto {
        reader.beginObject()
        // Starts at -1 with every bit set, meaning no defaulted parameter has been supplied yet.
        // Only bit 2, for targetId, is ever cleared.
        var mask = -1
        var segmentId: String? = null
        var sourceId: String? = null
        var targetId: String? = null
        var waitTimeout: Long? = null
        var downloadTimeout: Long? = null
        var size: Long? = null
        var connected: Boolean? = null
        var mode: Int? = null
        while (reader.p()) {
            when (reader.Q(fieldNames)) {
                -1 -> {
                    reader.Y()
                    reader.skipValue()
                }

                0 -> {
                    // A null value for a present key fails through valvovia.Ge.b.l. A repeated key
                    // overwrites the earlier value.
                    segmentId = stringAdapter.b(reader) ?: throw valvovia.Ge.b.l("segmentId", "segmentId", reader)
                }

                1 -> {
                    sourceId = stringAdapter.b(reader) ?: throw valvovia.Ge.b.l("sourceId", "sourceId", reader)
                }

                2 -> {
                    targetId = stringAdapter.b(reader) ?: throw valvovia.Ge.b.l("targetId", "targetId", reader)
                    // targetId has a default value; clear its bit once it has been read
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    waitTimeout = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("waitTimeout", "waitTimeout", reader)
                }

                4 -> {
                    downloadTimeout = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("downloadTimeout", "downloadTimeout", reader)
                }

                5 -> {
                    size = longAdapter.b(reader) ?: throw valvovia.Ge.b.l("size", "size", reader)
                }

                6 -> {
                    connected = booleanAdapter.b(reader) ?: throw valvovia.Ge.b.l("connected", "connected", reader)
                }

                7 -> {
                    mode = intAdapter.b(reader) ?: throw valvovia.Ge.b.l("mode", "mode", reader)
                }
            }
        }
        reader.endObject()
        // Equality holds only when targetId was read; otherwise mask is still -1. In this branch
        // targetId is non-null, because its bit is cleared only after a non-null read, so the cast
        // below succeeds.
        if (mask == 0xfffffffb.toInt()) {
            // Every defaulted parameter was read: call the constructor directly
            return SegmentStatHandler.SegmentStatResultDto(
                    segmentId = segmentId ?: throw valvovia.Ge.b.f("segmentId", "segmentId", reader),
                    sourceId = sourceId ?: throw valvovia.Ge.b.f("sourceId", "sourceId", reader),
                    targetId = targetId as String,
                    waitTimeout = waitTimeout ?: throw valvovia.Ge.b.f("waitTimeout", "waitTimeout", reader),
                    downloadTimeout = downloadTimeout ?: throw valvovia.Ge.b.f("downloadTimeout", "downloadTimeout", reader),
                    size = size ?: throw valvovia.Ge.b.f("size", "size", reader),
                    connected = connected ?: throw valvovia.Ge.b.f("connected", "connected", reader),
                    mode = mode ?: throw valvovia.Ge.b.f("mode", "mode", reader)
            )
        } else {
            // Otherwise go through the synthetic defaults constructor
            val localConstructor: Constructor<SegmentStatHandler.SegmentStatResultDto> = this.constructorRef
                    ?: SegmentStatHandler.SegmentStatResultDto::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            valvovia.Ge.b.c
                    ).also { this.constructorRef = it }
            // The constructor is fetched before these arguments are checked, so it is cached even
            // if the parse then fails on a missing required key. Required values still throw
            // through valvovia.Ge.b.f. targetId is null here, and bit 2 of mask is still set, so
            // Kotlin's defaults constructor substitutes the declared default. Boxed Long, Boolean
            // and Int values are unboxed by reflection. The final null matches the valvovia.Ge.b.c
            // parameter type. If the constructor itself throws, reflection wraps the error in
            // InvocationTargetException.
            return localConstructor.newInstance(
                    segmentId ?: throw valvovia.Ge.b.f("segmentId", "segmentId", reader),
                    sourceId ?: throw valvovia.Ge.b.f("sourceId", "sourceId", reader),
                    targetId,
                    waitTimeout ?: throw valvovia.Ge.b.f("waitTimeout", "waitTimeout", reader),
                    downloadTimeout ?: throw valvovia.Ge.b.f("downloadTimeout", "downloadTimeout", reader),
                    size ?: throw valvovia.Ge.b.f("size", "size", reader),
                    connected ?: throw valvovia.Ge.b.f("connected", "connected", reader),
                    mode ?: throw valvovia.Ge.b.f("mode", "mode", reader),
                    mask,
                    null
            )
        }
    }

    override fun e(writer: v, value_: SegmentStatHandler.SegmentStatResultDto?) {
        // Null input throws before any output is produced.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.o()
        writer.L("segmentId")
        stringAdapter.e(writer, value_.segmentId)
        writer.L("sourceId")
        stringAdapter.e(writer, value_.sourceId)
        writer.L("targetId")
        // targetId is written even when it only holds the default value, so a read followed by a
        // write always yields all eight keys.
        stringAdapter.e(writer, value_.targetId)
        writer.L("waitTimeout")
        longAdapter.e(writer, value_.waitTimeout)
        writer.L("downloadTimeout")
        longAdapter.e(writer, value_.downloadTimeout)
        writer.L("size")
        longAdapter.e(writer, value_.size)
        writer.L("connected")
        booleanAdapter.e(writer, value_.connected)
        writer.L("mode")
        intAdapter.e(writer, value_.mode)
        writer.D()
    }

    /**
     * 61 is 21 characters for GeneratedJsonAdapter(, 39 for
     * SegmentStatHandler.SegmentStatResultDto and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(61) {
        append("GeneratedJsonAdapter(")
        append("SegmentStatHandler.SegmentStatResultDto")
        append(')')
    }
}
