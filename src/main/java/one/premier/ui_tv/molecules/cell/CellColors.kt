/*
 * Maps a cell's state, type and focus to theme colors, so every function reads PremierTheme and
 * must be called during composition. Disabled consistently picks the dimmer quaternary or tertiary
 * tokens, while the two icon functions that return a ColorFilter give null to leave the icon's own
 * colors untouched.
 */
package one.premier.ui_tv.molecules.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

import one.premier.ui_tv.theme.PremierTheme

object CellColors {

    @Composable
    @ReadOnlyComposable
    fun arrowIconColor(state: CellProperties.State): Color = when (state) {
        CellProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
        else -> PremierTheme.colorScheme.iconSecondary
    }

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(type: CellProperties.Type?, isFocused: Boolean): Color = when {
        isFocused -> PremierTheme.colorScheme.stateHover
        type is CellProperties.Type.Background -> PremierTheme.colorScheme.stateActive
        else -> Color.Transparent
    }

    // The default state keeps the icon's own colors (no tint).
    @Composable
    @ReadOnlyComposable
    fun backgroundTypeIconColor(state: CellProperties.State): ColorFilter? = when (state) {
        // The color is picked before takeIf discards it for Default, so Disabled yields an
        // iconQuaternary tint and any other non-default state an iconContrast tint.
        CellProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
        else -> PremierTheme.colorScheme.iconContrast
    }.takeIf { state != CellProperties.State.Default }?.let { ColorFilter.tint(it) }

    @Composable
    @ReadOnlyComposable
    fun bodyTextColor(state: CellProperties.State): Color = when (state) {
        CellProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        else -> PremierTheme.colorScheme.textPrimary
    }

    @Composable
    @ReadOnlyComposable
    fun captionTextColor(state: CellProperties.State): Color = when (state) {
        CellProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        else -> PremierTheme.colorScheme.textSecondary
    }

    @Composable
    @ReadOnlyComposable
    fun checkIconColor(state: CellProperties.State): Color = when (state) {
        CellProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
        else -> PremierTheme.colorScheme.iconPrimary
    }

    // No tint for a background-type cell in the default state.
    @Composable
    @ReadOnlyComposable
    fun iconColor(state: CellProperties.State, type: CellProperties.Type?): ColorFilter? {
        return when (state) {
            CellProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
            else -> PremierTheme.colorScheme.iconContrast
        }.takeIf { type !is CellProperties.Type.Background || state != CellProperties.State.Default }
            ?.let { ColorFilter.tint(it) }
    }

    @Composable
    @ReadOnlyComposable
    fun pressedBackgroundColor(): Color = PremierTheme.colorScheme.stateFocus

    @Composable
    @ReadOnlyComposable
    fun shimmerBg(): Color = PremierTheme.colorScheme.bgSecondary
}
