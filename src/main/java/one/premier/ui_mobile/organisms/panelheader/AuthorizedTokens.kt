/*
 * Holds the authorized header's size tokens in two fixed sets, Small and Large, each adding logo
 * height and primary-button visibility to the padding required by PanelHeaderTokens.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding

interface AuthorizedTokens : PanelHeaderTokens {
    /**
     * Default getter, so both sets share Padding.x6 unless one overrides it.
     */
    val gap: Dp get() = Padding.x6
    val logoHeight: Dp
    val isPrimaryButtonVisible: Boolean

    data object Small : AuthorizedTokens {
        override val padding: PaddingValues =
            PaddingValues(horizontal = Padding.x8, vertical = Padding.x6)

        override val logoHeight: Dp = 10.dp
        /**
         * False here means AuthorizedPanel never shows the primary button on the small layout.
         */
        override val isPrimaryButtonVisible: Boolean = false
    }

    data object Large : AuthorizedTokens {
        override val padding: PaddingValues =
            PaddingValues(horizontal = Padding.x16, vertical = Padding.x10)

        override val logoHeight: Dp = 16.dp
        override val isPrimaryButtonVisible: Boolean = true
    }
}
