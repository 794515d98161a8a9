/*
 * Awaits the deferred values in order and returns the first one that fails the condition.
 */
@file:JvmName("SingleKt")

package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Deferred

tailrec suspend fun <U: Any?> Iterator<Deferred<U>>.single(condition: suspend (U) -> Boolean): U? =
    if (hasNext()) {
        val value = next()?.await()

        // If every value passes, the last one is returned. A null value stops the search and falls
        // back to the value before it.
        if (!condition(value ?: return null)) value else single(condition) ?: value
    } else null
