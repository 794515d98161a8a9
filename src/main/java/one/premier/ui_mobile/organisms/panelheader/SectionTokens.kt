/*
 * Defines the section header's size presets: each one supplies padding and a title text style.
 * Weight, alignment and line limit come from shared defaults (1f, centered, one line) that a
 * preset may override. The title style is read from PremierTheme inside a composable, so it
 * follows the current theme.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.theme.PremierTheme

internal interface SectionTokens : PanelHeaderTokens {

    val textWeight: Float get() = 1f
    val textAlign: TextAlign get() = TextAlign.Center
    val textMaxLines: Int get() = 1

    /**
     * Read-only composable, so it only reads composition locals and can be called from other
     * read-only composables.
     */
    @Composable
    @ReadOnlyComposable
    fun titleTypography(): TextStyle

    data object Large : SectionTokens {
        override val padding = PaddingValues(horizontal = Padding.x16, vertical = Padding.x10)

        @Composable
        @ReadOnlyComposable
        override fun titleTypography() = PremierTheme.typography.heading2
    }

    data object Small : SectionTokens {
        override val padding = PaddingValues(horizontal = Padding.x8, vertical = Padding.x6)

        @Composable
        @ReadOnlyComposable
        override fun titleTypography() = PremierTheme.typography.heading3
    }
}
