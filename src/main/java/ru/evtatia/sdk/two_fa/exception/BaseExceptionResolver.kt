/*
 * Classifies a thrown exception as a connection, processing or technical Failure, unwrapping
 * reflective wrappers.
 */
package ru.evtatia.sdk.two_fa.exception

import java.io.InterruptedIOException
import java.lang.reflect.UndeclaredThrowableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseExceptionResolver() : ExceptionResolver {
    /**
     * SocketTimeoutException is an InterruptedIOException, so it must stay above that branch to
     * count as a connection failure.
     */
    override fun resolve(e: Throwable): Failure = when (e) {
        is SocketException,
        is SocketTimeoutException,
        is UnknownHostException -> NetworkConnectionFailure(e.message)
        is InterruptedIOException -> ProcessingRequestFailure(e.message)
        is UndeclaredThrowableException -> resolve(e.undeclaredThrowable)
        else -> TechnicalFailure(e.message)
    }
}
