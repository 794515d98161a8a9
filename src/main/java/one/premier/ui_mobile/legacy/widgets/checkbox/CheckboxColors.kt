/*
 * Picks checkbox colors for the box fill, checkmark and border from a state and a type, reading
 * them from the theme during composition. ReadOnlyComposable marks each getter as only reading
 * composition values, never emitting UI. Filled and Empty differ mostly in where color goes:
 * Filled puts it in the box, and Empty uses only an outline. The skeleton color is separate and
 * ignores state and type.
 */
package one.premier.ui_mobile.legacy.widgets.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object CheckboxColors {
    @Composable
    @ReadOnlyComposable
    internal fun boxColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type
    ): Color = when (state) {
        // Active Filled is a controlPrimary box with an iconTertiary checkmark and no border,
        // while Active Empty is a transparent box, transparent checkmark and a visible border.
        CheckboxProperties.State.Active -> when (type) {
            CheckboxProperties.Type.Filled -> PremierTheme.colorScheme.controlPrimary
            CheckboxProperties.Type.Empty -> Color.Transparent
        }
        // In the Loading state the box, checkmark and border all use bgSecondary, so the checkbox
        // draws as one solid block of that color.
        CheckboxProperties.State.Loading -> PremierTheme.colorScheme.bgSecondary
        // The box is transparent for both types when Disabled, so the checkbox is drawn only by
        // its border and checkmark.
        CheckboxProperties.State.Disabled -> Color.Transparent
    }

    @Composable
    @ReadOnlyComposable
    internal fun checkmarkColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type
    ): Color = when (state) {
        CheckboxProperties.State.Active -> when (type) {
            CheckboxProperties.Type.Filled -> PremierTheme.colorScheme.iconTertiary
            CheckboxProperties.Type.Empty -> Color.Transparent
        }
        CheckboxProperties.State.Loading -> PremierTheme.colorScheme.bgSecondary
        // A Disabled Filled checkbox keeps an iconSecondary checkmark inside the border, while a
        // Disabled Empty one shows only the border.
        CheckboxProperties.State.Disabled -> when (type) {
            CheckboxProperties.Type.Filled -> PremierTheme.colorScheme.iconSecondary
            CheckboxProperties.Type.Empty -> Color.Transparent
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun borderColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type
    ): Color = when (state) {
        CheckboxProperties.State.Active -> when (type) {
            CheckboxProperties.Type.Filled -> Color.Transparent
            CheckboxProperties.Type.Empty -> PremierTheme.colorScheme.border
        }
        CheckboxProperties.State.Loading -> PremierTheme.colorScheme.bgSecondary
        // The border is shown for both types when Disabled, unlike Active Filled, whose border is
        // transparent.
        CheckboxProperties.State.Disabled -> PremierTheme.colorScheme.border
    }

    @Composable
    @ReadOnlyComposable
    internal fun skeleton(): Color = PremierTheme.colorScheme.stateDisabled
}
