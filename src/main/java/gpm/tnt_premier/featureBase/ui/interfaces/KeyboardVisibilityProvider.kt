/*
 * Declares adding and removing KeyboardVisibilityListener instances, leaving storage and
 * notification to implementers.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

interface KeyboardVisibilityProvider {
    fun addKeyboardVisibilityListener(listener: KeyboardVisibilityListener)
    fun removeKeyboardVisibilityListener(listener: KeyboardVisibilityListener)
}
