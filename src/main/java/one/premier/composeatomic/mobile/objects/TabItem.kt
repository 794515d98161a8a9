/*
 * Open base class for a tab, holding its text and an id that defaults to -1.
 */
package one.premier.composeatomic.mobile.objects

open class TabItem(
    val text: String,
    val tabId: Int = -1
)
