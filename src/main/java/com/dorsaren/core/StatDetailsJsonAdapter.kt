/*
 * Converts StatDetails to and from a JSON object with two required keys, "totals" and "details".
 * The value under each key is handled by the Moshi adapter for StatTotalResult or for a list of
 * StatDetailsRow.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StatDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StatDetails>() {
  /**
   * The position of each name sets the index that selectName returns in fromJson, so "totals" is 0
   * and "details" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totals", "details")

  private val totalsAdapter: JsonAdapter<StatTotalResult> = moshi.adapter<StatTotalResult>(StatTotalResult::class.java, emptySet(), "totals")

  /**
   * A parameterized type keeps the element type StatDetailsRow, which erasure would otherwise drop
   * from List.
   */
  private val detailsAdapter: JsonAdapter<List<StatDetailsRow>> = moshi.adapter<List<StatDetailsRow>>(Types.newParameterizedType(List::class.java,
      StatDetailsRow::class.java), emptySet(), "details")


  /**
   * Keys may arrive in any order, and a repeated key keeps its last value. A JSON null throws at
   * once. An absent key throws only after endObject, so {"totals":{...}} fails on missing
   * "details".
   */
  override fun fromJson(reader: JsonReader): StatDetails {
    var totals: StatTotalResult? = null
    var details: List<StatDetailsRow>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totals = totalsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totals",
            "totals", reader)
        1 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so both the name and its value must
          // be skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatDetails(
        totals = totals ?: throw Util.missingProperty("totals", "totals", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  /**
   * Writes "totals" before "details".
   */
  override fun toJson(writer: JsonWriter, value_: StatDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totals")
    totalsAdapter.toJson(writer, value_.totals)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * The capacity is exactly the output length: 21 for "GeneratedJsonAdapter(", 11 for
   * "StatDetails" and 1 for ")" make 33.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StatDetails").append(')') }
}
