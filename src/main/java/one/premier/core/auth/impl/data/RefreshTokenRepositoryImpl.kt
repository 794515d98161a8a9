/*
 * Sends a refresh token to the refresh endpoint and returns the converted AuthResult wrapped in an
 * ApiCallResult. Both the network call and the DTO conversion run inside one block on the IO
 * dispatcher. The calling coroutine suspends until that block finishes, and apiCallHandler turns
 * the block's outcome into the returned result type.
 */
package one.premier.core.auth.impl.data

import gpm.tnt_premier.objects.account.auth.AuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.core.auth.impl.data.network.RefreshTokenApi
import one.premier.core.auth.impl.data.network.converter.AuthResultDtoToAuthResultConverter
import one.premier.core.auth.impl.data.network.entity.RefreshTokenRequestDto
import one.premier.core.auth.impl.domain.RefreshTokenRepository
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult

internal class RefreshTokenRepositoryImpl(
    private val api: RefreshTokenApi,
    private val converter: AuthResultDtoToAuthResultConverter,
    private val apiCallHandler: ApiCallHandler,
) : RefreshTokenRepository {

    override suspend fun refreshToken(refreshToken: String): ApiCallResult<AuthResult> = withContext(Dispatchers.IO) {
        apiCallHandler.invoke(block = {
            val dto = api.refreshToken(RefreshTokenRequestDto(refreshToken))
            converter.convert(dto)
        })
    }
}
