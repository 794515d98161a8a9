/*
 * Declares the suspend call that trades a refresh token for new auth data, with the outcome
 * wrapped in an ApiCallResult.
 */
package one.premier.core.auth.impl.domain

import gpm.tnt_premier.objects.account.auth.AuthResult
import one.premier.core.network.entity.ApiCallResult

internal interface RefreshTokenRepository {

    suspend fun refreshToken(refreshToken: String): ApiCallResult<AuthResult>
}
