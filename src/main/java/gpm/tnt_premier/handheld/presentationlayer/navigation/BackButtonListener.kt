/*
 * Declares one back-press hook that returns a Boolean result to its caller.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

interface BackButtonListener {
    fun onBackPressed(): Boolean
}
