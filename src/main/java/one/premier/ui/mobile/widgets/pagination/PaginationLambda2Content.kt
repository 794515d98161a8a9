/*
 * Composable lambda value that, when invoked, just renders PreviewPagination2.
 */
package one.premier.ui.mobile.widgets.pagination

import androidx.compose.runtime.Composable

internal val PaginationLambda2Content: @Composable () -> Unit = {
    PreviewPagination2()
}
