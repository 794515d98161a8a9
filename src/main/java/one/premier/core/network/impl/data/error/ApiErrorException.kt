/*
 * Carries an HTTP status and optional API error; the handler maps both into HttpError.
 */
package one.premier.core.network.impl.data.error

import one.premier.core.network.entity.ApiError

internal class ApiErrorException(
    val apiError: ApiError? = null,
    val httpCode: Int
) : NetworkException("ApiErrorException(apiError=$apiError, httpCode=$httpCode)")
