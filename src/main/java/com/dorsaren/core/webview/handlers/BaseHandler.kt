/*
 * Runs a JS message through a typed handler. invoke checks that the params match the declared
 * type, casts them and calls doHandle. A type mismatch becomes error 1003 and a thrown exception
 * becomes error 1001, both for the same request. The helpers wrap each payload in a
 * NativeResolveMessage keyed by the request id.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeResolveMessage
import com.dorsaren.core.webview.messages.from_js.MessageParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass
import kotlin.reflect.cast

internal abstract class BaseHandler<T : MessageParams>(private val paramsType: KClass<T>) : Handler {

	override suspend operator fun invoke(message: JsMessage): HandlerResult? {
		return if (paramsType.isInstance(message.params)) {
			try {
				doHandle(message.method, message.requestId, paramsType.cast(message.params))
			} catch (e: CancellationException) {
				// Cancellation is rethrown so the coroutine still stops, instead of being reported
				// to JS as an error.
				throw e
			} catch (e: Exception) {
				errorResult(message.requestId, unknownError(e))
			}
		} else {
			errorResult(message.requestId, invalidMessageType(message.method))
		}
	}

	abstract suspend fun doHandle(method: String, requestId: String, params: T): HandlerResult?

	fun syncResult(requestId: String, result: JsonRepresented): HandlerResult =
		HandlerResult.Sync(requestId, NativeResolveMessage(requestId, result))

	/**
	 * Each value the flow emits becomes its own resolve message for the same request id.
	 */
	fun asyncResult(requestId: String, result: Flow<JsonRepresented>): HandlerResult =
		HandlerResult.Async(requestId, result.map { NativeResolveMessage(requestId, it) })

	fun errorResult(requestId: String, error: JsonRepresented): HandlerResult =
		HandlerResult.Error(requestId, NativeResolveMessage(requestId, error))

	fun voidResult(requestId: String): HandlerResult =
		HandlerResult.Void(requestId)
}
