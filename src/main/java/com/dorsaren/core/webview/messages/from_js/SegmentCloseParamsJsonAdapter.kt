/*
 * Converts SegmentCloseParams to and from a JSON object whose only required field is segmentId,
 * handing the id itself to whichever adapter Moshi supplies for SegmentId. Unknown names are
 * skipped, so a sender can add extra fields without breaking reads.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

public class SegmentCloseParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentCloseParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "segmentId",
  )

  private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

  /**
   * 40 = 21 prefix characters + 18 for the type name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("SegmentCloseParams").append(')') }

  public override fun fromJson(reader: JsonReader): SegmentCloseParams {
    var segmentId: SegmentId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null segmentId throws here; an object that never names segmentId gets through the loop
        // and fails at the missingProperty check below.
        0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SegmentCloseParams(
      segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: SegmentCloseParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    segmentIdAdapter.toJson(writer, value.segmentId)
    writer.endObject()
  }
}
