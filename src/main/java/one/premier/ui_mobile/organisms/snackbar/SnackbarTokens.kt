/*
 * Holds the fixed layout values, the type-to-icon mapping and the shadow layers that Snackbar
 * reads through with(SnackbarTokens). Every member except shadow is a constant or depends only on
 * its argument. shadow reads the current theme colors, so it must be called during composition.
 */
package one.premier.ui_mobile.organisms.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import one.premier.Icons
import one.premier.icons.notification.error
import one.premier.icons.notification.neutral
import one.premier.icons.notification.success
import one.premier.icons.notification.notification
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.shadow.RoundCornerShadow
import one.premier.ui_core.snackbar.SnackbarProperties
import one.premier.ui_mobile.theme.PremierTheme

object SnackbarTokens {

    // Layout
    const val TEXTS_WEIGHT = 1f
    /**
     * The limit applies to title and subtitle separately, so together they can take up to six
     * lines.
     */
    const val TEXT_MAX_LINES = 3
    val tabletWidth = 344.dp

    /**
     * Outer margin around the card: Padding.x8 on tablets and Padding.x4 on phones.
     */
    @Stable
    fun snackbarPadding(isTablet: Boolean) = if(isTablet) Padding.x8 else Padding.x4

    @Stable
    fun icon(type: SnackbarProperties.Type) = when(type) {
        SnackbarProperties.Type.Success -> Icons.notification.success
        SnackbarProperties.Type.Error -> Icons.notification.error
        SnackbarProperties.Type.Neutral -> Icons.notification.neutral
    }

    /**
     * Stacks three layers of the same depth2Shadow color. The first is wide and far offset (60 dp
     * radius, 20 dp drop) at 0.48 alpha, followed by 24/16 dp and 16/4 dp layers at 0.2 alpha.
     * Colors are converted to ARGB ints, and since the function only reads the theme it can be
     * ReadOnlyComposable.
     */
    @Composable
    @ReadOnlyComposable
    @Stable
    fun shadow() = persistentListOf(
        RoundCornerShadow(
            radius = 60.dp,
            dropY = 20.dp,
            color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = .48f).toArgb()
        ),
        RoundCornerShadow(
            radius = 24.dp,
            dropY = 16.dp,
            color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = .2f).toArgb()
        ),
        RoundCornerShadow(
            radius = 16.dp,
            dropY = 4.dp,
            color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = .2f).toArgb()
        )
    )
}
