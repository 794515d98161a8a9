/*
 * Converts SegmentPayloadRequestParams to and from a JSON object with keys "segmentId" and "ws",
 * and each value is handled by an adapter taken from Moshi at construction. While reading, a bit
 * mask records whether "ws" appeared. If it did, the ordinary constructor is called. Otherwise a
 * constructor that takes the mask is found by reflection and cached, and Kotlin fills ws from its
 * default.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId
import java.lang.reflect.Constructor

class SegmentPayloadRequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentPayloadRequestParams>() {
    /**
     * The indices match the when branches in fromJson: 0 is segmentId, 1 is ws, and any other name
     * gives -1.
     */
    private val options: Options = Options.of("segmentId", "ws")

    private val segmentIdAdapter: JsonAdapter<SegmentId> =
        moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

    private val wsAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "ws")

    /**
     * Volatile, so a lookup made on one thread is seen by others; a race only repeats the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SegmentPayloadRequestParams>? = null

    override fun fromJson(reader: JsonReader): SegmentPayloadRequestParams {
        var segmentId: SegmentId? = null
        var ws: Boolean = false
        // Bit 1 is cleared once "ws" has been read; a set bit means "use the default value".
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Keys may arrive in any order and a repeated key overwrites the earlier value; a JSON
            // null for either key throws.
            when (reader.selectName(options)) {
                0 -> segmentId =
                    segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "segmentId",
                        "segmentId",
                        reader,
                    )
                1 -> {
                    ws =
                        wsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ws",
                            "ws",
                            reader,
                        )
                    // Example: -1 (0xffffffff) masked with 0xfffffffd clears only the bit worth 2,
                    // leaving 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // This is true only when ws was read; segmentId is still checked because it may be absent.
        if (mask0 == 0xfffffffd.toInt()) {
            return SegmentPayloadRequestParams(
                segmentId =
                    segmentId ?: throw Util.missingProperty(
                        "segmentId",
                        "segmentId",
                        reader,
                    ),
                ws = ws,
            )
        }

        // The Int mask and the marker parameter make up Kotlin's default-argument constructor,
        // which replaces each parameter whose mask bit is set with its default.
        val localConstructor: Constructor<SegmentPayloadRequestParams> =
            this.constructorRef ?: SegmentPayloadRequestParams::class.java.getDeclaredConstructor(
                SegmentId::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Here mask0 is still -1, so the false held in ws is ignored.
        return localConstructor.newInstance(
            segmentId ?: throw Util.missingProperty(
                "segmentId",
                "segmentId",
                reader,
            ),
            ws,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SegmentPayloadRequestParams?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)

        writer.name("ws")
        wsAdapter.toJson(writer, value_.ws)

        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length built: 21 + 27 + 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")

        append("SegmentPayloadRequestParams")

        append(')')
    }
}
