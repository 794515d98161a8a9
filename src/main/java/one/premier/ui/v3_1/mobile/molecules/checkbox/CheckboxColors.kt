package one.premier.ui.v3_1.mobile.molecules.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.v3_1.mobile.theme.PremierTheme

/**
 * Object providing color palettes for the Checkbox component based on the current [CheckboxProperties.State] and the checked value.
 */
@Immutable
object CheckboxColors {

    /**
     * Provides the appropriate [Color] for the checkbox border depending on its [CheckboxProperties.State].
     *
     * @return A [Color] representing the border color for the given [CheckboxProperties.State] and checked value.
     */
    @Composable
    @ReadOnlyComposable
    internal fun Boolean.borderColor(state: CheckboxProperties.State): Color {
        return when (state) {
            // When checked, the border is transparent because the filled box supplies the outline.
            // When unchecked, only this border is visible.
            CheckboxProperties.State.Default -> if (this) Color.Transparent else PremierTheme.colorScheme.controlContrast
            CheckboxProperties.State.Disabled -> if (this) Color.Transparent else PremierTheme.colorScheme.controlSecondary
            // Skeleton uses the same colour as boxColor, so border and box merge into one solid
            // placeholder block.
            CheckboxProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }
    }

    /**
     * Provides the appropriate [Color] for the checkbox's filled box background depending on its [CheckboxProperties.State].
     *
     * @return A [Color] representing the box background color for the given [CheckboxProperties.State] and checked value.
     */
    @Composable
    @ReadOnlyComposable
    internal fun Boolean.boxColor(state: CheckboxProperties.State): Color {
        return when (state) {
            CheckboxProperties.State.Default -> if (this) PremierTheme.colorScheme.controlPrimary else Color.Transparent
            CheckboxProperties.State.Disabled -> if (this) PremierTheme.colorScheme.controlDisabled else Color.Transparent
            CheckboxProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }
    }

    /**
     * Provides the appropriate [Color] for the checkmark icon inside the checkbox depending on its [CheckboxProperties.State].
     *
     * @return A [Color] representing the checkmark color for the given [CheckboxProperties.State] and checked value.
     */
    @Composable
    @ReadOnlyComposable
    internal fun Boolean.checkmarkColor(state: CheckboxProperties.State): Color {
        // This exhaustive when has no else branch, so adding a State fails compilation here until
        // a colour is chosen.
        return when (state) {
            CheckboxProperties.State.Default,
            CheckboxProperties.State.Disabled -> if (this) PremierTheme.colorScheme.iconTertiary else Color.Transparent

            // Skeleton ignores the checked value and hides the checkmark, so a loading placeholder
            // never reveals whether the box is checked.
            CheckboxProperties.State.Skeleton -> Color.Transparent
        }
    }
}
