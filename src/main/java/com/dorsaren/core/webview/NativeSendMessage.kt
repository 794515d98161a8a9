/*
 * Builds the JavaScript call androidBridgeSend(method, {"params": …}, id) for a request started on
 * the native side. Unlike the resolve call, the escaped request id comes last here. The class is
 * open to subclasses.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.appendEscaped
import com.dorsaren.core.utils.writeJson

open class NativeSendMessage(
  val method: String,
  val params: JsonRepresented,
  val requestId: String
) : NativeMessage {
  override fun toJS(moshi: Moshi): String = buildString {
    append("androidBridgeSend(")
    appendEscaped(method)
    append(",")
    append(writeJson { writer ->
      writer.beginObject()
      writer.name("params")
      writer.value(params, moshi)
      writer.endObject()
    })
    append(",")
    appendEscaped(requestId)
    append(")")
  }
}
