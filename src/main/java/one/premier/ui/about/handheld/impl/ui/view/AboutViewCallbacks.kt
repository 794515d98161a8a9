/*
 * Groups the screen's click handlers, each defaulting to a no-op lambda.
 */
package one.premier.ui.about.handheld.impl.ui.view

data class AboutViewCallbacks(
    val onClickCopy: () -> Unit = {},
    val onBackPressed: () -> Unit = {},
)
