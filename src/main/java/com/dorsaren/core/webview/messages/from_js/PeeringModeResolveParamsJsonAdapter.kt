/*
 * Maps PeeringModeResolveParams to and from a JSON object whose single required key, mode, is
 * converted by Moshi's adapter for PeeringMode.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.PeeringMode

// JsonAdapter for com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams
internal class PeeringModeResolveParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PeeringModeResolveParams>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("mode")

  private val modeAdapter: JsonAdapter<PeeringMode> = moshi.adapter<PeeringMode>(PeeringMode::class.java,
      emptySet(), "mode")

  override fun fromJson(reader: JsonReader): PeeringModeResolveParams {
    var mode: PeeringMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is mode, the only entry in nameOptions; any other key gives -1 and is skipped
      // along with its value.
      when (reader.selectName(nameOptions)) {
        0 -> mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no mode key, such as {}, fails here with missingProperty; an explicit null
    // fails earlier with unexpectedNull.
    return PeeringModeResolveParams(
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PeeringModeResolveParams?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    modeAdapter.toJson(writer, value.mode)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PeeringModeResolveParams").append(')')
    }
}
