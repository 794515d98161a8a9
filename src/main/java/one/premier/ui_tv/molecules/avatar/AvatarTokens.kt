/*
 * Holds the avatar's sizes, border widths, line limit, null-image error text and typography in one
 * shared object that the avatar composables read.
 */
package one.premier.ui_tv.molecules.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object AvatarTokens : BaseTokens {
    const val MAX_LINES = 2
    val M_SIZE: Dp = 100.dp
    val S_SIZE: Dp = 32.dp

    private val focusedSize: Dp = 92.dp
    val CHECK_SIZE: Dp = 24.dp
    val BORDER_WIDTH: Dp = 2.dp
    val BORDER_S_SIZE: Dp = 40.dp

    /**
     * Returns 92dp when focused and M_SIZE (100dp) otherwise; AvatarSizeAnimation uses this as its
     * target.
     */
    @Stable
    fun avatarSizeM(isFocused: Boolean): Dp =
        if (isFocused) {
            focusedSize
        } else {
            M_SIZE
        }

    /**
     * Built once when the object is first used; AvatarSImpl uses it as the failure message for a
     * null image.
     */
    val IMAGE_NULL_ERROR: String = generateNullParamError("Image", "Default")

    @Composable
    @ReadOnlyComposable
    fun captionTypography(): TextStyle = PremierTheme.typography.caption3

    @Composable
    @ReadOnlyComposable
    fun textTypography(): TextStyle = PremierTheme.typography.body1
}
