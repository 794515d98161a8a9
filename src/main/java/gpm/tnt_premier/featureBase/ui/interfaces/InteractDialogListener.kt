/*
 * Callback for a dialog closing, which gets the tag string it was given.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

interface InteractDialogListener {
    fun onCloseDialog(tag: String)
}
