/*
 * Converts a JsConfigProvider.ProdConfigs value to and from a JSON object with eight fixed keys,
 * using Moshi. fromJson accepts the keys in any order and matches each one against the options
 * table by index. It hands each value to one of three shared adapters: string, boolean or string
 * array. It builds the object only after the closing brace, so every key must appear and none may
 * be JSON null. toJson writes all eight keys in one fixed order. The three adapters are taken from
 * the Moshi instance once, at construction, and reused by both directions.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JsConfigProvider_ProdConfigsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsConfigProvider.ProdConfigs>() {
  /**
   * The position of each name here is its case number in fromJson's when, so reordering names
   * without reordering the cases would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "webSocketUrl", "isNeedSegmentStats",
      "features", "version", "isNeedSegmentUploadStat", "isNeedPeerOpen", "isNeedPeerClose")

  /**
   * One string adapter serves apiKey, webSocketUrl and version.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiKey")

  /**
   * Shared by the four flags: isNeedSegmentStats, isNeedSegmentUploadStat, isNeedPeerOpen and
   * isNeedPeerClose.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isNeedSegmentStats")

  /**
   * Reads a JSON array of strings into an Array<String> for features.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "features")

  public override fun toString(): String = "GeneratedJsonAdapter(JsConfigProvider.ProdConfigs)"

  public override fun fromJson(reader: JsonReader): JsConfigProvider.ProdConfigs {
    // Every local starts as null, so a null left after the loop means that key never appeared.
    var apiKey: String? = null
    var webSocketUrl: String? = null
    var isNeedSegmentStats: Boolean? = null
    var features: Array<String>? = null
    var version: String? = null
    var isNeedSegmentUploadStat: Boolean? = null
    var isNeedPeerOpen: Boolean? = null
    var isNeedPeerClose: Boolean? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName returns the index of a matching name, or -1 for any name not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, naming the key and the reader's path, instead of
        // leaving the field unset.
        0 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey", "apiKey",
            reader)
        1 -> webSocketUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webSocketUrl", "webSocketUrl", reader)
        2 -> isNeedSegmentStats = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedSegmentStats", "isNeedSegmentStats", reader)
        3 -> features = stringArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
        4 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        5 -> isNeedSegmentUploadStat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedSegmentUploadStat", "isNeedSegmentUploadStat", reader)
        6 -> isNeedPeerOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedPeerOpen", "isNeedPeerOpen", reader)
        7 -> isNeedPeerClose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedPeerClose", "isNeedPeerClose", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are checked in the order written, so {"apiKey":"k"} alone fails on
    // webSocketUrl, the first missing key.
    return JsConfigProvider.ProdConfigs(
        apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
        webSocketUrl = webSocketUrl ?: throw Util.missingProperty("webSocketUrl", "webSocketUrl", reader),
        isNeedSegmentStats = isNeedSegmentStats ?: throw Util.missingProperty("isNeedSegmentStats",
        "isNeedSegmentStats", reader),
        features = features ?: throw Util.missingProperty("features", "features", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        isNeedSegmentUploadStat = isNeedSegmentUploadStat ?: throw Util.missingProperty("isNeedSegmentUploadStat", "isNeedSegmentUploadStat", reader),
        isNeedPeerOpen = isNeedPeerOpen ?: throw Util.missingProperty("isNeedPeerOpen", "isNeedPeerOpen", reader),
        isNeedPeerClose = isNeedPeerClose ?: throw Util.missingProperty("isNeedPeerClose", "isNeedPeerClose", reader)
    )
  }

  /**
   * A null value is rejected, and the message points callers with nullable values to nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: JsConfigProvider.ProdConfigs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, and none is skipped.
    writer.beginObject()
    writer.name("apiKey")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.name("webSocketUrl")
    stringAdapter.toJson(writer, value_.webSocketUrl)
    writer.name("isNeedSegmentStats")
    booleanAdapter.toJson(writer, value_.isNeedSegmentStats)
    writer.name("features")
    stringArrayAdapter.toJson(writer, value_.features)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("isNeedSegmentUploadStat")
    booleanAdapter.toJson(writer, value_.isNeedSegmentUploadStat)
    writer.name("isNeedPeerOpen")
    booleanAdapter.toJson(writer, value_.isNeedPeerOpen)
    writer.name("isNeedPeerClose")
    booleanAdapter.toJson(writer, value_.isNeedPeerClose)
    writer.endObject()
  }
}
