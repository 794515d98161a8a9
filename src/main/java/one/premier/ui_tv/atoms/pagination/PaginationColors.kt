/*
 * Supplies the pagination's theme colors: the contrast icon color for the progress fill, a
 * quaternary background for each bar's track, and a secondary background for the skeleton shimmer.
 */
package one.premier.ui_tv.atoms.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable

import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object PaginationColors {
    @Composable
    @ReadOnlyComposable
    fun selectedColor() = PremierTheme.colorScheme.iconContrast

    @Composable
    @ReadOnlyComposable
    fun unselectedColor() = PremierTheme.colorScheme.bgQuaternary

    @Composable
    @ReadOnlyComposable
    fun shimmerBg() = PremierTheme.colorScheme.bgSecondary
}
