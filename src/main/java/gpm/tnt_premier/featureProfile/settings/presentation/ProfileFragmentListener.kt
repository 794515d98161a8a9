/*
 * Callback that lets a screen send a message string up for display.
 */
package gpm.tnt_premier.featureProfile.settings.presentation

interface ProfileFragmentListener {

    fun showMessage(message: String)

}
