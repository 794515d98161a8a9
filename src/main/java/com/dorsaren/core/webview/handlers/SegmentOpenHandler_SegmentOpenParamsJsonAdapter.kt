/*
 * Reads and writes SegmentOpenParams as a JSON object holding one segmentId string, handing the
 * string itself to an adapter obtained from Moshi. fromJson walks the object's names against a
 * prebuilt options table, skips unknown names, and requires that a segmentId was found. toJson
 * writes that single field and throws on a null value.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentOpenHandler_SegmentOpenParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentOpenHandler.SegmentOpenParams>() {
  /**
   * selectName returns 0 for segmentId, the only entry here, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

  private val segmentIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "segmentId")

  override fun toString(): String = "GeneratedJsonAdapter(SegmentOpenHandler.SegmentOpenParams)"

  override fun fromJson(reader: JsonReader): SegmentOpenHandler.SegmentOpenParams {
    var segmentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated segmentId overwrites the earlier one, so the last value in the object wins.
        0 -> {
          // segmentId was present but null.
          segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "segmentId", "segmentId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = SegmentOpenHandler.SegmentOpenParams(
        segmentId = if (segmentId != null) segmentId else throw Util.missingProperty("segmentId",
            "segmentId", reader))
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SegmentOpenHandler.SegmentOpenParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    segmentIdAdapter.toJson(writer, value_.segmentId)
    writer.endObject()
  }
}
