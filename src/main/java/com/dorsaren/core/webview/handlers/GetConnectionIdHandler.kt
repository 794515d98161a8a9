/*
 * When JS resolves a connection-id request, the id from the params resumes the continuation
 * waiting in the message context.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.ConnectionIdParams
import kotlin.coroutines.resume

internal class GetConnectionIdHandler : BaseResolveHandler<ConnectionIdParams>(
	ConnectionIdParams::class,
) {

	override suspend fun doHandle(
		context: SendMessageContext,
		resolveResult: ConnectionIdParams
	) {
		context.continuation.resume(resolveResult.connectionId)
	}
}
