/*
 * Sealed set of credential variants; each carries a login plus either a password or a token, so a
 * when over AuthParams can be exhaustive without an else.
 */
package gpm.tnt_premier.domain.entity

import java.io.Serializable

sealed class AuthParams : Serializable {

    abstract val login: String

    data class Password(
        override val login: String,
        val password: String
    ) : AuthParams()

    data class AccessToken(
        override val login: String,
        val token: String
    ) : AuthParams()

    data class AuthToken(
        override val login: String,
        val token: String
    ) : AuthParams()
}
