/*
 * Signals an expired session; the handler maps it to the SessionExpired failure.
 */
package one.premier.core.network.impl.data.error

internal class SessionExpiredException : NetworkException("Session expired")
