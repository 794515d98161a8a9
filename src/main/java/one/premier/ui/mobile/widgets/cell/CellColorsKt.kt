/*
 * Chooses a cell background from its CellProperties.State: Filled and Selected share the theme's
 * bgSecondary, while Default, Notification and Disabled stay transparent; it reads PremierTheme,
 * so call it during composition.
 */
@file:JvmName("CellColorsKt")

package one.premier.ui.mobile.widgets.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.mobile.theme.PremierTheme

@Composable
@ReadOnlyComposable
fun getCellBackgroundColors(state: CellProperties.State): Color =
    when (state) {
        CellProperties.State.Default -> Color.Transparent
        CellProperties.State.Filled -> PremierTheme.colorScheme.bgSecondary
        CellProperties.State.Selected -> PremierTheme.colorScheme.bgSecondary
        CellProperties.State.Notification -> Color.Transparent
        CellProperties.State.Disabled -> Color.Transparent
    }
