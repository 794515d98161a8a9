/*
 * Contract for opening a possibly null URL in a custom tab.
 */
package one.premier.base.composekit.presentationlayer

import android.content.Context

interface ICustomTabsRouter {
    fun openCustomTab(
        context: Context,
        url: String?,
        toolbarColor: Int? = null
    )
}
