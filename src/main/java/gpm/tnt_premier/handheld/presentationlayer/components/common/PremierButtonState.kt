/*
 * The three states the button can show: clickable, greyed, or spinner.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

sealed class PremierButtonState {
    object Enabled : PremierButtonState()
    object Disabled : PremierButtonState()
    object Pending : PremierButtonState()
}
