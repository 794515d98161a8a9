package com.dorsaren.core.utils.moshi

import android.util.SparseIntArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.webview.RemoteConfig
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams

/**
 * Reads the config object sent by JS: numeric config keys mapped to int values. Only the keys that
 * RemoteConfig supports are kept; other keys and non-numeric values are skipped.
 */
internal class ConfigMessageParamsAdapter : JsonAdapter<ConfigMessageParams>() {
    override fun fromJson(reader: JsonReader): ConfigMessageParams {
        val configs = SparseIntArray()
        val supported = RemoteConfig.supportConfigs
        reader.beginObject()
        while (reader.hasNext()) {
            val key = reader.nextName().toIntOrNull()
            if (key != null && key in supported && reader.peek() == JsonReader.Token.NUMBER) {
                configs.put(key, reader.nextInt())
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        return ConfigMessageParams(configs)
    }

    override fun toJson(writer: JsonWriter, value: ConfigMessageParams?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        for (i in 0 until value.configs.size()) {
            writer.name(value.configs.keyAt(i).toString()).value(value.configs.valueAt(i).toLong())
        }
        writer.endObject()
    }
}
