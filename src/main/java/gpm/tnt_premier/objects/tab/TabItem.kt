/*
 * Open tab model holding display text and an id that defaults to -1.
 */
package gpm.tnt_premier.objects.tab

open class TabItem(val text: String, val tabId: Int = -1)
