/*
 * Picks theme colors for the TV widget from its state and interaction flags; every function only
 * reads PremierTheme.colorScheme, so each is a read-only composable that must be called during
 * composition.
 */
package one.premier.ui_tv.molecules.widgettv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object WidgetTVColors {

    @Composable
    @ReadOnlyComposable
    fun arrowColor(
        isActive: Boolean,
        state: WidgetTVProperties.State,
    ): Color = when {
        // The Disabled state is checked first, so a disabled arrow uses iconQuaternary even when
        // isActive is true.
        state == WidgetTVProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
        isActive -> PremierTheme.colorScheme.iconContrast
        else -> PremierTheme.colorScheme.iconSecondary
    }

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(
        isPressed: Boolean,
        isActive: Boolean,
    ) = when {
        // Pressed takes priority over active, and when neither flag is set the background is
        // transparent.
        isPressed -> pressedColor()
        isActive -> PremierTheme.colorScheme.stateActive
        else -> Color.Transparent
    }

    @Composable
    @ReadOnlyComposable
    fun pressedColor() = PremierTheme.colorScheme.stateHover

    @Composable
    @ReadOnlyComposable
    fun skeletonColor() = PremierTheme.colorScheme.bgSecondary

    /**
     * Time and title both use the same text color.
     */
    @Composable
    @ReadOnlyComposable
    fun timeColor() = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    fun titleColor() = PremierTheme.colorScheme.text
}
