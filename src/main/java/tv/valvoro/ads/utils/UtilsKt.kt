/*
 * Times a suspending block in wall-clock milliseconds and offers a cold flow counting down from
 * start to end inclusive.
 */
@file:JvmName("UtilsKt")

package tv.valvoro.ads.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun measureAdLoadingTime(payload: suspend () -> Unit): Long {
    val start = System.currentTimeMillis()
    payload()
    return System.currentTimeMillis() - start
}

fun tickerFlow(start: Long, end: Long = 0): Flow<Long> = flow {
    // Emits nothing when start is below end.
    for (i in start downTo end) {
        emit(i)
    }
}
