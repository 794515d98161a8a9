/*
 * Small coroutine helpers that move flows onto the IO dispatcher, resume a continuation only while
 * it is still active, and produce an endless ticker flow.
 */
package ru.renritec.player.offline.utils

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration

internal fun <T> Flow<T>.flowOnDispatcherIO() = this.flowOn(Dispatchers.IO)

internal fun <T> CancellableContinuation<T>.resumeErrorIfActive(exception: Exception) {
    // The isActive check avoids resuming a continuation that was cancelled or already resumed,
    // where a second resume would throw.
    if (isActive) {
        resumeWithException(exception)
    }
}

internal fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resume(value)
    }
}

/**
 * Emits once after initialDelay, then after every period milliseconds, until the collector
 * cancels. Because emit waits for the collector, a period of 1000 with a collector that takes 200
 * ms gives ticks about every 1200 ms.
 */
internal fun tickerFlow(
    period: Long,
    initialDelay: Duration = Duration.ZERO
): Flow<Unit> = flow {
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}

/**
 * JvmName gives this function a distinct JVM name, since the extension above compiles to the same
 * static signature.
 */
@JvmName("flowOnDispatcherIOOf")
internal fun <T> flowOnDispatcherIO(flow: Flow<T>): Flow<T> = flow.flowOnDispatcherIO()

/**
 * Same ticker with the period given as a Duration.
 */
internal fun tickerFlow(
    period: Duration,
    initialDelay: Duration = Duration.ZERO
): Flow<Unit> = tickerFlow(period.inWholeMilliseconds, initialDelay)
