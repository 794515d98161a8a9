/*
 * Sealed contract for per-size button dimensions: each size object gives fixed measurements,
 * padding that depends on the button type, and a text style read from the theme during
 * composition.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties

@Immutable
internal sealed interface ButtonTokens {
    val height: Dp
    val radius: Dp
    val iconSize: IconPlaceholderProperties.Size
    val gapSize: Dp
    val skeletonWidth: Dp
    val textBottomPadding: Dp

    fun padding(type: ButtonProperties.Type): PaddingValues

    /**
     * Defaults to a single line unless a size object overrides it.
     */
    fun textMaxLines(): Int = 1

    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle
}
