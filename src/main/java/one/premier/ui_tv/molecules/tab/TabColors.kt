/*
 * Maps a tab's state, active flag and skeleton flag to colors from PremierTheme.colorScheme, one
 * function per tab part. The functions share no state and can be called in any order, but they
 * read the theme, so they must run during composition. The skeleton flag is checked before the
 * state.
 */
package one.premier.ui_tv.molecules.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object TabColors {

    @Composable
    @ReadOnlyComposable
    fun textPrimaryColor(
        state: TabProperties.State,
        isActive: Boolean,
        isSkeleton: Boolean,
    ): Color {
        // A skeleton tab gets textContrast whatever its state or active flag.
        return if (isSkeleton) {
            PremierTheme.colorScheme.textContrast
        } else {
            when {
                // Default ignores isActive; only Disabled splits on it, so an inactive Disabled
                // tab gets textSecondary. Any other state reaches error and throws
                // IllegalStateException.
                state == TabProperties.State.Default -> PremierTheme.colorScheme.textPrimary
                isActive && state == TabProperties.State.Disabled -> PremierTheme.colorScheme.textContrast
                !isActive && state == TabProperties.State.Disabled -> PremierTheme.colorScheme.textSecondary
                else -> error("You don't need text color in skeleton state")
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    fun textSecondaryColor(
        state: TabProperties.State,
        isActive: Boolean,
        isSkeleton: Boolean,
    ): Color {
        return if (isSkeleton) {
            PremierTheme.colorScheme.textPrimary
        } else {
            when {
                isActive && state == TabProperties.State.Default -> PremierTheme.colorScheme.textPrimary
                !isActive && state == TabProperties.State.Default -> PremierTheme.colorScheme.textSecondary
                // Disabled gives textTertiary whether active or not, the reverse of
                // textPrimaryColor, where Default ignores the flag.
                state == TabProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
                else -> error("You don't need background color in skeleton state")
            }
        }
    }


    @Composable
    @ReadOnlyComposable
    fun backgroundColor(
        state: TabProperties.State,
        isActive: Boolean,
        isSkeleton: Boolean,
    ): Color {
        // The first matching branch wins, so skeleton overrides state; an inactive Default tab is
        // transparent.
        return when {
            isSkeleton -> PremierTheme.colorScheme.controlPrimary
            isActive && state == TabProperties.State.Default -> PremierTheme.colorScheme.stateActive
            !isActive && state == TabProperties.State.Default -> Color.Transparent
            isActive && state == TabProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
            !isActive && state == TabProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
            else -> error("You don't need background color in skeleton state")
        }
    }

    @Composable
    @ReadOnlyComposable
    fun underlineColor(
        state: TabProperties.State,
    ): Color {
        // Only Disabled changes the underline; every other state gets controlPrimary.
        return when (state) {
            TabProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
            else -> PremierTheme.colorScheme.controlPrimary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun shimmerColor(): Color {
        // With no inputs, the shimmer color depends only on the current theme.
        return PremierTheme.colorScheme.bgSecondary
    }
}
