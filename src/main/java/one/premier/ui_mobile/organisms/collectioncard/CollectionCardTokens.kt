/*
 * Supplies the dimensions, caption padding, caption text style and layered shadow for the
 * collection card, chosen by its S or M size. Size and padding are plain lookups. Shadow and text
 * style read PremierTheme, so they can only be called during composition. Each lookup is an
 * exhaustive `when` with no else branch, so adding a new size breaks the build until every lookup
 * handles it.
 */
package one.premier.ui_mobile.organisms.collectioncard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.shadow.RoundCornerShadow
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object CollectionCardTokens {

    /**
     * Builds three stacked shadows from the theme's depth2Shadow color with its alpha overridden
     * and converted to an ARGB Int. The widest layer (60 dp blur, 20 dp drop) is the darkest at
     * 0.28, and the two tighter layers sit at 0.10. A new list is built on every call.
     */
    @Composable
    @ReadOnlyComposable
    @Stable
    fun shadow(): PersistentList<RoundCornerShadow> =
        persistentListOf(
            RoundCornerShadow(
                radius = 60.dp,
                dropY = 20.dp,
                color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.28f).toArgb()
            ),
            RoundCornerShadow(
                radius = 24.dp,
                dropY = 16.dp,
                color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.10f).toArgb()
            ),
            RoundCornerShadow(
                radius = 16.dp,
                dropY = 4.dp,
                color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.10f).toArgb()
            )
        )
    
    @Stable
    fun size(size: CollectionCardProperties.Size): DpSize {
        return when (size) {
            // Both sizes are close to 16:9: 240/135 ≈ 1.78 and 280/158 ≈ 1.77.
            CollectionCardProperties.Size.S -> DpSize(width = 240.dp, height = 135.dp)
            CollectionCardProperties.Size.M -> DpSize(width = 280.dp, height = 158.dp)
        }
    }

    @Stable
    fun textPadding(size: CollectionCardProperties.Size): Dp {
        // S gets Padding.x4 and M gets Padding.x6, matching the smaller and larger headings.
        return when (size) {
            CollectionCardProperties.Size.S -> Padding.x4
            CollectionCardProperties.Size.M -> Padding.x6
        }
    }

    @Composable
    @ReadOnlyComposable
    @Stable
    fun textStyle(size: CollectionCardProperties.Size): TextStyle {
        // The styles come from the theme, so the caption follows whatever typography PremierTheme
        // provides at the call site.
        return when (size) {
            CollectionCardProperties.Size.S -> PremierTheme.typography.heading4
            CollectionCardProperties.Size.M -> PremierTheme.typography.heading3
        }
    }
}
