/*
 * Wraps an underlying failure; the handler unwraps its cause into OtherNetworkError.
 */
package one.premier.core.network.impl.data.error

internal class InternalNetworkException(cause: Throwable) :
    NetworkException("Internal network error", cause)
