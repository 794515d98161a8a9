/*
 * Executes requests synchronously for any calling thread: the handler runs in a coroutine on the
 * IO dispatcher while runBlocking waits for it. Its outcome becomes a TeleportResponse or a thrown
 * TeleportRequestException. release shuts down the shared scope, then the handler.
 */
package com.dorsaren.core

import androidx.annotation.AnyThread
import com.dorsaren.core.http.HandlerResult
import com.dorsaren.core.http.RequestHandler
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

internal class RequestsDispatcher(private val webViewRequestHandler: RequestHandler) {

    private val scope = CoroutineScope(Dispatchers.IO)

    @AnyThread
    @Throws(InterruptedException::class)
    fun execute(request: TeleportRequest): TeleportResponse = runBlocking {
        val deferred = scope.async {
            // Catching here turns a handler failure into a value, so await returns normally and
            // the error is rethrown on the caller's thread.
            try {
                return@async HandlerResult.Success(webViewRequestHandler.handle(RequestInternal(request)))
            } catch (e: Exception) {
                android.util.Log.e(
                    "TLPRT_ANDRD",
                    Log.getName(Throwable()) + ":" + Thread.currentThread().name + " " + e.detailedMessage()
                )
                return@async HandlerResult.Error(e)
            }
        }
        return@runBlocking when (val value = deferred.await()) {
            is HandlerResult.Success -> value.response.toTeleportResponse()
            is HandlerResult.Error -> throw TeleportRequestException(value.exception)
        }
    }

    @AnyThread
    fun release() {
        // Once cancelled, the scope starts no new handler work, so later execute calls fail on
        // await instead of reaching the released handler.
        scope.cancel()
        webViewRequestHandler.release()
    }
}
