package com.dorsaren.core.webview.handlers

import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams
import kotlinx.coroutines.CancellableContinuation
import java.util.Objects
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlin.reflect.cast

internal abstract class BaseResolveHandler<T : MessageParams>(private val paramsType: KClass<T>) : Handler {

	override suspend operator fun invoke(message: JsMessage): HandlerResult? {
		// Only resolve messages carrying the expected params type reach doHandle.
		if (message is JsResolveMessage && paramsType.isInstance(message.params)) {
			try {
				doHandle(message.context, paramsType.cast(message.params))
			} catch (e: Exception) {
				// Handler failures are not reported back to JS; a caller still waiting on the request
				// gets the failure instead of waiting for ever.
				Log.getName(Throwable())
				e.detailedMessage()
				val continuation = message.context.continuation
				if (continuation is CancellableContinuation && continuation.isActive) continuation.resumeWithException(e)
			}
		} else {
			// Unexpected message is acknowledged with a void result
			Log.getName(Throwable())
			Objects.toString(message)
		}
		// Every path, including failures and mismatched messages, ends in Void, so a resolve from
		// JS never gets a reply payload.
		return HandlerResult.Void(message.requestId)
	}

	abstract suspend fun doHandle(
		context: SendMessageContext,
		resolveResult: T
	)
}
