/*
 * Maps a checkbox's checked flag and state to the colors for its border, box fill and checkmark,
 * each taken from the current PremierTheme color scheme or made transparent. The functions are
 * read-only composables, so they must be called during composition. Their results work together: a
 * checked Default box hides its border and fills with controlPrimary, while Skeleton paints both
 * border and box bgSecondary and hides the checkmark.
 */
package one.premier.ui_mobile.atoms.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object CheckboxColors {
    @Composable
    @ReadOnlyComposable
    internal fun borderColor(
        checked: Boolean,
        state: CheckboxProperties.State,
    ): Color {
        return when (state) {
            // A checked box gets a transparent border, so only unchecked boxes draw a visible
            // outline.
            CheckboxProperties.State.Default -> if (checked) {
                Color.Transparent
            } else {
                PremierTheme.colorScheme.controlContrast
            }

            CheckboxProperties.State.Disabled -> if (checked) {
                Color.Transparent
            } else {
                PremierTheme.colorScheme.controlSecondary
            }

            CheckboxProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun boxColor(
        checked: Boolean,
        state: CheckboxProperties.State,
    ): Color {
        return when (state) {
            CheckboxProperties.State.Default -> if (checked) {
                PremierTheme.colorScheme.controlPrimary
            } else {
                Color.Transparent
            }

            CheckboxProperties.State.Disabled -> if (checked) {
                PremierTheme.colorScheme.controlDisabled
            } else {
                Color.Transparent
            }

            CheckboxProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun checkmarkColor(
        checked: Boolean,
        state: CheckboxProperties.State,
    ) : Color {
        return when (state) {
            // Default and Disabled share one branch, so disabling the checkbox does not change the
            // checkmark color. Only the box fill, controlDisabled, shows the change.
            CheckboxProperties.State.Default,
            CheckboxProperties.State.Disabled -> if (checked) {
                PremierTheme.colorScheme.iconTertiary
            } else {
                Color.Transparent
            }

            // Skeleton ignores checked, so a placeholder never shows a mark.
            CheckboxProperties.State.Skeleton -> Color.Transparent
        }
    }
}
