/*
 * Holds the fixed design values for the progress indicator: circle and icon dimensions per size,
 * the icon per type, stroke width, default progress, arc angles, and the message used when a
 * required type is missing. Each lookup is an exhaustive when over its enum, so a new enum value
 * needs a new branch here.
 */
package one.premier.ui_mobile.molecules.progressindicator

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.download.DownloadPause
import one.premier.icons.general.download.DownloadProcess
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties

@Immutable
internal object ProgressIndicatorTokens : BaseTokens {
    /**
     * Message for the checkNotNull in ProgressIndicatorImpl, built by the BaseTokens helper.
     */
    val TYPE_NULL_ERROR = generateNullParamError(
        "Type",
        "Default",
        "Disabled",
    )

    val strokeWidth = 2.dp

    const val DEFAULT_PROGRESS = 0f

    /**
     * Compose drawArc measures angles clockwise from 3 o'clock, so 270 starts at 12 o'clock and
     * 360 sweeps a full circle.
     */
    const val START_ANGLE = 270f
    const val MAX_SWEEP = 360f

    const val DIVIDER_COUNT = 8

    @Stable
    fun icon(type: ProgressIndicatorProperties.Type): ImageVector {
        // OnPause and InQueue resolve to the same vector.
        return when (type) {
            ProgressIndicatorProperties.Type.OnPause -> IconsGeneral.DownloadProcess
            ProgressIndicatorProperties.Type.Loading -> IconsGeneral.DownloadPause
            ProgressIndicatorProperties.Type.InQueue -> IconsGeneral.DownloadProcess
        }
    }

    @Stable
    fun iconSize(size: ProgressIndicatorProperties.Size): IconPlaceholderProperties.Size {
        return when (size) {
            ProgressIndicatorProperties.Size.M -> IconPlaceholderProperties.Size.DP24
            ProgressIndicatorProperties.Size.S -> IconPlaceholderProperties.Size.DP16
        }
    }

    /**
     * This one value sizes the Box, the Canvas and the Skeleton, so changing it resizes all three
     * together.
     */
    @Stable
    fun roundSize(size: ProgressIndicatorProperties.Size): Dp {
        return when (size) {
            ProgressIndicatorProperties.Size.M -> 32.dp
            ProgressIndicatorProperties.Size.S -> 24.dp
        }
    }
}
