/*
 * Answers a buffer-size request asynchronously. A flow reads the size from the injected getter and
 * emits it as a BufferSizeResult, which Moshi serializes.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.messages.from_js.BufferSizeGetParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class BufferSizeGetHandler(
	internal val bufferSizeGetter: () -> Long,
	private val schedulersProvider: SchedulersProvider,
) : BaseHandler<BufferSizeGetParams>(BufferSizeGetParams::class) {

	override suspend fun doHandle(
		method: String,
		requestId: String,
		params: BufferSizeGetParams
	): HandlerResult? {
		// A failing getter is caught inside the flow and emitted as a 1001 error value, so JS
		// receives it through the async result. flowOn runs the getter in the context from
		// schedulersProvider.main().
		return asyncResult(
			requestId = requestId,
			result = flow<JsonRepresented> { emit(BufferSizeResult(bufferSizeGetter())) }
				.catch { err -> emit(unknownError(err)) }
				.flowOn(schedulersProvider.main())
		)
	}

	@JsonClass(generateAdapter = true)
	data class BufferSizeResult(
		val bufferSize: Long
	) : JsonRepresented {
		override fun toJson(moshi: Moshi): String =
			moshi.adapter(BufferSizeResult::class.java).toJson(this)
	}
}
