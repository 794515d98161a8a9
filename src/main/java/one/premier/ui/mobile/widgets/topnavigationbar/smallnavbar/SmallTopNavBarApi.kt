/*
 * Declares an opt-in marker: code that uses annotated APIs must add @OptIn.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@RequiresOptIn("Only to be used in SmallTopNavBar")
@Retention(AnnotationRetention.BINARY)
internal annotation class SmallTopNavBarApi
