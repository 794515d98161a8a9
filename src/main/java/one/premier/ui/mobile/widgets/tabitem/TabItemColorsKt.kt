/*
 * Maps each tab type to a shared palette object: Primary and Round reuse one palette, and both
 * Ghost sizes and both SwipeTab sizes share theirs.
 */
@file:JvmName("TabItemColorsKt")

package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Stable
import one.premier.ui.mobile.widgets.tabitem.TabItemProperties.Type.GhostL
import one.premier.ui.mobile.widgets.tabitem.TabItemProperties.Type.GhostS
import one.premier.ui.mobile.widgets.tabitem.TabItemProperties.Type.Primary
import one.premier.ui.mobile.widgets.tabitem.TabItemProperties.Type.Round
import one.premier.ui.mobile.widgets.tabitem.TabItemProperties.Type.Secondary
import one.premier.ui.mobile.widgets.tabitem.TabItemProperties.Type.SwipeTabL
import one.premier.ui.mobile.widgets.tabitem.TabItemProperties.Type.SwipeTabS

@Stable
public fun getTabItemColors(type: TabItemProperties.Type): TabItemColors = when (type) {
    Secondary -> SecondaryTabColors
    Primary, Round -> PrimaryTabColors
    GhostS, GhostL -> GhostTabColors
    SwipeTabS, SwipeTabL -> SwipeTabColors
}
