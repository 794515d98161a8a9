/*
 * Answers a request from the script by building the JavaScript call androidBridgeResolve(id,
 * {"params": …}). The id is escaped by appendEscaped, and params are written through Moshi into an
 * object under the key params.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.appendEscaped
import com.dorsaren.core.utils.writeJson

internal class NativeResolveMessage(
  val requestId: String,
  val params: JsonRepresented
) : NativeMessage {
  override fun toJS(moshi: Moshi): String = buildString {
    append("androidBridgeResolve(")
    appendEscaped(requestId)
    append(",")
    append(writeJson { writer ->
      writer.beginObject()
      writer.name("params")
      writer.value(params, moshi)
      writer.endObject()
    })
    append(")")
  }

  override fun toString() = "NativeResolveMessage(requestId:$requestId, params:$params)"
}
