/*
 * Contract for a tab: a display title plus an identifier string.
 */
package gpm.tnt_premier.objects.tab

interface ITabItem {
    val tabTitle: String
    val id: String
}
