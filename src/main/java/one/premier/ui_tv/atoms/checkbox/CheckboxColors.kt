/*
 * Maps a checked flag and a state to theme colors for the border, box fill, checkmark and shimmer,
 * reading PremierTheme without writing composition state. A checked box drops its border and fills
 * with controlPrimary, or with controlDisabled when disabled. An unchecked box stays transparent
 * inside with an outline. Skeleton gives bgSecondary for the border and box and a transparent
 * checkmark.
 */
package one.premier.ui_tv.atoms.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object CheckboxColors {

    @Composable
    @ReadOnlyComposable
    fun borderColor(checked: Boolean, state: CheckboxProperties.State) : Color =
        when (state) {
            CheckboxProperties.State.Default,
            CheckboxProperties.State.Disabled ->
                when (checked) {
                    // A checked box is filled, so its outline is hidden in both states.
                    true -> Color.Transparent
                    // Only the outline tells Default from Disabled when unchecked: controlContrast
                    // versus border.
                    false -> if (state == CheckboxProperties.State.Default) PremierTheme.colorScheme.controlContrast else PremierTheme.colorScheme.border
                }

            CheckboxProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }

    @Composable
    @ReadOnlyComposable
    fun boxColor(checked: Boolean, state: CheckboxProperties.State) : Color =
        when (state) {
            CheckboxProperties.State.Default -> {
                when (checked) {
                    true -> PremierTheme.colorScheme.controlPrimary
                    false -> Color.Transparent
                }
            }

            CheckboxProperties.State.Disabled -> {
                when (checked) {
                    true -> PremierTheme.colorScheme.controlDisabled
                    false -> Color.Transparent
                }
            }

            // Checkbox never sends Skeleton to CheckboxImpl; this branch keeps the when
            // exhaustive.
            CheckboxProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
        }

    @Composable
    @ReadOnlyComposable
    fun checkmarkColor(checked: Boolean, state: CheckboxProperties.State) : Color =
        when (state) {
            CheckboxProperties.State.Default,
            CheckboxProperties.State.Disabled ->
                when (checked) {
                    // The checkmark color is the same in Default and Disabled; only the fill marks
                    // a checked box as disabled.
                    true -> PremierTheme.colorScheme.iconTertiary
                    false -> Color.Transparent
                }

            CheckboxProperties.State.Skeleton -> Color.Transparent
        }

    @Composable
    @ReadOnlyComposable
    fun shimmerColor() : Color = PremierTheme.colorScheme.bgSecondary
}
