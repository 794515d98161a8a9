/*
 * Stores a composable lambda whose only content is PreviewPagination2.
 */
package one.premier.ui.mobile.widgets.pagination

import androidx.compose.runtime.Composable

internal val PaginationLambda1Content: @Composable () -> Unit = {
    PreviewPagination2()
}
