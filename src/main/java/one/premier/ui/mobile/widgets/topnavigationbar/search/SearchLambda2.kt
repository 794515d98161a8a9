/*
 * Holds one shared composable lambda that also renders PreviewSearch2.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.search

import androidx.compose.runtime.Composable

internal object SearchLambda2 {
    @JvmField
    val `instance`: @Composable () -> Unit = { PreviewSearch2() }
}
