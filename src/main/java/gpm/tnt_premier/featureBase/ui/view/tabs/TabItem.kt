/*
 * Gives one tab its lookup key and its visible label.
 */
package gpm.tnt_premier.featureBase.ui.view.tabs

interface TabItem {
    val id: String
    val text: String
}
