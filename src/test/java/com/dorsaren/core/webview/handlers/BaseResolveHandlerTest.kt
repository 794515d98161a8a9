package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.ConnectionIdParams
import com.dorsaren.core.webview.messages.to_js.GetConnectionIdMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseResolveHandlerTest {

    @Test
    fun aHandlerThatFailsOnTheReplyHandsTheFailureToTheWaitingRequest() {
        val handler = object : BaseResolveHandler<ConnectionIdParams>(ConnectionIdParams::class) {
            override suspend fun doHandle(context: SendMessageContext, resolveResult: ConnectionIdParams) =
                error("no connection")
        }
        val failure = runBlocking {
            runCatching {
                withTimeout(2_000) {
                    suspendCancellableCoroutine<Any?> { continuation ->
                        val context = SendMessageContext(GetConnectionIdMessage("1"), continuation, null)
                        launch { handler(JsResolveMessage(context, ConnectionIdParams("peer"))) }
                    }
                }
            }.exceptionOrNull()
        }
        assertEquals("no connection", failure?.message)
    }
}
