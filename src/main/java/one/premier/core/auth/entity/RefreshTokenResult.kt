/*
 * Outcome of a token refresh: the token is invalid, the refresh succeeded, or the server failed
 * with the given HTTP code.
 */
package one.premier.core.auth.entity

sealed class RefreshTokenResult {
	data object TokenInvalid : RefreshTokenResult()
	data object Success : RefreshTokenResult()
	data class ServerError(val httpCode: Int) : RefreshTokenResult()
}
