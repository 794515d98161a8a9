/*
 * Routes parsed page messages to their handlers and merges the native replies into one shared
 * flow. dispatch puts each message into one of two queues, one for segment messages and one for
 * all others. Each queue is drained in order by its own coroutine, so work in one queue does not
 * hold up the other. Each handler result becomes zero or more native messages emitted to results.
 * An Async result's flow is collected to the end before that queue's next message is handled.
 */
package com.dorsaren.core.webview.messages

import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.NativeMessage
import com.dorsaren.core.webview.handlers.HandlerResult
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.handlers.errorMessage
import com.dorsaren.core.webview.handlers.unknownError
import com.dorsaren.core.webview.messages.from_js.SegmentParams

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class MessagesDispatcher(
    private val handlers: Handlers,
    schedulersProvider: SchedulersProvider,
) {

    /**
     * SupervisorJob keeps a failure in one queue's coroutine from cancelling the other.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + schedulersProvider.default() + CoroutineName(this::class.java.simpleName)
    )

    /**
     * If subscribers fall more than 100 messages behind, emit suspends the queue coroutine. With
     * no subscriber at all, replies are dropped, since nothing is replayed.
     */
    private val resultFlow = MutableSharedFlow<NativeMessage>(extraBufferCapacity = 100)
    val results: Flow<NativeMessage> = resultFlow

    /**
     * Both queues and their collecting coroutines start during construction, so scope must be
     * declared above these lines.
     */
    private val segmentMessages = createFlow()
    private val otherMessages = createFlow()

    // Every message flow is handled in its own coroutine; the native messages it produces go to [results].
    private fun createFlow(): MutableSharedFlow<JsMessage> {
        // With an unbounded buffer, dispatch does not wait for this flow's collector to take the message.
        val messages = MutableSharedFlow<JsMessage>(extraBufferCapacity = Channel.UNLIMITED)
        scope.launch {
            messages
                .map { message -> handleMessage(message) }
                .collect { result -> resultFlow.emitAll(handleResult(result)) }
        }
        return messages
    }

    private suspend fun handleMessage(message: JsMessage): HandlerResult {
        // A method with no handler still yields an Error carrying an error message for its
        // requestId, so the page gets a reply.
        return handlers.getHandler(message.method)?.invoke(message)
            ?: HandlerResult.Error(message.requestId, errorMessage(message.requestId, unknownError("No handler for ${message.method}")))
    }

    private fun handleResult(result: HandlerResult): Flow<NativeMessage> = flow {
        when (result) {
            is HandlerResult.Void -> Unit
            is HandlerResult.Sync -> emit(result.result)
            is HandlerResult.Async -> emitAll(result.result)
            is HandlerResult.Error -> emit(result.error)
        }
    }

    suspend fun dispatch(message: JsMessage) {
        // Only the params type decides the queue, so every message whose params implement
        // SegmentParams shares one ordered queue.
        val flow = if (message.params is SegmentParams) segmentMessages else otherMessages
        flow.emit(message)
    }

    /**
     * After this, dispatch can still emit, but nothing handles the messages any more.
     */
    fun release() {
        scope.cancel()
    }
}
