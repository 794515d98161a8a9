/*
 * Converts Traffic to and from a JSON object with the keys size, count, time and speed. Reading
 * matches each key by its index in one Options table, rejects explicit nulls and skips unknown
 * keys. It throws if any of the four keys is missing once the object closes. Writing always emits
 * all four keys in a fixed order. The three Long fields share one adapter and speed uses a float
 * adapter, both taken from the Moshi instance at construction.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Traffic>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is size, 1 count, 2 time, 3
     * speed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "count", "time",
            "speed")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "size")

    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "speed")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Traffic").append(')')
    }

    override fun fromJson(reader: JsonReader): Traffic {
        // A null local means its key has not been seen yet; a repeated key overwrites the earlier
        // value.
        var size: Long? = null
        var count: Long? = null
        var time: Long? = null
        var speed: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // .size
                    size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                        reader)
                }
                1 -> {
                    // .count
                    count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
                }
                2 -> {
                    // .time
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                        reader)
                }
                3 -> {
                    // .speed
                    speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key, then skipValue drops its whole value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required, so {"size":1,"count":2,"time":3} fails here with a
        // missing-property error for speed.
        return Traffic(
            size = size ?: throw Util.missingProperty("size", "size", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Traffic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("count")
        longAdapter.toJson(writer, value_.count)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("speed")
        floatAdapter.toJson(writer, value_.speed)
        writer.endObject()
    }
}
