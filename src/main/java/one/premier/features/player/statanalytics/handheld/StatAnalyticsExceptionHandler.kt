/*
 * Coroutine exception handler that only logs uncaught exceptions through the analytics logger;
 * setupStatAnalytics installs it in the analytics scope.
 */
package one.premier.features.player.statanalytics.handheld

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key passed in is the CoroutineExceptionHandler key, so the coroutine context can find this
 * element as its handler.
 */
internal class StatAnalyticsExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        logger.message("CoroutineExceptionHandler raised = $exception")
    }
}
