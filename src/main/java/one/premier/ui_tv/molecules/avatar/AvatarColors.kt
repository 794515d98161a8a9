/*
 * Maps each avatar visual role to a color from the current PremierTheme color scheme, so avatar
 * colors follow theme changes. Each function is a read-only composable. It must be called during
 * composition and only reads the theme.
 */
package one.premier.ui_tv.molecules.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_tv.theme.PremierTheme

/**
 * This object holds no state, and each function resolves its color on every call rather than
 * caching it.
 */
@Immutable
internal object AvatarColors {

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(): Color {
        return PremierTheme.colorScheme.stateActive
    }

    @Composable
    @ReadOnlyComposable
    fun borderColor(): Color {
        return PremierTheme.colorScheme.controlPrimary
    }

    @Composable
    @ReadOnlyComposable
    fun checkBackgroundColor(isChecked: Boolean): Color {
        // Checked uses controlPrimary, the same color borderColor returns; unchecked uses
        // controlContrast.
        return if (isChecked) {
            PremierTheme.colorScheme.controlPrimary
        } else {
            PremierTheme.colorScheme.controlContrast
        }
    }

    @Composable
    @ReadOnlyComposable
    fun userAvatarColor(): Color {
        return PremierTheme.colorScheme.iconContrast
    }

    @Composable
    @ReadOnlyComposable
    fun plusAvatarColor(isFocused: Boolean): Color {
        // When focused, this returns iconContrast, the same color userAvatarColor returns;
        // otherwise it returns iconSecondary.
        return if (isFocused) {
            PremierTheme.colorScheme.iconContrast
        } else {
            PremierTheme.colorScheme.iconSecondary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun textColor(): Color {
        // Titles use the scheme's primary text color, and captions below use textSecondary.
        return PremierTheme.colorScheme.text
    }

    @Composable
    @ReadOnlyComposable
    fun captionColor(): Color {
        return PremierTheme.colorScheme.textSecondary
    }

    @Composable
    @ReadOnlyComposable
    fun checkColor(): Color {
        return PremierTheme.colorScheme.iconTertiary
    }

    @Composable
    @ReadOnlyComposable
    fun shimmerColor(): Color {
        return PremierTheme.colorScheme.bgSecondary
    }

}
