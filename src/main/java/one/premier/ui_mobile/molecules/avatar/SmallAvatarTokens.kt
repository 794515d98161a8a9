/*
 * Small avatar sizes: 40 dp wide with a 16 placeholder icon, while the spacer, body skeleton and
 * text line limit are all zero.
 */
package one.premier.ui_mobile.molecules.avatar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties

@Immutable
object SmallAvatarTokens: AvatarTokens {
    override val avatarWidth = 40.dp
    override val skeletonBodySize = DpSize(0.dp, 0.dp)
    override val spacer = Padding.x0
    /**
     * A getter rather than a stored value; it returns 0 on every read.
     */
    override val textMaxLines get() = 0
    val AVATAR_NULL_ERROR = generateNullParamError("Avatar", "Default")

    override fun imageHolderSize(): IconPlaceholderProperties.Size {
        return IconPlaceholderProperties.Size.DP16
    }
}
