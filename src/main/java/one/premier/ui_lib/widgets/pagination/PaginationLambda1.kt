/*
 * Holds one composable lambda, shared as INSTANCE, that calls drawPreview.
 */
package one.premier.ui_lib.widgets.pagination

import androidx.compose.runtime.Composable

internal class PaginationLambda1 {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
            drawPreview()
        }
    }
}
