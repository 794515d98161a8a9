/*
 * Maps every tab type to its color palette, where several types share one palette.
 */
@file:JvmName("TabItemColorsKt")

package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Stable

@Stable
internal fun getTabItemColors(type: TabItemProperties.Type): TabItemColors = when (type) {
    // Primary and Round use the same object, so changing it recolors both.
    TabItemProperties.Type.Primary,
    TabItemProperties.Type.Round,
        -> PrimaryTabColors
    TabItemProperties.Type.GhostS,
    TabItemProperties.Type.GhostL,
        -> GhostTabColors
    TabItemProperties.Type.SwipeTabS,
    TabItemProperties.Type.SwipeTabL,
        -> SwipeTabColors
    TabItemProperties.Type.Secondary,
        -> SecondaryTabColors
}
