/*
 * Maps a tab type to the gap between neighbouring tabs in a row: Primary gets Padding.x4 and
 * Secondary gets Padding.x8.
 */
package one.premier.ui_tv.molecules.tabs

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.molecules.tab.TabProperties

@Immutable
object TabsTokens {

    @Stable
    fun horizontalPadding(type: TabProperties.Type) = when (type) {
        TabProperties.Type.Primary -> Padding.x4
        TabProperties.Type.Secondary -> Padding.x8
    }
}
