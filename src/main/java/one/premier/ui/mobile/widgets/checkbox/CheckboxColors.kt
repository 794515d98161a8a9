/*
 * Maps a checkbox's state and type to theme colors for its border, fill and checkmark, plus a
 * skeleton color. Each function reads PremierTheme.colorScheme, so it can only be called during
 * composition. In the Loading state the type is ignored.
 */
package one.premier.ui.mobile.widgets.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
internal object CheckboxColors {

    @Composable
    @ReadOnlyComposable
    internal fun borderColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type,
    ): Color = when (state) {
        // In the Active state, a Filled checkbox has no border because boxColor fills it with
        // controlPrimary. An Empty checkbox keeps the theme border around a transparent box.
        CheckboxProperties.State.Active -> when (type) {
            CheckboxProperties.Type.Filled -> Color.Transparent
            CheckboxProperties.Type.Empty -> PremierTheme.colorScheme.border
        }

        CheckboxProperties.State.Disabled -> PremierTheme.colorScheme.border
        CheckboxProperties.State.Loading -> PremierTheme.colorScheme.stateDisabled
    }

    @Composable
    @ReadOnlyComposable
    internal fun boxColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type,
    ): Color = when (state) {
        CheckboxProperties.State.Active -> when (type) {
            CheckboxProperties.Type.Filled -> PremierTheme.colorScheme.controlPrimary
            CheckboxProperties.Type.Empty -> Color.Transparent
        }

        // The Disabled box is always transparent, so the border from borderColor is the only
        // outline.
        CheckboxProperties.State.Disabled -> Color.Transparent
        CheckboxProperties.State.Loading -> PremierTheme.colorScheme.stateDisabled
    }

    @Composable
    @ReadOnlyComposable
    internal fun checkmarkColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type,
    ): Color = when (state) {
        CheckboxProperties.State.Active -> when (type) {
            CheckboxProperties.Type.Filled -> PremierTheme.colorScheme.iconTertiary
            CheckboxProperties.Type.Empty -> Color.Transparent
        }

        // A Disabled Filled checkbox still shows its checkmark, drawn in iconSecondary over a
        // transparent box.
        CheckboxProperties.State.Disabled -> when (type) {
            CheckboxProperties.Type.Filled -> PremierTheme.colorScheme.iconSecondary
            CheckboxProperties.Type.Empty -> Color.Transparent
        }

        // Loading paints the border, box and checkmark all in stateDisabled, the same color that
        // skeleton returns.
        CheckboxProperties.State.Loading -> PremierTheme.colorScheme.stateDisabled
    }

    @Composable
    @ReadOnlyComposable
    internal fun skeleton(): Color = PremierTheme.colorScheme.stateDisabled

}
