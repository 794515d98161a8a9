/*
 * Builds the JsHandlerError values returned to JS, each a numeric code with a reason. The codes
 * are 1001 for an unknown failure, 1002 for an unknown segment id, 1003 for a missing handler and
 * 1004 for an aborted read.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.SegmentId
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.NativeMessage
import com.dorsaren.core.webview.NativeResolveMessage

internal fun errorMessage(requestId: String, error: JsHandlerError): NativeMessage =
	NativeResolveMessage(requestId, error)

internal fun invalidMessageType(messageType: String): JsHandlerError =
	JsHandlerError(code = 1003, reason = "No handler for messageType:$messageType")

internal fun Exception.toJsRepresentedError(): JsHandlerError = unknownError(this);
/**
 * The reason is the throwable's simple class name, a space, and then its detailed message, for
 * example "IOException " followed by that message.
 */
internal fun unknownError(throwable: Throwable): JsHandlerError =
	JsHandlerError(code = 1001, reason = "${throwable::class.java.simpleName} ${throwable.detailedMessage()}")

internal fun abortReadError(): JsHandlerError =
	JsHandlerError(code = 1004, reason = "Read abort")

internal fun unknownError(message: String): JsHandlerError =
	JsHandlerError(code = 1001, reason = message)

internal fun unknownSegmentIdRequest(segmentId: SegmentId, context: String): JsHandlerError =
	JsHandlerError(code = 1002, reason = "Unknown segmentId=${segmentId}. Context: $context")
