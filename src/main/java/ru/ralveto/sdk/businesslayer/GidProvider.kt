/*
 * Runs requests on an IO-dispatched coroutine scope and hands each outcome to a callback on the
 * main thread. The callback gets either the response with a null error, or a null response with
 * the thrown error. Closing cancels the scope and any jobs still running in it.
 */
package ru.ralveto.sdk.businesslayer

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ralveto.sdk.datalayer.SentryManager
import ru.ralveto.sdk.log.GidLogger

class GidProvider : Closeable {

    private val scope = CoroutineScope(Dispatchers.IO)

    private suspend fun <RESULT> invokeCallback(
        callback: (RESULT?, Throwable?) -> Unit,
        result: RESULT?,
        error: Throwable?,
    ) {
        // Switching to Dispatchers.Main lets callbacks update UI directly, and invokeCallback
        // suspends until the callback returns.
        withContext(Dispatchers.Main) {
            callback.invoke(result, error)
        }
    }

    override fun close() {
        scope.cancel()
    }

    fun <RESPONSE> execute(
        request: AbstractRequest<RESPONSE>,
        callback: (RESPONSE?, Throwable?) -> Unit,
    ) {
        scope.launch {
            try {
                val response = request.execute()
                invokeCallback(callback, response, null)
            } catch (e: Throwable) {
                GidLogger.e("Exception while performing GidSdk method", e)
                SentryManager.captureException(e)
                invokeCallback(callback, null, e)
            }
        }
    }
}
