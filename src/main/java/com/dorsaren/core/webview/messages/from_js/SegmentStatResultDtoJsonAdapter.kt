/*
 * Converts SegmentStatResultDto to and from a JSON object with Moshi. fromJson matches each name
 * against a fixed table by index and hands the value to one of five per-type adapters made once in
 * the constructor. It rejects explicit nulls for every field but skippedPdnSize, skips unknown
 * names, and reports missing required fields only after the object ends. mask0 records whether
 * targetId was read: if it was, the plain constructor runs; if not, a synthetic defaults
 * constructor is called by reflection and cached in constructorRef. toJson writes all fourteen
 * fields in one fixed order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
internal class SegmentStatResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentStatResultDto>() {
    /**
     * selectName returns the position of a name in this list, and the when branches in fromJson
     * depend on it: index 0 is skippedPdnSize and 13 is mode. Reordering or inserting names here
     * means renumbering those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skippedPdnSize", "flags",
            "active", "haves", "swarmSize", "swarmSizeTotal", "segmentId", "sourceId", "targetId",
            "waitTimeout", "downloadTimeout", "size", "connected", "mode")

    /**
     * Uses the boxed Long type, and its result is never null-checked, so skippedPdnSize is the
     * only field that may be absent or null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "skippedPdnSize")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "flags")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "active")

    /**
     * This one adapter serves haves, swarmSize, swarmSizeTotal and mode, so the name passed is
     * just the first field of that type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "haves")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "segmentId")

    /**
     * Holds the reflected defaults constructor once found, so later calls skip
     * getDeclaredConstructor. It is volatile so a value stored by one thread is seen by others;
     * until then each call does its own lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SegmentStatResultDto>? = null

    override fun fromJson(reader: JsonReader): SegmentStatResultDto {
        var skippedPdnSize: Long? = null
        var flags: Long? = null
        var active: Boolean? = null
        var haves: Int? = null
        var swarmSize: Int? = null
        var swarmSizeTotal: Int? = null
        var segmentId: String? = null
        var sourceId: String? = null
        var targetId: String? = null
        var waitTimeout: Long? = null
        var downloadTimeout: Long? = null
        var size: Long? = null
        var connected: Boolean? = null
        var mode: Int? = null
        // Starts as -1, all 32 bits set. Each set bit asks the synthetic constructor to use a
        // parameter's default, and only the targetId branch (parameter 8) clears a bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name just overwrites the earlier value. Required fields are checked only
            // after endObject, so a missing one fails there rather than here.
            when (reader.selectName(options)) {
                0 -> {
                    skippedPdnSize = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    flags = longAdapter.fromJson(reader)
                    if (flags == null) {
                        // An explicit JSON null is refused at once, naming the field and the
                        // reader's path.
                        throw Util.unexpectedNull("flags", "flags", reader)
                    }
                }
                2 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                }
                3 -> {
                    haves = intAdapter.fromJson(reader)
                    if (haves == null) {
                        throw Util.unexpectedNull("haves", "haves", reader)
                    }
                }
                4 -> {
                    swarmSize = intAdapter.fromJson(reader)
                    if (swarmSize == null) {
                        throw Util.unexpectedNull("swarmSize", "swarmSize", reader)
                    }
                }
                5 -> {
                    swarmSizeTotal = intAdapter.fromJson(reader)
                    if (swarmSizeTotal == null) {
                        throw Util.unexpectedNull("swarmSizeTotal", "swarmSizeTotal", reader)
                    }
                }
                6 -> {
                    segmentId = stringAdapter.fromJson(reader)
                    if (segmentId == null) {
                        throw Util.unexpectedNull("segmentId", "segmentId", reader)
                    }
                }
                7 -> {
                    sourceId = stringAdapter.fromJson(reader)
                    if (sourceId == null) {
                        throw Util.unexpectedNull("sourceId", "sourceId", reader)
                    }
                }
                8 -> {
                    targetId = stringAdapter.fromJson(reader)
                    if (targetId == null) {
                        throw Util.unexpectedNull("targetId", "targetId", reader)
                    }
                    // 0xfffffeff clears bit 8 (value 256), so mask0 goes from -1 to -257. Reading
                    // targetId twice clears the same bit again and leaves -257.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    waitTimeout = longAdapter.fromJson(reader)
                    if (waitTimeout == null) {
                        throw Util.unexpectedNull("waitTimeout", "waitTimeout", reader)
                    }
                }
                10 -> {
                    downloadTimeout = longAdapter.fromJson(reader)
                    if (downloadTimeout == null) {
                        throw Util.unexpectedNull("downloadTimeout", "downloadTimeout", reader)
                    }
                }
                11 -> {
                    size = longAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                }
                12 -> {
                    connected = booleanAdapter.fromJson(reader)
                    if (connected == null) {
                        throw Util.unexpectedNull("connected", "connected", reader)
                    }
                }
                13 -> {
                    mode = intAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals -257 only after targetId was read. That case needs no defaults, so the
        // ordinary constructor is used and targetId!! cannot fail, because its branch already
        // threw on null.
        if (mask0 == 0xfffffeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SegmentStatResultDto(
                skippedPdnSize = skippedPdnSize,
                flags = flags ?: throw Util.missingProperty("flags", "flags", reader),
                active = active ?: throw Util.missingProperty("active", "active", reader),
                haves = haves ?: throw Util.missingProperty("haves", "haves", reader),
                swarmSize = swarmSize ?: throw Util.missingProperty("swarmSize", "swarmSize",
                        reader),
                swarmSizeTotal = swarmSizeTotal
                        ?: throw Util.missingProperty("swarmSizeTotal", "swarmSizeTotal", reader),
                segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId",
                        reader),
                sourceId = sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
                targetId = targetId!!,
                waitTimeout = waitTimeout ?: throw Util.missingProperty("waitTimeout",
                        "waitTimeout", reader),
                downloadTimeout = downloadTimeout ?: throw Util.missingProperty("downloadTimeout",
                        "downloadTimeout", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                connected = connected ?: throw Util.missingProperty("connected", "connected",
                        reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<SegmentStatResultDto> =
                this.constructorRef ?: SegmentStatResultDto::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.java, Boolean::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, Long::class.java, Long::class.java, Long::class.java, Boolean::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it}
            // Arguments follow the constructor's parameter order, then mask0 and a null marker.
            // With mask0 still -1, bit 8 is set, so the null targetId passed here is replaced by
            // the class's default. The other set bits cover parameters that take no default.
            return localConstructor.newInstance(
                skippedPdnSize, 
                flags ?: throw Util.missingProperty("flags", "flags", reader), 
                active ?: throw Util.missingProperty("active", "active", reader), 
                haves ?: throw Util.missingProperty("haves", "haves", reader), 
                swarmSize ?: throw Util.missingProperty("swarmSize", "swarmSize", reader), 
                swarmSizeTotal ?: throw Util.missingProperty("swarmSizeTotal", "swarmSizeTotal",
                        reader), 
                segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader), 
                targetId,
                waitTimeout ?: throw Util.missingProperty("waitTimeout", "waitTimeout", reader),
                downloadTimeout ?: throw Util.missingProperty("downloadTimeout",
                        "downloadTimeout", reader), 
                size ?: throw Util.missingProperty("size", "size", reader), 
                connected ?: throw Util.missingProperty("connected", "connected", reader),
                mode ?: throw Util.missingProperty("mode", "mode", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SegmentStatResultDto?) {
        if (value_ == null) {
            // Rejects a null value outright; callers writing optional values must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including defaulted targetId and a null skippedPdnSize, so the
        // output always carries the same fourteen names in this order.
        writer.beginObject()
        writer.name("skippedPdnSize")
        nullableLongAdapter.toJson(writer, value_.skippedPdnSize)
        writer.name("flags")
        longAdapter.toJson(writer, value_.flags)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("haves")
        intAdapter.toJson(writer, value_.haves)
        writer.name("swarmSize")
        intAdapter.toJson(writer, value_.swarmSize)
        writer.name("swarmSizeTotal")
        intAdapter.toJson(writer, value_.swarmSizeTotal)
        writer.name("segmentId")
        stringAdapter.toJson(writer, value_.segmentId)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value_.sourceId)
        writer.name("targetId")
        stringAdapter.toJson(writer, value_.targetId)
        writer.name("waitTimeout")
        longAdapter.toJson(writer, value_.waitTimeout)
        writer.name("downloadTimeout")
        longAdapter.toJson(writer, value_.downloadTimeout)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("connected")
        booleanAdapter.toJson(writer, value_.connected)
        writer.name("mode")
        intAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }

    /**
     * 42 is the exact length of "GeneratedJsonAdapter(SegmentStatResultDto)": 21 + 20 + 1
     * characters.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("SegmentStatResultDto").append(')') }
}
