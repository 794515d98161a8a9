@file:JvmName("ApiCallResultKt")

package one.premier.core.network.entity

import one.premier.logging.entity.Logger
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True only for Success; a true result also tells the compiler the receiver is a non-null Success.
 */
@OptIn(ExperimentalContracts::class)
public fun <T> ApiCallResult<T>?.isSuccess(): Boolean {
    contract { returns(true) implies (this@isSuccess is ApiCallResult.Success<T>) }
    return this is ApiCallResult.Success
}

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
            // The body is "null" when the response held no API error.
            logger.e(Exception("HTTP $httpCode")) {
                "httpErrorCode: $httpCode\n" + apiError?.httpErrorBody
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

/**
 * Runs action with the data of a Success; returns this result unchanged for chaining.
 */
public inline fun <T> ApiCallResult<T>.onSuccess(action: (value: T) -> Unit): ApiCallResult<T> {
    if (this is ApiCallResult.Success) action(data)
    return this
}

/**
 * Runs action with the error of a Failure; returns this result unchanged for chaining.
 */
public inline fun <T> ApiCallResult<T>.onFail(action: (error: ApiCallError) -> Unit): ApiCallResult<T> {
    if (this is ApiCallResult.Failure) action(error)
    return this
}
