/*
 * Awaits the Deferreds in order and returns the first non-null value failing condition, or else
 * the last non-null value reached.
 */
package ru.valvoro.tvis

import kotlinx.coroutines.Deferred

suspend fun <U> Iterator<Deferred<U?>>.single(condition: suspend U?.() -> Boolean): U? {
    val element = (if(hasNext()) next().await() else return null) ?: return null
    if(!element.condition()) return element
    return single(condition) ?: element
}
