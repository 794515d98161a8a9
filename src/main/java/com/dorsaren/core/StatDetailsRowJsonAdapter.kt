/*
 * Converts StatDetailsRow to and from a JSON object with required "id", "download" and "upload"
 * keys. The id goes through a String adapter, and both traffic values go through one Traffic
 * adapter.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StatDetailsRowJsonAdapter(moshi: Moshi) : JsonAdapter<StatDetailsRow>() {
  /**
   * The name positions give the indices 0, 1 and 2 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "download", "upload")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Download and upload have the same type, so this one adapter handles both fields.
   */
  private val trafficAdapter: JsonAdapter<Traffic> = moshi.adapter<Traffic>(Traffic::class.java,
      emptySet(), "download")

  /**
   * Works like the StatDetails reader: nulls fail at once and absent keys fail after endObject.
   * For example, {"id":"a","download":{...}} throws for missing "upload".
   */
  override fun fromJson(reader: JsonReader): StatDetailsRow {
    var id: String? = null
    var download: Traffic? = null
    var upload: Traffic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> download = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("download",
            "download", reader)
        2 -> upload = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upload",
            "upload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is still unread at this point, so skipping only the value would
          // leave the reader at the wrong token.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatDetailsRow(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        download = download ?: throw Util.missingProperty("download", "download", reader),
        upload = upload ?: throw Util.missingProperty("upload", "upload", reader)
    )
  }

  /**
   * Writes the fields in the order id, download, upload.
   */
  override fun toJson(writer: JsonWriter, value_: StatDetailsRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("download")
    trafficAdapter.toJson(writer, value_.download)
    writer.name("upload")
    trafficAdapter.toJson(writer, value_.upload)
    writer.endObject()
  }

  /**
   * 21 characters for "GeneratedJsonAdapter(", 14 for "StatDetailsRow" and 1 for ")" make the 36
   * reserved.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StatDetailsRow").append(')') }
}
