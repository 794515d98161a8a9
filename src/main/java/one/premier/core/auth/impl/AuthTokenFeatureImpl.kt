/*
 * Implements AuthTokenFeature by sending token reads to GetTokenInteractor and refreshes to
 * RefreshTokenInteractor. Only the refresh path logs, writing a debug line under the auth tag
 * before the suspend call.
 */
package one.premier.core.auth.impl

import one.premier.core.auth.AuthTokenFeature
import one.premier.core.auth.entity.RefreshTokenResult
import one.premier.core.auth.impl.domain.GetTokenInteractor
import one.premier.core.auth.impl.domain.RefreshTokenInteractor

internal class AuthTokenFeatureImpl(
	private val refreshTokenInteractor: RefreshTokenInteractor,
	private val getTokenInteractor: GetTokenInteractor,
) : AuthTokenFeature {

	override fun getPremierAccessToken(): String = getTokenInteractor.getPremierAccessToken()

	override fun getUmaAccessToken(): String? = getTokenInteractor.getUmaToken()

	override suspend fun refreshToken(): RefreshTokenResult {
		logd("Starting token refresh")
		return refreshTokenInteractor.refreshToken()
	}
}
