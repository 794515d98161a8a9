package one.premier.uikit.presentationlayer

/**
 * Callback for profile UI events; the only event is the apply-theme click.
 */
interface IProfileEventListener {

    /**
     * Apply theme button clicked
     */
    fun onApplyThemeClicked()
}
