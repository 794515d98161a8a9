/*
 * Medium avatar sizes: 56 dp wide, a single text line, a 56×20 dp body skeleton as wide as the
 * avatar, and a 24 placeholder icon.
 */
package one.premier.ui_mobile.molecules.avatar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties

@Immutable
object MediumAvatarTokens: AvatarTokens {
    override val avatarWidth = 56.dp
    override val skeletonBodySize = DpSize(56.dp, 20.dp)
    override val spacer = Padding.x2
    override val textMaxLines = 1
    /**
     * Computed when the object initializes, so generateNullParamError runs on first access to any
     * of these tokens.
     */
    val AVATAR_NULL_ERROR = generateNullParamError("Avatar", "Default")

    override fun imageHolderSize(): IconPlaceholderProperties.Size {
        return IconPlaceholderProperties.Size.DP24
    }
}
