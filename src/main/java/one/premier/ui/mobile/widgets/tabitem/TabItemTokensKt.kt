/*
 * Picks the token object for a tab type. Unlike the color lookup, each type gets its own tokens,
 * so Primary and Round differ, and so do the two sizes of Ghost and SwipeTab.
 */
@file:JvmName("TabItemTokensKt")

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
public fun getTabItemTokens(type: TabItemProperties.Type): TabItemTokens = when (type) {
    Primary -> PrimaryTokens
    Round -> RoundTabItemTokens
    Secondary -> SecondaryTokens
    GhostL -> GhostLargeTokens
    GhostS -> GhostSmallTokens
    SwipeTabL -> SwipeTabLargeTokens
    SwipeTabS -> SwipeTabSmallTokens
}
