/*
 * String constants for user types and auth types, grouped per kind, with each code held as a digit
 * string.
 */
package gpm.tnt_premier.domain.entity.authenticate

object AuthenticateBasicParams {
    object UserTypes {
        const val LOGIN = "1"
        const val GUEST = "3"
    }

    object AuthTypes {
        const val PASSWORD = "0"
        const val USER_TOKEN = "2"
        const val ACCESS_TOKEN = "5"
    }
}
