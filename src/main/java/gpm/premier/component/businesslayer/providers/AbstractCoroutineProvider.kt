package gpm.premier.component.businesslayer.providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the callback-style providers: requests run on the IO dispatcher in the provider's own
 * scope, and the result, or the failure the request threw, is handed to the callback on the main
 * thread.
 */
abstract class AbstractCoroutineProvider {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun <RESULT> invokeCallback(
        callback: (RESULT?, Throwable?) -> Unit,
        result: RESULT?,
        error: Throwable?,
    ) {
        withContext(Dispatchers.Main) {
            callback.invoke(result, error)
        }
    }

    /**
     * On failure the callback gets null in place of the result, whatever RESULT is.
     */
    @Suppress("UNCHECKED_CAST")
    fun <RESULT> execute(
        handleResult: (RESULT, Throwable?) -> Unit,
        block: suspend CoroutineScope.() -> RESULT,
    ): Job = scope.launch {
        val callback = handleResult as (RESULT?, Throwable?) -> Unit
        // A failure of the callback itself while it takes the result is delivered as a failure too.
        try {
            invokeCallback(callback, block(), null)
        } catch (throwable: Throwable) {
            invokeCallback(callback, null, throwable)
        }
    }

    @JvmName("executeRequest")
    fun <RESULT> execute(
        block: suspend CoroutineScope.() -> RESULT,
        handleResult: (RESULT, Throwable?) -> Unit,
    ): Job = execute(handleResult, block)
}
