/*
 * Reads and writes `SegmentRequestParams` as a flat JSON object with six required keys. `fromJson`
 * matches each key against a fixed options table and decodes it with one of three shared adapters
 * into a nullable local. It builds the params only after the object closes, so a key given twice
 * keeps its last value. `toJson` writes all six keys in a fixed order and never writes null.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SegmentRequestMessage_SegmentRequestParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SegmentRequestMessage.SegmentRequestParams>() {
  /**
   * The position of each name here is the index `selectName` returns, so this order must match the
   * `when` branches in `fromJson`; unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl", "segmentType",
      "timeslot", "quality", "bufferSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Shared by `segmentType` and `quality`, just as `longAdapter` below is shared by `timeslot` and
   * `bufferSize`.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "segmentType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeslot")

  public override fun fromJson(reader: JsonReader): SegmentRequestMessage.SegmentRequestParams {
    var url: String? = null
    var cleanedUrl: String? = null
    var segmentType: Int? = null
    var timeslot: Long? = null
    var quality: Int? = null
    var bufferSize: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value fails at once with `unexpectedNull`, whereas an absent key is
        // only detected after the loop ends.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> cleanedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cleanedUrl",
            "cleanedUrl", reader)
        2 -> segmentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentType",
            "segmentType", reader)
        3 -> timeslot = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeslot",
            "timeslot", reader)
        4 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality",
            reader)
        5 -> bufferSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize",
            "bufferSize", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SegmentRequestMessage.SegmentRequestParams(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader),
        segmentType = segmentType ?: throw Util.missingProperty("segmentType", "segmentType",
            reader),
        timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
        quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
        bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SegmentRequestMessage.SegmentRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed no matter how the input JSON was ordered: "url" first, "bufferSize"
    // last.
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("cleanedUrl")
    stringAdapter.toJson(writer, value_.cleanedUrl)
    writer.name("segmentType")
    intAdapter.toJson(writer, value_.segmentType)
    writer.name("timeslot")
    longAdapter.toJson(writer, value_.timeslot)
    writer.name("quality")
    intAdapter.toJson(writer, value_.quality)
    writer.name("bufferSize")
    longAdapter.toJson(writer, value_.bufferSize)
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SegmentRequestMessage.SegmentRequestParams")
      append(')')
  }
}
