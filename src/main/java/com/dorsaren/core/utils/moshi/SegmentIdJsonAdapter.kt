/*
 * Maps SegmentId to a bare JSON string. Reading wraps the string, and writing emits hexString, or
 * JSON null for a null value.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.SegmentId

internal class SegmentIdJsonAdapter: JsonAdapter<SegmentId>() {
    override fun fromJson(reader: JsonReader): SegmentId {
        return SegmentId(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: SegmentId?) {
        writer.value(value?.hexString)
    }
}
