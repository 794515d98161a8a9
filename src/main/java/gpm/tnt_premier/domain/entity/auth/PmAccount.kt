/*
 * Holds an account's access token, subscriber id and an optional JWT access token.
 */
package gpm.tnt_premier.domain.entity.auth

data class PmAccount(
    val accessToken: String,
    val subscriberId: String,
    val jwtAccessToken: String?
) {

}
