@file:JvmName("ApiCallResultKt")

package one.premier.core.network.entity

import one.premier.logging.entity.Logger

public fun <T> ApiCallResult<T>.isSuccess(): Boolean = this is ApiCallResult.Success

public fun <T> ApiCallResult<T>.getOrNull(): T? = (this as? ApiCallResult.Success)?.data

/**
 * Throws on any Failure, and the ApiCallError is not attached to the exception.
 */
public fun <T> ApiCallResult<T>.getOrThrow(): T {
    return if (this is ApiCallResult.Success) {
        data
    } else {
        throw IllegalStateException("ApiCallResult is not Success")
    }
}

/**
 * Failure is returned unchanged; being ApiCallResult<Nothing>, it already fits ApiCallResult<R>.
 */
public inline fun <T, R> ApiCallResult<T>.map(transform: (value: T) -> R): ApiCallResult<R> {
    return when (this) {
        is ApiCallResult.Success -> ApiCallResult.Success(transform(data))
        is ApiCallResult.Failure -> this
    }
}

public fun ApiCallError.log(logger: Logger) {
    when (this) {
        // Connectivity errors are not logged.
        is ApiCallError.ConnectivityError -> Unit
        is ApiCallError.OtherNetworkError -> logger.e(exception)
        is ApiCallError.HttpError -> {
            // The body falls back to rawBody when httpErrorCause or its body is null.
            logger.e(Exception("HTTP $httpCode")) {
                "httpErrorCode: $httpCode\n" + (httpErrorCause?.body ?: rawBody)
            }
        }
        is ApiCallError.SessionExpired -> logger.w { "SessionExpired" }
    }
}

/**
 * True only for HTTP failures with codes 500 to 599, such as 503. A 404, any non-HTTP error and
 * Success all give false.
 */
public val <T> ApiCallResult<T>.isGracefulDegradationCandidate: Boolean
    get() {
        if (this is ApiCallResult.Failure) {
            return error is ApiCallError.HttpError && error.httpCode in 500..599
        }
        return false
    }
