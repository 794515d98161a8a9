/*
 * Reads and writes SegmentOpenParams as an object with one named field, segmentId, and hands that
 * field's value to segmentIdAdapter in both directions. b walks the object's names, keeps the last
 * segmentId it sees and skips every other name. e writes the single field and rejects a null
 * value.
 */
package com.dorsaren.core.webview.params

import valvovia.Ee.l
import valvovia.Ee.q
import valvovia.Ee.v
import valvovia.Ee.z
import valvovia.Ge.b
import valvovia.Ie.h
import valvovia.wl.L

/** [l] implementation for [SegmentOpenParams]. */
@Suppress("DEPRECATION")
class SegmentOpenParamsJsonAdapter(moshi: z) :
  l<SegmentOpenParams>() {
  private val options: q.a = q.a.a("segmentId")

  private val segmentIdAdapter: l<h?> = moshi.d(h::class.java, L.b, "segmentId")

  override fun b(reader: q): SegmentOpenParams {
    var segmentId: h? = null
    reader.beginObject()
    while (reader.p()) {
      when (reader.Q(options)) {
        // A null from segmentIdAdapter throws at once through b.l, so an explicit null never
        // reaches the constructor.
        0 -> segmentId = segmentIdAdapter.b(reader) ?: throw b.l(
            "segmentId", "segmentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.Y()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object ends without any segmentId name, this throws through b.f instead of building
    // the params.
    return SegmentOpenParams(
        segmentId = segmentId ?: throw b.f("segmentId", "segmentId", reader)
        )
  }


  override fun e(writer: v, value: SegmentOpenParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.o()
    writer.L("segmentId")
    segmentIdAdapter.e(writer, value.segmentId)
    writer.D()
  }

  /**
   * Capacity 39 is the exact length of the result: 21 characters for the prefix with its bracket,
   * 17 for the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SegmentOpenParams").append(')')
  }
}
