/*
 * Supplies the theme colours for an enabled button, read from PremierTheme.colorScheme during
 * composition. The background, text and icon methods are when chains that test focus before
 * anything else, so a focused button gets its focus colour whatever its state or selection. The
 * pressed, selected-border and skeleton colours take no arguments and each return one fixed theme
 * colour.
 */
package one.premier.ui_tv.legacy.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

internal object ActiveButtonColors : ButtonColors {

    @Composable
    override fun background(isFocused: Boolean, state: ButtonProperties.State): Color {
        // Focus wins over state, so a focused Skeleton button gets controlPrimary. An unfocused
        // Default button is transparent, and any state not listed throws IllegalStateException.
        return when {
            isFocused -> PremierTheme.colorScheme.controlPrimary
            state == ButtonProperties.State.Active -> PremierTheme.colorScheme.stateActive
            state == ButtonProperties.State.Default -> Color.Transparent
            state == ButtonProperties.State.Selected -> PremierTheme.colorScheme.stateActive
            state == ButtonProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
            else -> error("Wrong branch")
        }
    }

    @Composable
    override fun text(isFocused: Boolean, isSelected: Boolean): Color {
        return when {
            // A focused button gets textContrast. Selected and unselected buttons both get
            // textSecondary.
            isFocused -> PremierTheme.colorScheme.textContrast
            isSelected -> PremierTheme.colorScheme.textSecondary
            else -> PremierTheme.colorScheme.textSecondary
        }
    }

    @Composable
    override fun pressedBackground(): Color {
        return PremierTheme.colorScheme.controlFocus
    }

    @Composable
    override fun selectedBorder(): Color {
        return PremierTheme.colorScheme.controlContrast
    }

    @Composable
    override fun icon(isFocused: Boolean, isSelected: Boolean): Color =
        when {
            isFocused -> PremierTheme.colorScheme.iconTertiary
            isSelected -> PremierTheme.colorScheme.iconContrast
            else -> PremierTheme.colorScheme.iconContrast
        }

    /**
     * Skeleton shimmer uses the same stateActive colour as an Active or Selected background.
     */
    @Composable
    override fun skeletonEffect(): Color {
        return PremierTheme.colorScheme.stateActive
    }

}
