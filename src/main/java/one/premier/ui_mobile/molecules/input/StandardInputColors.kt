package one.premier.ui_mobile.molecules.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object StandardInputColors {

    /**
     * Input text color; not defined for the skeleton state
     */
    @Composable
    @ReadOnlyComposable
    fun text(
        state: StandardInputProperties.State,
    ): Color = when (state) {
        StandardInputProperties.State.Default -> PremierTheme.colorScheme.text
        StandardInputProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        // error() throws IllegalStateException, so callers must not ask for a text color while the
        // input is in the Skeleton state.
        StandardInputProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }

    /**
     * Placeholder color depends on input state:
     * - Default: Secondary text color
     * - Other states: Tertiary text color
     */
    @Composable
    @ReadOnlyComposable
    fun placeholder(
        state: StandardInputProperties.State,
    ): Color = when (state) {
        // The else branch covers both Disabled and Skeleton.
        StandardInputProperties.State.Default -> PremierTheme.colorScheme.textSecondary
        else -> PremierTheme.colorScheme.textTertiary
    }

    /**
     * Input background color depends on input state
     */
    @Composable
    @ReadOnlyComposable
    fun background(
        state: StandardInputProperties.State,
    ): Color = when (state) {
        StandardInputProperties.State.Default -> PremierTheme.colorScheme.stateActive
        StandardInputProperties.State.Disabled -> PremierTheme.colorScheme.stateHover
        // Skeleton shares the Disabled background.
        StandardInputProperties.State.Skeleton -> PremierTheme.colorScheme.stateHover
    }

    /**
     * Input border depends on focus state and validation:
     * - Error: Error color
     * - Active: Active border color
     * - Hovered / Default: Border color
     */
    @Composable
    @ReadOnlyComposable
    fun border(
        isHovered: Boolean,
        isValid: Boolean,
        isActive: Boolean,
    ): Color = when {
        // Checked first, so an invalid input keeps the error border even while it is active.
        !isValid -> PremierTheme.colorScheme.error
        isActive -> PremierTheme.colorScheme.borderActive
        // Hover gives the same color as the idle border, so hovering shows no visible change.
        isHovered -> PremierTheme.colorScheme.border
        else -> PremierTheme.colorScheme.border
    }

    /**
     * Validation message color - Error color
     */
    @Composable
    @ReadOnlyComposable
    fun validation(): Color = PremierTheme.colorScheme.error

    /**
     * Cursor (caret) color - matches input text color
     */
    @Composable
    @ReadOnlyComposable
    fun cursor(): Color = PremierTheme.colorScheme.text

    /**
     * Cursor background color - Text color with reduced opacity
     */
    @Composable
    @ReadOnlyComposable
    fun cursorBackground(): Color = PremierTheme.colorScheme.text.copy(alpha = 0.3f)

    /**
     * Icon color depends on state:
     * - Error: Error color
     * - Active: Accent color
     * - Default: Secondary icon color
     */
    @Composable
    @ReadOnlyComposable
    fun icon(isActive: Boolean, isError: Boolean): Color = when {
        // Error takes priority over active, the same order as the border.
        isError -> PremierTheme.colorScheme.error
        isActive -> PremierTheme.colorScheme.accent
        else -> PremierTheme.colorScheme.iconSecondary
    }

    /**
     * Label color - Secondary color for input label/title text
     */
    @Composable
    @ReadOnlyComposable
    fun label(): Color = PremierTheme.colorScheme.textSecondary

    /**
     * Skeleton effect color - Secondary background for skeleton loading animation
     */
    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color = PremierTheme.colorScheme.bgSecondary
}
