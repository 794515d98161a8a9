/*
 * Sets out the sizes and text settings a navigation item layout reads. Implementers supply height,
 * width, icon size, padding and typography, and may override the other defaults.
 */
package one.premier.ui_mobile.organisms.tabbar.navitem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties

interface NavItemTokens {
    val height: Dp
    val width: Dp
    val iconSize: IconPlaceholderProperties.Size
    val padding: PaddingValues
    val skeletonRadius: Dp get() = Rounding.XS4
    val textMaxLines: Int get() = 1
    val titleSkeletonHeight: Dp get() = 16.dp

    /**
     * Being ReadOnlyComposable, it must be called from composable code and only reads composition
     * values.
     */
    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle
}
