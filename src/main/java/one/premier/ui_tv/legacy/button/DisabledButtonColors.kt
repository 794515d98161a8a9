/*
 * Supplies the colours for a disabled button, with the same method shapes as the enabled set but
 * disabled theme colours. Skeleton has no disabled form: both the Skeleton background and
 * skeletonEffect throw IllegalStateException, so callers must not ask for skeleton colours while
 * the button is disabled. Focus is still tested first in every branching method.
 */
package one.premier.ui_tv.legacy.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

internal object DisabledButtonColors : ButtonColors {

    @Composable
    override fun background(isFocused: Boolean, state: ButtonProperties.State): Color {
        // A focused disabled button gets controlDisabled whatever its state, because focus is
        // tested before the Skeleton check.
        return when {
            isFocused -> PremierTheme.colorScheme.controlDisabled
            state == ButtonProperties.State.Active -> PremierTheme.colorScheme.stateDisabled
            state == ButtonProperties.State.Default -> Color.Transparent
            state == ButtonProperties.State.Selected -> PremierTheme.colorScheme.stateDisabled
            state == ButtonProperties.State.Skeleton -> error("You don't need skeleton color for disabled button")
            else -> error("Wrong branch")
        }
    }

    @Composable
    override fun text(isFocused: Boolean, isSelected: Boolean): Color {
        return when {
            isFocused -> PremierTheme.colorScheme.textContrast
            isSelected -> PremierTheme.colorScheme.textSecondary
            else -> PremierTheme.colorScheme.textSecondary
        }
    }

    @Composable
    override fun pressedBackground(): Color {
        // The pressed colour matches the focused background, so pressing a disabled button does
        // not change its fill.
        return PremierTheme.colorScheme.controlDisabled
    }

    @Composable
    override fun selectedBorder(): Color {
        return PremierTheme.colorScheme.controlSecondary
    }

    @Composable
    override fun icon(isFocused: Boolean, isSelected: Boolean): Color =
        when {
            isFocused -> PremierTheme.colorScheme.iconTertiary
            isSelected -> PremierTheme.colorScheme.iconQuaternary
            else -> PremierTheme.colorScheme.iconSecondary
        }

    @Composable
    override fun skeletonEffect(): Color =
        error("You don't need skeleton color for disabled button")
}
