/*
 * Maps each modal color role to an entry of the current PremierTheme color scheme. Because they
 * are read-only composables, these functions can only be called during composition. Each call
 * reads whatever theme is active at that point.
 */
package one.premier.ui_mobile.organisms.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

object ModalColors {

    @Composable
    @ReadOnlyComposable
    fun bgColor(): Color = PremierTheme.colorScheme.bgModal

    @Composable
    @ReadOnlyComposable
    fun indicatorColor(): Color = PremierTheme.colorScheme.iconSecondary

    @Composable
    @ReadOnlyComposable
    fun iconColor(): Color = PremierTheme.colorScheme.iconQuaternary

    @Composable
    @ReadOnlyComposable
    fun textColor(): Color = PremierTheme.colorScheme.text
}
