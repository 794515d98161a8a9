package gpm.tnt_premier.objects.account.auth

/**
 * Auth token for specific login
 */
data class AuthToken(
    val login: String,
    val token: String,
    val passMediaAccessToken: String
)
