/*
 * Suspends until the Lottie retry signal is triggered.
 */
package valvovia

import com.airbnb.lottie.compose.LottieRetrySignal

suspend fun LottieRetrySignal.lottieRetryContinuation() {
    awaitRetry()
}
