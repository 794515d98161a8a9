/*
 * Converts `PeeringRequestModeParams` to and from a JSON object with a single required "mode" key.
 * The mode value itself is delegated to whatever `PeeringMode` adapter the given Moshi instance
 * supplies.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.PeeringMode

public class SetPeeringModeMessage_PeeringRequestModeParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetPeeringModeMessage.PeeringRequestModeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mode")

  /**
   * Resolved once per adapter instance, so the mode encoding is fixed by the Moshi instance passed
   * to the constructor.
   */
  private val modeAdapter: JsonAdapter<PeeringMode> = moshi.adapter(PeeringMode::class.java,
      emptySet(), "mode")

  public override fun fromJson(reader: JsonReader): SetPeeringModeMessage.PeeringRequestModeParams {
    var mode: PeeringMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null mode throws immediately, unknown keys are skipped, and a missing mode throws
        // `missingProperty` after `endObject`.
        0 -> mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetPeeringModeMessage.PeeringRequestModeParams(
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SetPeeringModeMessage.PeeringRequestModeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes exactly {"mode": ...}; a null params value has already thrown before anything is
    // written.
    writer.beginObject()
    writer.name("mode")
    modeAdapter.toJson(writer, value_.mode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("SetPeeringModeMessage.PeeringRequestModeParams")
      append(')')
  }
}
