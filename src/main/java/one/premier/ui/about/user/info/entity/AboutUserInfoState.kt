/*
 * User details for display, defaulting to empty strings and no profile line.
 */
package one.premier.ui.about.user.info.entity

data class AboutUserInfoState(
    val userName: String = "",
    val passMediaId: String = "",
    val profileInfo: String? = null,
)
