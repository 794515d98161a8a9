/*
 * Maps a tab's variant, state and enabled flag to theme colors for background, icon, text and
 * underline. Icon and text colors branch on variant and delegate to private per-variant helpers.
 * Every color is read from PremierTheme.colorScheme, so these functions can only be called during
 * composition.
 */
package one.premier.ui.v3_1.mobile.molecules.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import one.premier.ui.v3_1.mobile.molecules.tab.TabProperties.State
import one.premier.ui.v3_1.mobile.molecules.tab.TabProperties.Variant
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Immutable
object TabColors {
    /**
     * Swipe is checked first, so Swipe backgrounds are always transparent. For Round, enabled
     * picks controlPrimary or controlDisabled and not enabled picks stateActive or stateDisabled,
     * for Default or Disabled state respectively.
     */
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(
        variant: Variant,
        state: State,
        enabled: Boolean
    ) : Color {
        return when{
            variant == Variant.Swipe -> Color.Transparent
            enabled && state == State.Default -> PremierTheme.colorScheme.controlPrimary
            enabled && state == State.Disabled -> PremierTheme.colorScheme.controlDisabled
            state == State.Default -> PremierTheme.colorScheme.stateActive
            state == State.Disabled -> PremierTheme.colorScheme.stateDisabled
            else -> Color.Transparent
        }
    }

    /**
     * There is no else branch, so a new Variant value needs a branch here and in textColor.
     */
    @Composable
    @Stable
    fun iconColor(
        enabled: Boolean,
        variant: Variant,
        state: State,
    ) = when(variant){
        Variant.Round -> iconRoundColor(enabled, state)
        Variant.Swipe -> iconSwipeColor(enabled, state)
    }

    /**
     * Enabled yields iconTertiary for every state. When not enabled, Disabled gives iconQuaternary
     * and other states give iconContrast.
     */
    @Composable
    private fun iconRoundColor(
        enabled: Boolean,
        state: State
    ) : Color = when(state){
        State.Disabled -> if (enabled) PremierTheme.colorScheme.iconTertiary else PremierTheme.colorScheme.iconQuaternary
        else -> if (enabled) PremierTheme.colorScheme.iconTertiary else PremierTheme.colorScheme.iconContrast
    }

    /**
     * Disabled ignores the enabled flag. Other states give iconContrast when enabled and
     * iconSecondary when not.
     */
    @Composable
    private fun iconSwipeColor(
        enabled: Boolean,
        state: State
    ) : Color = when(state){
        State.Disabled -> PremierTheme.colorScheme.iconTertiary
        else -> if(enabled) PremierTheme.colorScheme.iconContrast else PremierTheme.colorScheme.iconSecondary
    }

    @Composable
    @Stable
    fun textColor(
        enabled: Boolean,
        variant: Variant,
        state: State
    ) = when(variant){
        Variant.Round -> textRoundColor(enabled, state)
        Variant.Swipe -> textSwipeColor(enabled, state)
    }

    /**
     * Enabled yields textContrast for every state. When not enabled, Disabled gives textTertiary
     * and other states give the base text color.
     */
    @Composable
    private fun textRoundColor(
        enabled: Boolean,
        state: State
    ) : Color = when(state){
        State.Disabled -> if (enabled) PremierTheme.colorScheme.textContrast else PremierTheme.colorScheme.textTertiary
        else -> if (enabled) PremierTheme.colorScheme.textContrast else PremierTheme.colorScheme.text
    }

    @Composable
    private fun textSwipeColor(
        enabled: Boolean,
        state: State
    ) : Color = when(state){
        State.Disabled -> PremierTheme.colorScheme.textTertiary
        else -> if(enabled) PremierTheme.colorScheme.text else PremierTheme.colorScheme.textSecondary
    }

    /**
     * This depends only on state, so both variants and the enabled flag share the same underline
     * color.
     */
    @Composable
    @Stable
    fun underlineColor(state: State) = when(state){
        State.Disabled -> PremierTheme.colorScheme.stateDisabled
        else -> PremierTheme.colorScheme.controlPrimary
    }
}
