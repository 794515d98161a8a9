/*
 * Supplies a navigation destination body that ignores its back stack entry and only renders
 * CellPreview inside the animated scope.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.preview.v3.widget.cell.CellPreview

internal val NavigationCellLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CellPreview()
}
