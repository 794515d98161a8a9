/*
 * Provides a navigation destination body that displays PaginationPreview, with the back stack
 * entry argument left unused.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.preview.v3.widget.pagination.PaginationPreview

internal val NavigationPaginationLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PaginationPreview()
}
