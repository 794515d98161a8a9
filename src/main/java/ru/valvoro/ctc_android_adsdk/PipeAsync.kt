/*
 * Awaits the deferred values one at a time in collection order and completes with the first that
 * passes condition, by default the first non-null, or null if none does.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

fun <U, T : Collection<Deferred<U>>> pipeAsync(
    collection: T,
    condition: suspend (U?) -> Boolean = { it != null }
): Deferred<U?> {


    return GlobalScope.async {
        collection.forEach {
            val value = it.await()
            if (condition(value)) {
                // The remaining deferreds are left unawaited; this code does not cancel them.
                return@async value
            }
        }

        return@async null
    }

}
