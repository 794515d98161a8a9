package one.premier.core.auth

import one.premier.core.auth.entity.RefreshTokenResult

/**
 * Token access for callers. refreshToken suspends, so it must be called from a coroutine.
 */
interface AuthTokenFeature {
	/**
	 * Get current access-token
	 */
	fun getPremierAccessToken(): String

	/**
	 * Get current uma-access-token or null
	 */
	fun getUmaAccessToken(): String?

	/**
	 * Refresh current auth
	 */
	suspend fun refreshToken(): RefreshTokenResult
}
