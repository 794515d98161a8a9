/*
 * Carries an error code together with its title, message and button-label text.
 */
package gpm.tnt_premier.systemdata.playServices

data class GoogleApiErrorDetail(
    val code: Int,
    val errorTitle: String,
    val errorMessage: String,
    val errorButtonMessage: String
)
