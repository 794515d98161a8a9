/*
 * Callback contract for handling back presses, with one method that takes no arguments.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

interface OnBackPressedListener {
    fun onBackPressed()
}
