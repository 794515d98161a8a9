/*
 * Declares two methods, hideKeyboard and showKeyboard, for implementers to supply.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

interface KeyboardVisibilityListener {
    fun hideKeyboard()
    fun showKeyboard()
}
