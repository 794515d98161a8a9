/*
 * Holds the two size presets for the search panel header, each pairing panel padding with a gap
 * between children, while both share the interface's fixed 656 dp maximum input width.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding

internal interface SearchTokens : PanelHeaderTokens {

    val gap: Dp

    val maxWidthInput: Dp get() = 656.dp

    data object Large : SearchTokens {
        override val padding = PaddingValues(horizontal = Padding.x16, vertical = Padding.x10)
        override val gap = Padding.x8
    }

    data object Small : SearchTokens {
        override val padding = PaddingValues(horizontal = Padding.x8, vertical = Padding.x6)
        override val gap = Padding.x4
    }
}
