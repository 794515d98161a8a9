/*
 * Groups display strings: a sign-in prompt with its login label, and logout title, message,
 * confirm and cancel texts.
 */
package gpm.tnt_premier.handheld.presentationlayer.models.profile

data class DisplayText(
    val auth: Auth,
    val logout: Logout,
) {

    data class Auth(
        val prompt: String,
        val login: String
    )

    data class Logout(
        val title: String,
        val message: String,
        val confirm: String,
        val cancel: String,
    )
}
