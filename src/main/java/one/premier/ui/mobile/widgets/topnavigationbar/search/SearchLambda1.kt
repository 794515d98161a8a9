/*
 * Holds one shared composable lambda that renders PreviewSearch2.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.search

import androidx.compose.runtime.Composable

internal object SearchLambda1 {
    @JvmField
    val `instance`: @Composable () -> Unit = { PreviewSearch2() }
}
