/*
 * Reads and writes JsHandlerError as a JSON object with the keys status, code and reason. fromJson
 * tracks in a bit mask which fields that have defaults arrived. When all of them did, it calls the
 * normal constructor. Otherwise it calls the Kotlin default-arguments constructor through
 * reflection, passing the mask so that missing fields take their defaults. toJson always writes
 * all three keys in a fixed order.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JsHandlerErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsHandlerError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<JsHandlerError>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("JsHandlerError").append(')')
    }

  public override fun fromJson(reader: JsonReader): JsHandlerError {
    var status: String? = null
    var code: Int? = null
    var reason: String? = null
    // With every bit set, every defaulted parameter counts as missing; bit 0 stands for status.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          // Clearing bit 0 marks status as supplied, so -1 becomes 0xfffffffe.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Status was present, so no default is needed. status!! holds because bit 0 is only cleared
    // after a non-null read.
    if (mask == 0xfffffffe.toInt()) {
      return JsHandlerError(
          status =
            status!!,
          code = code ?: throw Util.missingProperty("code", "code", reader),
          reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    // Example: {"code":3,"reason":"x"} leaves the mask at -1, so this path runs and status becomes
    // "fail". The constructor found here is cached, so later calls skip getDeclaredConstructor.
    val localConstructor : Constructor<JsHandlerError> = constructorRef ?:
        JsHandlerError::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    return localConstructor.newInstance(
        status,
        code ?: throw Util.missingProperty("code", "code", reader),
        reason ?: throw Util.missingProperty("reason", "reason", reader),
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsHandlerError?) {
    // Null values are rejected here; wrap the adapter with nullSafe to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
