/*
 * Holds per-size dimensions, icon sizes, typography and animation settings for segments, with M as
 * the larger variant and S as the smaller. The dimension functions depend only on their argument.
 * textSize reads the theme, so it must be called during composition.
 */
package one.premier.ui_mobile.molecules.segmentedcontrol.segmented

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object SegmentTokens {

    @Stable
    fun segmentedHeight(
        size: SegmentProperties.Size,
    ): Dp = when (size) {
        // M is 8.dp taller than S, and the height is fixed, so the content has to fit inside it.
        SegmentProperties.Size.M -> 36.dp
        SegmentProperties.Size.S -> 28.dp
    }

    @Stable
    fun iconSize(
        size: SegmentProperties.Size,
    ): IconPlaceholderProperties.Size = when (size) {
        // Icon size follows segment height: a 24 dp icon in a 36 dp segment and a 16 dp icon in a
        // 28 dp segment.
        SegmentProperties.Size.M -> IconPlaceholderProperties.Size.DP24
        SegmentProperties.Size.S -> IconPlaceholderProperties.Size.DP16
    }

    @Composable
    @ReadOnlyComposable
    fun textSize(
        size: SegmentProperties.Size,
    ): TextStyle {
        return when (size) {
            // The style is read from the theme on each call, so it follows theme changes.
            SegmentProperties.Size.M -> PremierTheme.typography.body2
            SegmentProperties.Size.S -> PremierTheme.typography.body3
        }
    }

    @Stable
    fun segmentedSpaceBetween(
        size: SegmentProperties.Size,
    ): Dp = when (size) {
        SegmentProperties.Size.M -> Padding.x4
        SegmentProperties.Size.S -> Padding.x2
    }

    @Stable
    fun segmentedPadding(
        size: SegmentProperties.Size,
    ): Dp = when (size) {
        // This is the horizontal inset on each side of the content, applied inside the rounded,
        // clickable area.
        SegmentProperties.Size.M -> Padding.x5
        SegmentProperties.Size.S -> Padding.x4
    }

    @Stable
    fun segmentedRadius(
        size: SegmentProperties.Size,
    ): Dp = when (size) {
        SegmentProperties.Size.M -> Rounding.XS2
        SegmentProperties.Size.S -> Rounding.XS3
    }

    val MARGIN: Dp = 2.dp

    /**
     * A 300 ms tween using TweenSpec's default easing, typed for Float values.
     */
    val animationSpec: TweenSpec<Float> = TweenSpec(
        durationMillis = 300,
    )

    /**
     * Keeps labels on one line, which matches the fixed segment height.
     */
    internal const val MAX_LINES = 1
}
