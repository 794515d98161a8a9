/*
 * Refreshes the session by sending the stored refresh token through the repository and turning the
 * API result into a RefreshTokenResult. As a side effect it updates or clears the shared
 * credential holder. Empty tokens, HTTP 401 and session expiry clear the credentials and yield
 * TokenInvalid. Server errors of 500 and above, and other network errors, yield ServerError and
 * leave the credentials as they are. Connectivity errors are rethrown to the caller.
 */
package one.premier.core.auth.impl.domain

import gpm.tnt_premier.auth.CredentialHolder
import one.premier.core.auth.entity.RefreshTokenResult
import one.premier.core.auth.impl.logd
import one.premier.core.auth.impl.loge
import one.premier.core.auth.impl.logw
import one.premier.core.network.entity.ApiCallError
import one.premier.core.network.entity.ApiCallResult

internal class RefreshTokenInteractor(
    private val credentialHolder: CredentialHolder,
    private val refreshTokenRepository: RefreshTokenRepository,
) {

    suspend fun refreshToken(): RefreshTokenResult {
        // The token is read once into a local value before the request, so a change to the holder
        // during the call is not seen here.
        val refreshToken = credentialHolder.refreshToken

        return when (val result = refreshTokenRepository.refreshToken(refreshToken = refreshToken)) {
            is ApiCallResult.Success -> {
                val device = result.data.device
                val accessTokenIsEmpty = device?.accessToken.isNullOrEmpty()

                // Credentials are replaced only when both tokens are non-empty. If either is
                // missing, the stored session is wiped and the call returns TokenInvalid.
                if (!accessTokenIsEmpty && !result.data.device?.refreshToken.isNullOrEmpty()) {
                    logd("Token refresh successful, updating credentials")
                    credentialHolder.updateAuthData(result.data)
                } else {
                    logw("Empty tokens received, clearing credentials")
                    credentialHolder.clear()
                    return RefreshTokenResult.TokenInvalid
                }

                RefreshTokenResult.Success
            }

            is ApiCallResult.Failure -> {
                // A connectivity failure is rethrown as its original exception rather than mapped
                // to a result, so callers must catch it themselves.
                when (val error = result.error) {
                    is ApiCallError.ConnectivityError -> throw error.exception
                    is ApiCallError.HttpError -> {
                        loge("httpError httpCode = ${error.httpCode}")

                        // Only 401 clears the credentials. Other codes below 500, such as 403,
                        // fall through to TokenInvalid and keep the stored session, while 500 or
                        // above returns ServerError.
                        if (error.httpCode == 401) {
                            logw("Token is unauthorized. Clearing credentials")
                            credentialHolder.clear()
                        } else if (error.httpCode >= 500) {
                            loge("serverError httpCode = ${error.httpCode}")
                            return RefreshTokenResult.ServerError(error.httpCode)
                        }

                        RefreshTokenResult.TokenInvalid
                    }
                    is ApiCallError.SessionExpired -> {
                        logw("Session expired. Clearing credentials")
                        credentialHolder.clear()
                        RefreshTokenResult.TokenInvalid
                    }
                    is ApiCallError.OtherNetworkError -> {
                        // The same 502 is reported for every other network error, so callers
                        // cannot tell it apart from a real 502 response.
                        RefreshTokenResult.ServerError(httpCode = 502)
                    }
                }
            }
        }
    }
}
