/*
 * Maps a segment's state and selection to theme colors for its label, icon and background. Every
 * function reads PremierTheme, so each must be called during composition.
 */
package one.premier.ui_mobile.molecules.segmentedcontrol.segmented

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

internal object SegmentColors {

    @Composable
    @ReadOnlyComposable
    fun segmentedTextColor(
        isSelected: Boolean,
        state: SegmentProperties.State,
    ): Color {
        return when (state) {
            // Disabled ignores selection; every other state switches between the contrast and
            // regular text colors by isSelected.
            SegmentProperties.State.Disabled -> PremierTheme.colorScheme.bgQuaternary
            else -> if (isSelected) PremierTheme.colorScheme.textContrast else PremierTheme.colorScheme.text
        }
    }

    @Composable
    @ReadOnlyComposable
    fun segmentedTintIconColorFilter(
        isSelected: Boolean,
        state: SegmentProperties.State,
    ): Color {
        return when (state) {
            // Only Default varies the icon color by selection; a state that is neither Disabled
            // nor Default, such as Skeleton, always uses iconTertiary.
            SegmentProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
            SegmentProperties.State.Default -> {
                if (isSelected) {
                    PremierTheme.colorScheme.iconTertiary
                } else {
                    PremierTheme.colorScheme.iconPrimary
                }
            }
            else -> PremierTheme.colorScheme.iconTertiary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun backgroundElementColor(state: SegmentProperties.State): Color {
        return when (state) {
            // Default stays transparent, so whatever is drawn behind the segment shows through.
            // This when covers Default, Disabled and Skeleton with no else branch.
            SegmentProperties.State.Default -> Color.Transparent
            SegmentProperties.State.Disabled -> PremierTheme.colorScheme.bgTertiary
            SegmentProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }
    }
}
