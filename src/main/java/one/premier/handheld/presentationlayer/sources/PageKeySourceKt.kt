/*
 * Completes a suspended continuation from a callback-style result and error pair, preferring a
 * non-null result over the error.
 */
@file:JvmName("PageKeySourceKt")

package one.premier.handheld.presentationlayer.sources

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Suppress("DeferredResultUnused")
fun <ITEM: Any> Continuation<ITEM>.handle(
    result: ITEM?,
    error: Throwable?
) {

    when {
        result != null -> {

            this.resume(result)
        }
        error != null -> {

            this.resumeWithException(error)
        }
        else -> {

            // When both are null the continuation is still resumed, with an IllegalStateException,
            // so the suspended caller never waits forever.
            this.resumeWithException(IllegalStateException("No Data"))
        }
    }
}
