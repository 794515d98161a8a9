/*
 * Holds the shared layout values for a snackbar: paddings, corner radius, icon and minimum sizes,
 * line limits, typography, a layered shadow, the right button size and timing constants. Each
 * token set that implements this sealed interface inherits these defaults and overrides only what
 * differs. verticalSpacer has no default, so every implementation must supply it. Typography and
 * shadow read the current PremierTheme and SnackbarColors, so they can only be called during
 * composition.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import one.premier.ui.core.widgets.RoundCornerShadow
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.button.ButtonProperties

@Immutable
internal sealed interface SnackbarTokens {
    val paddingHorizontal: Dp get() = 16.dp
    val paddingVertical: Dp get() = 12.dp

    val cornerRadius: Dp get() = 12.dp
    val iconsSize: Dp get() = 24.dp
    val rightIconHeight: Dp get() = 24.dp
    val minWidth: Dp get() = 328.dp
    val snackbarBottomPadding: Dp get() = 24.dp

    val titleMaxLines: Int get() = 1
    val textMaxLines: Int get() = 2

    val startVerticalSpacer: Dp get() = 8.dp
    val titlePaddingBottom: Dp get() = 4.dp

    /**
     * The default ignores isBody and always returns body text. Overriding sets can pick another
     * style when isBody is false.
     */
    @Composable
    @ReadOnlyComposable
    fun textTypography(isBody: Boolean): TextStyle = PremierTheme.typography.body

    @Composable
    @ReadOnlyComposable
    fun titleTypography(): TextStyle = PremierTheme.typography.h4

    /**
     * Has no body here, so each token set decides the spacing from which parts the snackbar shows.
     */
    @Composable
    @ReadOnlyComposable
    fun verticalSpacer(hasTitle: Boolean, hasIcon: Boolean, hasButton: Boolean): Dp

    @Composable
    @ReadOnlyComposable
    @Stable
    fun shadow(): PersistentList<RoundCornerShadow> {
        // Three stacked shadows run from a wide one at 0.28 alpha down to a tight one at 0.1
        // alpha. A new list is built on each call from the current shadow color.
        return persistentListOf(
            RoundCornerShadow(
                radius = 60.dp,
                dropY = 20.dp,
                color = SnackbarColors.shadowColor().copy(alpha = 0.28f).toArgb()
            ),
            RoundCornerShadow(
                radius = 24.dp,
                dropY = 16.dp,
                color = SnackbarColors.shadowColor().copy(alpha = 0.1f).toArgb()
            ),
            RoundCornerShadow(
                radius = 16.dp,
                dropY = 4.dp,
                color = SnackbarColors.shadowColor().copy(alpha = 0.1f).toArgb()
            ),
        )
    }

    @Composable
    @ReadOnlyComposable
    fun rightButtonSize(): ButtonProperties.Size = ButtonProperties.Size.Small

    /**
     * Fade times are in milliseconds, as their names say. The scale pair goes from 0.8 when hidden
     * to 1 when shown.
     */
    companion object {
        internal const val SNACKBAR_DURATION_SHORT = 4000L
        internal const val SNACKBAR_DURATION_LONG = 10000L

        internal const val SNACKBAR_FADE_IN_MILLIS = 150
        internal const val SNACKBAR_FADE_OUT_MILLIS = 75

        internal const val SNACKBAR_SCALE_VISIBLE = 1f
        internal const val SNACKBAR_SCALE_INVISIBLE = 0.8f
    }
}
