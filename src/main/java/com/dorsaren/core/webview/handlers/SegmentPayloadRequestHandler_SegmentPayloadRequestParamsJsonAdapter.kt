/*
 * Maps a SegmentPayloadRequestParams to and from a JSON object with a required segmentId and an
 * optional boolean ws. Because ws can be left out, fromJson records in a bitmask which parameters
 * were supplied. It then picks between the plain constructor and a reflectively looked-up
 * constructor that applies the Kotlin default to any flagged parameter. That reflective
 * constructor is found once and cached in a volatile field for later calls. toJson always writes
 * both keys.
 */
package com.dorsaren.core.webview.handlers

import java.lang.reflect.Constructor
import valvovia.moshi.JsonAdapter
import valvovia.moshi.JsonReader
import valvovia.moshi.JsonWriter
import valvovia.moshi.Moshi
import valvovia.moshiinternal.Util
import valvovia.segment.SegmentId

class SegmentPayloadRequestHandler_SegmentPayloadRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentPayloadRequestHandler.SegmentPayloadRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "ws")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(),
        "segmentId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "ws")

    @Volatile
    private var constructorRef: Constructor<SegmentPayloadRequestHandler.SegmentPayloadRequestParams>? = null

    override fun fromJson(reader: JsonReader): SegmentPayloadRequestHandler.SegmentPayloadRequestParams {
        var segmentId: SegmentId? = null
        // Starts as false only so the reflective constructor gets a placeholder argument; when ws
        // is absent, the mask tells that constructor to ignore this value and use the declared
        // default.
        var ws: Boolean? = false
        // Bit 1 stays set while "ws" is absent and its default value must be used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("segmentId", "segmentId",
                    reader)
                1 -> {
                    ws = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ws", "ws", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with ws present, -1 and 0xfffffffd gives 0xfffffffd, so every argument was
        // supplied and the plain constructor runs. With ws absent, mask0 stays -1 and the else
        // branch runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return SegmentPayloadRequestHandler.SegmentPayloadRequestParams(segmentId ?: throw
                    Util.missingProperty("segmentId", "segmentId",
                reader), ws!!)
        } else {
            // Defaults are applied through the synthetic constructor taking the mask
            val localConstructor: Constructor<SegmentPayloadRequestHandler.SegmentPayloadRequestParams>? =
                this.constructorRef
            val constructor = localConstructor ?: SegmentPayloadRequestHandler.SegmentPayloadRequestParams::class.java.getDeclaredConstructor(SegmentId::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: segmentId, ws, the mask, then null in the
            // marker slot.
            return constructor.newInstance(
                segmentId ?: throw Util.missingProperty("segmentId", "segmentId",
                    reader),
                ws,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SegmentPayloadRequestHandler.SegmentPayloadRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.name("ws")
        booleanAdapter.toJson(writer, value_.ws)
        writer.endObject()
    }

    override fun toString(): String = buildString(78) {
            append("GeneratedJsonAdapter(").append("SegmentPayloadRequestHandler.SegmentPayloadRequestParams").append(')')
        }
}
