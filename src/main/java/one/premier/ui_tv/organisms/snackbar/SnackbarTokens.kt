/*
 * Holds the fixed sizes and the theme-based styling that Snackbar reads when it lays out its card.
 * The icon depends only on the snackbar type, while the shadow and title style read PremierTheme
 * and so must be called during composition.
 */
package one.premier.ui_tv.organisms.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import one.premier.Icons
import one.premier.icons.notification.Error
import one.premier.icons.notification.Neutral
import one.premier.icons.notification.Success
import one.premier.icons.notification.notification
import one.premier.ui_core.shadow.RoundCornerShadow
import one.premier.ui_core.snackbar.SnackbarProperties
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object SnackbarTokens {
    val MAX_WIDTH: Dp = 556.dp
    val MIN_HEIGHT: Dp = 48.dp

    /**
     * Success and Error get their own icons, and null or any other type falls through to the
     * neutral one.
     */
    @Stable
    fun icon(
        type: SnackbarProperties.Type?,
    ): ImageVector = when (type) {
        SnackbarProperties.Type.Success -> Icons.notification.Success
        SnackbarProperties.Type.Error -> Icons.notification.Error
        else -> Icons.notification.Neutral
    }

    /**
     * Builds a new three-layer shadow on each call, all from the theme's depth2Shadow colour: one
     * wide, soft layer at 28% alpha under two tighter ones at 10%, each turned into an ARGB Int
     * for RoundCornerShadow.
     */
    @Composable
    @ReadOnlyComposable
    @Stable
    fun shadow(): PersistentList<RoundCornerShadow> = persistentListOf(
        RoundCornerShadow(
            dropY = 20.dp,
            radius = 60.dp,
            color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.28f).toArgb(),
        ),
        RoundCornerShadow(
            dropY = 16.dp,
            radius = 24.dp,
            color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.1f).toArgb(),
        ),
        RoundCornerShadow(
            dropY = 4.dp,
            radius = 16.dp,
            color = PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.1f).toArgb(),
        )
    )

    @Composable
    @ReadOnlyComposable
    fun titleTypography(): TextStyle = PremierTheme.typography.control2

    const val TEXT_MAX_LINES = 3
}
