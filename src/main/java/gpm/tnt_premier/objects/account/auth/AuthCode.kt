/*
 * Wraps a single non-null code string as an immutable value.
 */
package gpm.tnt_premier.objects.account.auth

data class AuthCode(
    val code: String
)
