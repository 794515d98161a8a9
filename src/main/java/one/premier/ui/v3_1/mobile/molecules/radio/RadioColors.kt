/*
 * Picks the ring and inner-dot colors of a radio control from its checked flag and state. Each
 * color is read from PremierTheme.colorScheme, so both functions must be called during
 * composition. In the Skeleton state the checked flag is ignored.
 */
package one.premier.ui.v3_1.mobile.molecules.radio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Immutable
object RadioColors {
    @Composable
    @ReadOnlyComposable
    internal fun borderColor(isChecked: Boolean, state: RadioProperties.State): Color {
        // An unchecked Default radio draws its ring in iconContrast, so an empty radio still shows
        // its outline.
        return when (state) {
            RadioProperties.State.Default -> {
                if (isChecked) PremierTheme.colorScheme.controlPrimary
                else PremierTheme.colorScheme.iconContrast
            }
            RadioProperties.State.Disabled -> {
                PremierTheme.colorScheme.border
            }
            RadioProperties.State.Skeleton -> {
                PremierTheme.colorScheme.bgSecondary
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun dotColor(isChecked: Boolean, state: RadioProperties.State): Color {
        // Unchecked Default and Disabled radios get a Transparent dot, so only the ring is drawn.
        // A checked Disabled dot reuses the border color.
        return when (state) {
            RadioProperties.State.Default -> {
                if (isChecked) PremierTheme.colorScheme.controlPrimary
                else Color.Transparent
            }
            RadioProperties.State.Disabled -> {
                if (isChecked) PremierTheme.colorScheme.border
                else Color.Transparent
            }
            RadioProperties.State.Skeleton -> {
                PremierTheme.colorScheme.bgTertiary
            }
        }
    }
}
