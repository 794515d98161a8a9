/*
 * Sign-in credentials sharing one login, with either a password or an access token.
 */
package gpm.tnt_premier.domain.entity.auth

sealed class SignInParams {
    abstract val login: String

    class Password(override val login: String, val password: String) : SignInParams()
    class AccessToken(override val login: String, val token: String) : SignInParams()
}
