/*
 * Carries only an HTTP status; the handler maps it to a plain HttpError.
 */
package one.premier.core.network.impl.data.error

internal class AuthErrorException(
    val httpCode: Int
) : NetworkException("Http code: $httpCode")
