/*
 * Picks theme colors for an input field from its state, focus, validity and hover flags, reading
 * PremierTheme.colorScheme on each call. Every method is a read-only composable, so it must be
 * called from composition and keeps no state of its own.
 */
package one.premier.ui.mobile.widgets.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object InputColors {

    @Composable
    @ReadOnlyComposable
    fun background(state: InputProperties.State, focused: Boolean): Color {
        // Focus is checked first, so a focused Disabled field still gets stateFocus. An unfocused
        // Disabled field falls to else and gets stateDisabled at half alpha, while Skeleton gets
        // it at full alpha.
        return when {
            focused -> PremierTheme.colorScheme.stateFocus
            state == InputProperties.State.Active -> PremierTheme.colorScheme.stateActive
            state == InputProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
            else -> PremierTheme.colorScheme.stateDisabled.copy(alpha = 0.5f)
        }
    }

    @Composable
    @ReadOnlyComposable
    fun border(
        hovered: Boolean,
        valid: Boolean,
        focused: Boolean
    ): Color {
        // Invalidity outranks focus, so a focused field with valid false shows the error color,
        // not borderFocus.
        return when {
            !valid -> PremierTheme.colorScheme.error
            focused -> PremierTheme.colorScheme.borderFocus
            hovered -> PremierTheme.colorScheme.border
            else -> PremierTheme.colorScheme.border
        }
    }

    @Composable
    @ReadOnlyComposable
    fun cursor(): Color = PremierTheme.colorScheme.controlPrimary

    @Composable
    @ReadOnlyComposable
    fun cursorBackground(): Color = PremierTheme.colorScheme.controlPrimary.copy(alpha = 0.3f)

    @Composable
    @ReadOnlyComposable
    fun icon(disabled: Boolean, focused: Boolean): Color {
        // Focus outranks disabled, so a field that is both disabled and focused yields
        // iconContrast.
        return when {
            focused -> PremierTheme.colorScheme.iconContrast
            disabled -> PremierTheme.colorScheme.iconSecondary.copy(alpha = 0.5f)
            else -> PremierTheme.colorScheme.iconSecondary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun label(): Color = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    fun placeholder() = PremierTheme.colorScheme.textTertiary

    @Composable
    @ReadOnlyComposable
    fun skeletonEffect() = PremierTheme.colorScheme.stateActive

    @Composable
    @ReadOnlyComposable
    fun text(state: InputProperties.State): Color {
        return when (state) {
            InputProperties.State.Active -> PremierTheme.colorScheme.text
            InputProperties.State.Disabled -> PremierTheme.colorScheme.textSecondary.copy(alpha = 0.5f)
            // Calling text with Skeleton throws IllegalStateException, so skeleton inputs must not
            // request a text color.
            InputProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    fun validation(): Color = PremierTheme.colorScheme.error
}
