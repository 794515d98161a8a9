/*
 * Converts RequestTimingDto to and from a JSON object with six integer fields, each required and
 * non-null. Reading walks the object once and stores each recognised name into a nullable local,
 * skipping any other name. It builds the result only after the whole object is consumed, so a
 * missing field is reported at the end. Writing emits the same six names in a fixed order. One
 * Long adapter, taken from Moshi at construction, serves every field in both directions.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RequestTimingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTimingDto>() {
  /**
   * selectName returns a name's position in this list, so the branch numbers 0 to 5 in fromJson
   * must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "req_start",
    "tthave",
    "ttsent",
    "ttfb",
    "ttlb",
    "ttfinish",
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "req_start")

  /**
   * The capacity is the exact length of the result: 21 prefix characters, 16 for the type name and
   * 1 closing parenthesis make 38.
   */
  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("RequestTimingDto").append(')') }

  public override fun fromJson(reader: JsonReader): RequestTimingDto {
    var req_start: kotlin.Long? = null
    var tthave: kotlin.Long? = null
    var ttsent: kotlin.Long? = null
    var ttfb: kotlin.Long? = null
    var ttlb: kotlin.Long? = null
    var ttfinish: kotlin.Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of leaving the field absent; if a name
        // repeats, the later value overwrites the earlier one.
        0 -> req_start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("req_start", "req_start", reader)
        1 -> tthave = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tthave", "tthave", reader)
        2 -> ttsent = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttsent", "ttsent", reader)
        3 -> ttfb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfb", "ttfb", reader)
        4 -> ttlb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttlb", "ttlb", reader)
        5 -> ttfinish = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfinish", "ttfinish", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RequestTimingDto(
      req_start = req_start ?: throw Util.missingProperty("req_start", "req_start", reader),
      tthave = tthave ?: throw Util.missingProperty("tthave", "tthave", reader),
      ttsent = ttsent ?: throw Util.missingProperty("ttsent", "ttsent", reader),
      ttfb = ttfb ?: throw Util.missingProperty("ttfb", "ttfb", reader),
      ttlb = ttlb ?: throw Util.missingProperty("ttlb", "ttlb", reader),
      ttfinish = ttfinish ?: throw Util.missingProperty("ttfinish", "ttfinish", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: RequestTimingDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("req_start")
    longAdapter.toJson(writer, value.req_start)
    writer.name("tthave")
    longAdapter.toJson(writer, value.tthave)
    writer.name("ttsent")
    longAdapter.toJson(writer, value.ttsent)
    writer.name("ttfb")
    longAdapter.toJson(writer, value.ttfb)
    writer.name("ttlb")
    longAdapter.toJson(writer, value.ttlb)
    writer.name("ttfinish")
    longAdapter.toJson(writer, value.ttfinish)
    writer.endObject()
  }
}
