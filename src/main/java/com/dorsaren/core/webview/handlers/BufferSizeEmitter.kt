/*
 * Wraps the value from the handler's buffer-size getter, widened to Long, in a BufferSizeResult
 * and emits it.
 */
package com.dorsaren.core.webview.handlers

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitBufferSize(handler: BufferSizeGetHandler) {
    BufferSizeGetHandler.BufferSizeResult(handler.bufferSizeGetter.invoke().toLong())
        .let { emit(it) }
}
