/*
 * Callback contract for a toolbar's back action, with no arguments.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

interface ToolbarListener {
    fun onToolbarBackPressed()
}
