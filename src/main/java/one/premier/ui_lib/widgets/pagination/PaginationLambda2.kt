/*
 * Exposes one reusable composable lambda, INSTANCE, which just calls drawPreview.
 */
package one.premier.ui_lib.widgets.pagination

import androidx.compose.runtime.Composable

internal class PaginationLambda2 {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
            drawPreview()
        }
    }
}
