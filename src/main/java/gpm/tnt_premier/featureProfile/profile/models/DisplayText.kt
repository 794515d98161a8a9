/*
 * Groups the sign-in prompt texts and the logout confirmation texts as two nested immutable value
 * types.
 */
package gpm.tnt_premier.featureProfile.profile.models

data class DisplayText(
    val auth: Auth,
    val logout: Logout
) {

    data class Auth(
        val prompt: String,
        val login: String
    )

    data class Logout(
        val title: String,
        val message: String,
        val confirm: String,
        val cancel: String
    )
}
