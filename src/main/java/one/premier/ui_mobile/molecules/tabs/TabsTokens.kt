/*
 * Maps tab type and size to the horizontal gap that Tabs puts between its tabs, taking each value
 * from the shared Padding scale.
 */
package one.premier.ui_mobile.molecules.tabs

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.molecules.tab.TabProperties

@Immutable
public object TabsTokens {
    @Stable
    public fun horizontalPadding(type: TabProperties.Type, size: TabProperties.Size): Dp {
        // Both when expressions have no else branch and must cover every case, so adding a new
        // Type or Size value will not compile until a gap is picked here.
        return when (type) {
            TabProperties.Type.Primary -> when (size) {
                TabProperties.Size.S -> Padding.x4
                TabProperties.Size.M -> Padding.x6
            }
            TabProperties.Type.Secondary -> when (size) {
                TabProperties.Size.S -> Padding.x8
                TabProperties.Size.M -> Padding.x10
            }
        }
    }
}
