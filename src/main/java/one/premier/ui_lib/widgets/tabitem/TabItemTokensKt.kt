/*
 * Picks the token object for each tab type, one object per type, unlike the shared color palettes.
 */
@file:JvmName("TabItemTokensKt")

package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Stable

/**
 * The when has no else branch, so a new Type entry stops compilation until it is mapped here.
 */
@Stable
internal fun getTabItemTokens(type: TabItemProperties.Type): TabItemTokens = when (type) {
    TabItemProperties.Type.Primary -> PrimaryTokens
    TabItemProperties.Type.Secondary -> SecondaryTokens
    TabItemProperties.Type.GhostS -> GhostSmallTokens
    TabItemProperties.Type.GhostL -> GhostLargeTokens
    TabItemProperties.Type.SwipeTabS -> SwipeTabSmallTokens
    TabItemProperties.Type.SwipeTabL -> SwipeTabLargeTokens
    TabItemProperties.Type.Round -> RoundTabItemTokens
}
