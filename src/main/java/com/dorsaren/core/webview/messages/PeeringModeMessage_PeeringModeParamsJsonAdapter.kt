/*
 * Converts the peering-mode params to and from a JSON object that holds a single "mode" key. The
 * adapter Moshi provides for PeeringMode reads and writes that key's value. The target is the
 * class declared under the binary-style name PeeringModeMessage$PeeringModeParams, while toString
 * reports the dotted name. Reading tolerates unknown keys but fails when mode is null or absent.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import valvovia.model.PeeringMode

internal class PeeringModeMessage_PeeringModeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<`PeeringModeMessage$PeeringModeParams`>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mode")

    private val modeAdapter: JsonAdapter<PeeringMode> = moshi.adapter(PeeringMode::class.java, emptySet(), "mode")

    override fun toString(): String = buildString(capacity = 58) {
        append("GeneratedJsonAdapter(").append("PeeringModeMessage.PeeringModeParams").append(')')
    }

    public override fun fromJson(reader: JsonReader): `PeeringModeMessage$PeeringModeParams` {
        var mode: PeeringMode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "mode" and -1 for any other name, which is then skipped.
            val selectedIndex: Int = reader.selectName(options)
            when (selectedIndex) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mode = modeAdapter.fromJson(reader)
                    if (mode == null) { throw Util.unexpectedNull("mode", "mode", reader) }
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so an object such as {"other":1} fails here with mode
        // reported as missing.
        if (mode == null) { throw Util.missingProperty("mode", "mode", reader) }
        return `PeeringModeMessage$PeeringModeParams`(mode = mode)
    }

    public override fun toJson(writer: JsonWriter, value_: `PeeringModeMessage$PeeringModeParams`?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("mode")
        modeAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }
}
