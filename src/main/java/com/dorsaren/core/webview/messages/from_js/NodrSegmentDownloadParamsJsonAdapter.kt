/*
 * Reads and writes NodrSegmentDownloadParams as a JSON object with four required keys, none of
 * which may be null. fromJson gathers values into nullable locals while scanning keys in any
 * order, then checks that each is present and builds the object. toJson writes the same four keys
 * back in a fixed order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

// JsonAdapter for com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams
internal class NodrSegmentDownloadParamsJsonAdapter(moshi: Moshi) : JsonAdapter<NodrSegmentDownloadParams>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("segmentId",
      "type",
      "url",
      "timeout")

  /**
   * Converts SegmentId values; fromJson unwraps each to its String value and wraps it again only
   * when it constructs the result.
   */
  private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter<SegmentId>(SegmentId::class.java,
      emptySet(), "segmentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * Uses the primitive Long type, so a JSON null here is rejected, unlike the optional timeout of
   * DownloadRequestDataDto.
   */
  private val timeoutAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "timeout")

  override fun fromJson(reader: JsonReader): NodrSegmentDownloadParams {
    var segmentId: String? = null
    var type: String? = null
    var url: String? = null
    var timeout: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        0 -> segmentId = segmentIdAdapter.fromJson(reader)?.value ?: throw
            Util.unexpectedNull("segmentId", "segmentId", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // url reuses the String adapter looked up for type, so one adapter serves every String
        // field.
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        3 -> timeout = timeoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
            "timeout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order, so an object lacking both segmentId and url
    // fails on segmentId.
    return NodrSegmentDownloadParams(
        segmentId = segmentId?.let(::SegmentId) ?: throw Util.missingProperty("segmentId",
            "segmentId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NodrSegmentDownloadParams?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    segmentIdAdapter.toJson(writer, value.segmentId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("timeout")
    timeoutAdapter.toJson(writer, value.timeout)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length: 21 for the prefix, 25 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NodrSegmentDownloadParams").append(')')
    }
}
