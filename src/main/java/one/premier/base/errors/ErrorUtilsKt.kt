/*
 * Holds helpers that inject random failures and that classify throwables as network problems. The
 * classifiers take the connectivity flag from the caller instead of reading it themselves.
 */
package one.premier.base.errors

import kotlin.random.Random
import kotlinx.coroutines.delay
import one.premier.base.errors.models.GetProfileConfigError
import one.premier.base.errors.models.NetworkConnectionError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Функция, с вероятностью [errorRate] генерирует исключение
 */
fun tryToThrowError(errorRate: Float) {
    val rand = Random.nextFloat()
    // Clamping keeps out-of-range rates meaningful: since nextFloat lies in [0, 1), a rate of 1.5
    // always throws and a negative rate never does.
    if (rand < errorRate.coerceIn(minimumValue = 0f, maximumValue = 1f)) {
        throw RuntimeException("ErrorGenerator $rand")
    }
}

/**
 * Функция, которая через [delayMs] миллисекунд с вероятностью [errorRate] выкидывает исключение
 */
suspend fun delayAndTryToThrowError(delayMs: Long, errorRate: Float) {
    delay(delayMs)
    tryToThrowError(errorRate)
}

fun isNetworkConnectivityError(
    error: Throwable?,
    isNetworkConnected: Boolean,
): Boolean {
    return when {
        error == null -> false
        // A generic IOException counts only while offline, but the specific subclasses below count
        // regardless of connectivity.
        error is IOException && !isNetworkConnected -> true
        error is SocketTimeoutException -> true
        error is UnknownHostException -> true
        error is ConnectException -> true
        error is NetworkConnectionError -> true
        else -> false
    }
}

fun isNetworkUnavailableWithProfileConfigError(error: Throwable?, isNetworkConnected: Boolean): Boolean {
    return !isNetworkConnected && error is GetProfileConfigError
}
