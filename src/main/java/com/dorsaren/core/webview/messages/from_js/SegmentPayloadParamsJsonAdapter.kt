/*
 * Converts SegmentPayloadParams to and from a JSON object with three required fields. segmentId
 * goes through Moshi's SegmentId adapter, and payload and encoding share one String adapter.
 * Reading accepts unknown names and any field order, but rejects a null or absent value for any of
 * the three. Writing always emits segmentId, payload and encoding in that order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

public class SegmentPayloadParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentPayloadParams>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName map to these names in this order, which must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "segmentId",
    "payload",
    "encoding",
  )

  private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "payload")

  /**
   * 42 = 21 prefix characters + 20 for the type name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("SegmentPayloadParams").append(')') }

  public override fun fromJson(reader: JsonReader): SegmentPayloadParams {
    var segmentId: SegmentId? = null
    var payload: String? = null
    var encoding: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
        1 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
        2 -> encoding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encoding", "encoding", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order after the object is consumed, so if payload and encoding
    // are both missing, the error names payload.
    return SegmentPayloadParams(
      segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
      payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
      encoding = encoding ?: throw Util.missingProperty("encoding", "encoding", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: SegmentPayloadParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    segmentIdAdapter.toJson(writer, value.segmentId)
    writer.name("payload")
    stringAdapter.toJson(writer, value.payload)
    writer.name("encoding")
    stringAdapter.toJson(writer, value.encoding)
    writer.endObject()
  }
}
